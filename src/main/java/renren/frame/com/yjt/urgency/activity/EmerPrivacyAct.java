/*
 * Shows the privacy policy in a WebView under the shared header, whose right-hand action is hidden
 * and whose back button closes the screen. Nothing is loaded until onCreate calls loadUrl on the
 * view from the layout.
 */
package renren.frame.com.yjt.urgency.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.net.App;

/**
 * 隐私政策: the privacy agreement, a page served by the back end at App.Url + "/privacy.html".
 */
public class EmerPrivacyAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emer_privacy_act);
        ((TextView) findViewById(R.id.header_text)).setText("隐私政策");
        // This screen has no right-hand header action.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        // Back only finishes the activity; the WebView's own history is not stepped back.
        findViewById(R.id.header_left_image).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.web_view)).loadUrl(App.Url + "/privacy.html");
    }
}
