package renren.frame.com.yjt.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Confirm, single-choice and multi-choice dialogs. The result is handed back by calling the public
 * method named methodName on target through reflection, so those methods must keep their names.
 */
public class QMUIDialogUtils {

    /**
     * Asks a yes/no question; on "确定" calls target.methodName(arg), on "取消" does nothing.
     */
    public static void MsgYesNoDialog(Context context, String msg, final Object target, final String methodName, final String arg) {
        // "取消" has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // methodName must be public and take one String; otherwise
                        // IllegalStateException is thrown only when 确定 is clicked.
                        invoke(target, methodName, arg);
                    }
                })
                .show();
    }

    /**
     * Asks a yes/no question; on "确定" calls target.methodName() without arguments.
     */
    public static void MsgYesNoDialog(Context context, String msg, final Object target, final String methodName) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Here methodName must be a public method with no parameters.
                        invoke(target, methodName);
                    }
                })
                .show();
    }

    /**
     * Single-choice list with checkedIndex marked (-1 marks none). Picking an item closes the dialog
     * and calls target.methodName(the item's text).
     */
    public static void MenuDialog(Context context, final String[] items, final Object target, final String methodName, int checkedIndex) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Passes the item's text, not its position, so items with equal texts
                        // cannot be told apart.
                        invoke(target, methodName, items[which]);
                    }
                })
                .show();
    }

    /**
     * Multi-choice list with checkedIndices marked. On "确定" calls target.methodName with the
     * checked positions in ascending order, each followed by a comma ("0,2,"), or "" if none.
     */
    public static void MultiDialog(Context context, String[] items, final Object target, final String methodName, int[] checkedIndices) {
        final boolean[] checked = new boolean[items.length];
        // Each index must lie between 0 and items.length - 1, or this throws
        // ArrayIndexOutOfBoundsException.
        for (int index : checkedIndices) {
            checked[index] = true;
        }
        new AlertDialog.Builder(context)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Tracks each toggle so 确定 reads the final state. 取消 reports nothing.
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder indexs = new StringBuilder();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                indexs.append(i).append(",");
                            }
                        }
                        dialog.dismiss();
                        invoke(target, methodName, indexs.toString());
                    }
                })
                .show();
    }

    /**
     * Calls the public method methodName on target, with one String parameter when arg is given.
     */
    private static void invoke(Object target, String methodName, String... arg) {
        try {
            // getMethod finds only public methods, inherited ones included.
            Method method = arg.length == 0
                    ? target.getClass().getMethod(methodName)
                    : target.getClass().getMethod(methodName, String.class);
            // The cast passes arg as the argument list itself: empty for the no-argument form, one
            // String otherwise.
            method.invoke(target, (Object[]) arg);
        } catch (InvocationTargetException e) {
            // Unwrapped so an exception thrown by the target method surfaces unchanged.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // Names the method and the class, so a renamed or non-public callback is easy to spot.
            throw new IllegalStateException("no public method " + methodName + " on " + target.getClass().getName(), e);
        }
    }
}
