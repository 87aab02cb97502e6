package renren.frame.com.yjt.urgency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import frame.dev.view.actbase.BaseActivity;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.urgency.fragment.EmerAddressFragment;

/**
 * 通讯录: the contacts tab (EmerAddressFragment) under a header with a back button.
 */
public class EmerAddressListAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must hold the header views used below and fragment_container.
        setContentView(R.layout.fragment_host_act);
        ((TextView) findViewById(R.id.header_text)).setText("通讯录");
        // The right header button is hidden, so only back is offered.
        findViewById(R.id.header_right_text1).setVisibility(View.GONE);
        findViewById(R.id.header_left_image).setOnClickListener(v -> finish());
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new EmerAddressFragment()).commit();
        }
    }
}
