/*
 * Shows a pushed message's title and text, taken from the intent extras "title" and "content", in
 * a small window sized against the screen. The cancel button stops the ringtone and closes the
 * screen. The view button opens PushMessageInfoAct for the extra "id" and then closes. onDestroy
 * also stops the ringtone, so the ringtone is silenced however the screen is left.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.MediaUtil;

public class MessageShowAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_view)
    TextView tvView;
    private String id;
    private String type;
    private String content;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_show);
        ButterKnife.bind(this);
        // The header's back and right-side areas are hidden, which leaves the two buttons as the
        // screen's own exits.
        headerLeftImage.setVisibility(View.GONE);
        headerRightText1.setVisibility(View.GONE);
        id = CommonUtil.StringValueOf(getIntent().getStringExtra("id"));
        type = CommonUtil.StringValueOf(getIntent().getStringExtra("type"));
        content = CommonUtil.StringValueOf(getIntent().getStringExtra("content"));
        title = CommonUtil.StringValueOf(getIntent().getStringExtra("title"));
        headerText.setText(title);
        tvMessage.setText(content);
        tvCancel.setOnClickListener(this);
        tvView.setOnClickListener(this);
        setScreen();
    }

    /**
     * Sizes the window from the default display's size. On a 1080x1920 display the window becomes
     * 864 wide (0.8) and 576 high (0.3), and nothing behind it is dimmed. The changed attributes
     * only apply once they are handed back through setAttributes.
     */
    private void setScreen() {
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3);   //高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.0f;      //设置黑暗度
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                MediaUtil.stopRing();
                // The ringtone is stopped before closing, and onDestroy stops it again.
                finish();
                break;
            case R.id.tv_view:
                Intent intent = new Intent(this, PushMessageInfoAct.class);
                intent.putExtra("id", id);
                startActivity(intent);
                // Closing right after starting the detail screen means going back from that screen
                // does not return to this popup.
                finish();
                break;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        MediaUtil.stopRing();
    }
}
