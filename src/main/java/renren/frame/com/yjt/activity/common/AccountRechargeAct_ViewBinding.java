/*
 * Connects each of the sixteen view fields of AccountRechargeAct to the view with its id in the
 * layout, checking its type, and nulls them again on unbind. The one-argument constructor searches
 * the window's decor view, so setContentView must already have run; the two-argument form searches
 * any root it is given.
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

public class AccountRechargeAct_ViewBinding implements Unbinder {
  private AccountRechargeAct target;

  @UiThread
  public AccountRechargeAct_ViewBinding(AccountRechargeAct target) {
    // Delegates with the decor view as root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRechargeAct_ViewBinding(AccountRechargeAct target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an exception naming the quoted
    // field, so layout ids and field types must stay in step with the activity.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageRechargeAmount = Utils.findRequiredViewAsType(source, R.id.image_recharge_amount, "field 'imageRechargeAmount'", ImageView.class);
    target.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    // The amount field must be an EditText because commitData reads and trims its text.
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.recharge_amount, "field 'rechargeAmount'", EditText.class);
    target.imageAlipay = Utils.findRequiredViewAsType(source, R.id.image_alipay, "field 'imageAlipay'", ImageView.class);
    target.selectAlipay = Utils.findRequiredViewAsType(source, R.id.select_alipay, "field 'selectAlipay'", ImageView.class);
    target.payAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'payAlipay'", RelativeLayout.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", ImageView.class);
    target.selectWx = Utils.findRequiredViewAsType(source, R.id.select_wx, "field 'selectWx'", ImageView.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  /**
   * An override in a subclass must call this method so all sixteen fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountRechargeAct target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any view access through the activity's fields throws NullPointerException, so
    // the activity must not touch them once unbound.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageRechargeAmount = null;
    target.tvRechargeAmount = null;
    target.rechargeAmount = null;
    target.imageAlipay = null;
    target.selectAlipay = null;
    target.payAlipay = null;
    target.imageWx = null;
    target.selectWx = null;
    target.payWx = null;
    target.cancel = null;
    target.save = null;
  }
}
