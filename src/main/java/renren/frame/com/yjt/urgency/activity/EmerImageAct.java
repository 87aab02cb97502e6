package renren.frame.com.yjt.urgency.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.net.App;

/**
 * Full-screen view of a message image. The extra "image_url" is the path relative to the server;
 * a tap closes the screen.
 */
public class EmerImageAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_image_act);
        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);
        // A tap anywhere on the image closes the screen.
        ivImage.setOnClickListener(v -> finish());
        // If the extra is missing, the URL ends in "/null" and the error image shows. timg shows
        // while loading and taifeng on failure.
        Glide.with(this).load(App.Url + "/" + getIntent().getStringExtra("image_url"))
                .error(R.mipmap.taifeng).placeholder(R.mipmap.timg).dontAnimate().fitCenter().into(ivImage);
    }
}
