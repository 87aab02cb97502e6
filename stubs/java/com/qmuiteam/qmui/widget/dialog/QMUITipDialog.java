// Stand-in for QMUI's QMUITipDialog: a plain Dialog showing a dark rounded box with an icon area
// (a spinner for loading, a framework icon otherwise) above the tip word in a TextView.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setMinimumWidth((int) (120 * dp));
            box.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(12 * dp);
            box.setBackground(background);

            if (iconType == ICON_TYPE_LOADING) {
                // A framework ProgressBar spins here, where QMUI shows its own loading view.
                box.addView(new ProgressBar(context));
            } else if (iconType != ICON_TYPE_NOTHING) {
                ImageView icon = new ImageView(context);
                // Framework drawables are used here, where QMUI shows its own done, error and info
                // icons.
                icon.setImageResource(iconType == ICON_TYPE_SUCCESS ? android.R.drawable.checkbox_on_background
                        : iconType == ICON_TYPE_FAIL ? android.R.drawable.ic_delete
                        : android.R.drawable.ic_dialog_info);
                box.addView(icon);
            }
            if (tipWord != null && tipWord.length() > 0) {
                TextView text = new TextView(context);
                text.setText(tipWord);
                text.setTextColor(Color.WHITE);
                text.setTextSize(14);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, iconType == ICON_TYPE_NOTHING ? 0 : (int) (12 * dp), 0, 0);
                box.addView(text);
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
