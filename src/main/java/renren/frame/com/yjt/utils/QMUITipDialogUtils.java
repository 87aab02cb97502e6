package renren.frame.com.yjt.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Shows QMUI tip dialogs through one shared static instance, so at most one dialog is tracked at a
 * time and a new call replaces the reference to the previous one.
 */
final public class QMUITipDialogUtils {
    private static QMUITipDialog _dialog;

    /**
     * 隐藏窗口
     */
    public static void dismiss() {
        // Only the most recently shown dialog is dismissed; earlier ones are no longer referenced.
        if (null != _dialog)
            _dialog.dismiss();
    }

    /**
     * 显示弹窗
     *
     * @param flag    弹窗类型（1 加载中，2 信息，3 成功，4 失败，5 纯文字）
     * @param context 上下文
     * @param msg     显示消息
     */
    private static void show(int flag, Context context, String msg) {
        switch (flag) {
            case 1:
                _dialog = new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(msg)
                        .create();
                break;
            case 2:
                _dialog = new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord(msg)
                        .create();
                break;
            case 3:
                _dialog = new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(msg)
                        .create();
                break;
            case 4:
                _dialog = new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(msg)
                        .create();
                break;
            case 5:
                _dialog = new QMUITipDialog.Builder(context)
                        .setTipWord(msg)
                        .create();
                break;
        }

        // An unlisted flag leaves _dialog as it was, which is null before the first valid call.
        _dialog.show();
        // 加载中弹窗需手动关闭，其余弹窗 1.5 秒后自动关闭
        if (flag == 1) return;
        // Handler() binds to the calling thread's looper, so show must be called from a thread
        // that has one, normally the main thread.
        final QMUITipDialog dialog = _dialog;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismisses the dialog created here, not a newer one shown in the meantime; a
                // destroyed screen's dialog window is already gone and can't be dismissed.
                if (!(context instanceof Activity) || !((Activity) context).isDestroyed())
                    dialog.dismiss();
            }
        }, 1500);
    }

    /**
     * 信息加载中弹窗
     *
     * @param context 上下文
     * @param msg     显示消息
     */
    public static void load(Context context, String msg) {
        show(1, context, msg);
    }

    /**
     * 信息弹窗
     *
     * @param context 上下文
     * @param msg     显示消息
     */
    public static void info(Context context, String msg) {
        show(2, context, msg);
    }

    /**
     * 信息成功弹窗
     *
     * @param context 上下文
     * @param msg     显示消息
     */
    public static void success(Context context, String msg) {
        show(3, context, msg);
    }

    /**
     * 信息失败弹窗
     *
     * @param context 上下文
     * @param msg     显示消息
     */
    public static void fail(Context context, String msg) {
        show(4, context, msg);
    }

    /**
     * 提示信息
     *
     * @param context 上下文
     * @param msg     显示消息
     */
    public static void msg(Context context, String msg) {
        show(5, context, msg);
    }
}
