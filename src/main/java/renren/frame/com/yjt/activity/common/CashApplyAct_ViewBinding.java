/*
 * Binds the views of the CashApplyAct layout into that activity's fields and later clears them.
 * The one-argument constructor looks the views up in the activity's window decor view, while the
 * two-argument one takes any root view. Each required ID is found, cast to its declared widget
 * type and stored on the target. unbind must come after binding and only once: it drops the stored
 * target, then nulls every field so the activity no longer holds the views.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class CashApplyAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CashApplyAct target;

  @UiThread
  public CashApplyAct_ViewBinding(CashApplyAct target) {
    // Uses the decor view as root, so setContentView must already have run or the lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashApplyAct_ViewBinding(CashApplyAct target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the named class;
    // the quoted field name appears in that error message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageCashAccount = Utils.findRequiredViewAsType(source, R.id.image_cash_account, "field 'imageCashAccount'", ImageView.class);
    target.tvCashAccount = Utils.findRequiredViewAsType(source, R.id.tv_cash_account, "field 'tvCashAccount'", TextView.class);
    target.cashAccount = Utils.findRequiredViewAsType(source, R.id.cash_account, "field 'cashAccount'", TextView.class);
    target.rvCashAccount = Utils.findRequiredViewAsType(source, R.id.rv_cash_account, "field 'rvCashAccount'", RelativeLayout.class);
    target.imageCashAmount = Utils.findRequiredViewAsType(source, R.id.image_cash_amount, "field 'imageCashAmount'", ImageView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.cashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'cashAmount'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashApplyAct target = this.target;
    // A second call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageCashAccount = null;
    target.tvCashAccount = null;
    target.cashAccount = null;
    target.rvCashAccount = null;
    target.imageCashAmount = null;
    target.tvCashAmount = null;
    target.cashAmount = null;
    target.cancel = null;
    target.save = null;
  }
}
