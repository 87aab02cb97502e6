package frame.dev.view.actbase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import frame.dev.view.annotation.processor.InjectSrvProcessor;

/**
 * Base of the app's screens: fills the @InjectSrv fields right after super.onCreate, so they can
 * be used from onCreate on, and offers one loading dialog.
 */
public class BaseActivity extends AppCompatActivity {
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectSrvProcessor.process(this);
    }

    /**
     * Shows the loading dialog with msg, replacing one that is already showing.
     */
    public void showLoadingDialog(String msg) {
        closeLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog; does nothing when none is showing.
     */
    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
