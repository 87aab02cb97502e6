/*
 * A privacy-policy dialog with cancel, confirm and policy-link views, whose policy text is fixed
 * in onCreate. Title and button labels set beforehand are applied once by initData during
 * onCreate. Clicks are forwarded to listeners that callers register at any time.
 */
package renren.frame.com.yjt.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import renren.frame.com.yjt.R;

/**
 * 隐私政策弹框
 */
public class YsDialog extends Dialog {
    TextView titleView;
    TextView tvInfo;
    TextView tvInfo2;
    TextView tvPrivacy1;
    TextView confirm, cancel, tv;
    Context context;
    View view;
    private String title;//title
    private String messageStr;//message
    private String cancleText;
    private String confirmText;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private onUserTextListener textUserClickListener;
    private onTextListener textClickListener;
    private onPrivacyListerner privacyListerner;
    private boolean isShowTitle;
    private View ll_dialog;
    private String dialogHeight;

    /**
     * Uses the MyDialog style. The height string is only stored.
     */
    public YsDialog(Context context, String dialogHeight) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.dialogHeight = dialogHeight;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below, or the later setText and listener
        // calls throw NullPointerException.
        setContentView(R.layout.ys_dialog);
        titleView = (TextView) findViewById(R.id.title);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo2 = (TextView) findViewById(R.id.tv_info2);
        tvPrivacy1 = (TextView) findViewById(R.id.tv_privacy1);
        // The policy text is fixed here and replaces whatever the layout defines.
        tvInfo.setText("   欢迎使用安心助手！\r\n   安心助手一惯重视用户个人信息保护，您可以通过《用户隐私政策》了解我们为您提供的服务，以及我们收集、使用个人信息的范围、方式和目的，我们也向您提供《用户隐私政策》简要介绍个人信息处理的情况。");
        tvInfo2.setText("   您点击\"同意并继续\"，即表示您已阅读并同意上诉条款，安心助手将竭力保障您的合法权益，并继续为您提供优质服务。");
        confirm = (TextView) findViewById(R.id.confirm);
        cancel = (TextView) findViewById(R.id.cancel);
        tv = findViewById(R.id.tv);
        ll_dialog = findViewById(R.id.ll_dialog);
        String str = tv.getText().toString();
        // A fully transparent highlight hides the colored box Android draws behind clickable text
        // when it is tapped.
        tv.setHighlightColor(Color.parseColor("#00000000"));

        // Runs after the views are looked up, because both calls use them.
        initData();
        setClick();
    }

    /**
     * Applied only during onCreate, which runs the first time the dialog is shown. Labels set
     * after that do not reach the views.
     */
    private void initData() {
        if (title != null) {
            titleView.setText(title);
        }

        if (cancleText != null) {
            cancel.setText(cancleText);
        }

        if (confirmText != null) {
            confirm.setText(confirmText);
        }
    }

    public void setIsShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public void setTitle(String title) {
    }

    /**
     * Takes color resource ids, not color values. titleView is assigned only in onCreate, so
     * calling this before the dialog is first shown throws NullPointerException.
     */
    public void setTitleColor(int color, int text_color) {
        titleView.setBackgroundColor(context.getResources().getColor(color));
        titleView.setTextColor(context.getResources().getColor(text_color));
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * Must be called before the first show to take effect, since initData reads it only once.
     */
    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * 为取消、确定按钮及隐私政策文字设置点击监听器
     */
    public void setClick() {

        cancel.setOnClickListener(view -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });

        confirm.setOnClickListener(view -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });

        tvPrivacy1.setOnClickListener(v -> {
            if (privacyListerner != null) {
                privacyListerner.onPrivacy();
            }
        });
    }

    public onPrivacyListerner getPrivacyListerner() {
        return privacyListerner;
    }

    public void setPrivacyListerner(onPrivacyListerner privacyListerner) {
        this.privacyListerner = privacyListerner;
    }

    public void setTextClickListener(onTextListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public void setUserTextClickListener(onUserTextListener textClickListener) {
        this.textUserClickListener = textClickListener;
    }

    /**
     * 为取消按钮设置监听器
     */
    public void setNoOnclickListener(onNoOnclickListener onNoOnclickListener) {
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener onYesOnclickListener) {
        this.yesOnclickListener = onYesOnclickListener;

    }

    /**
     * Called when the confirm view is tapped.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    //隐私政策 点击监听
    public interface onPrivacyListerner {
        void onPrivacy();
    }

    public interface onTextListener {
        void onTextClick();
    }

    public interface onUserTextListener {
        void onUserTextClick();
    }
}
