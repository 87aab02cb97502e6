/*
 * Connects each view field of `SendGoodsPayAct` to its layout view by id and clears them again on
 * unbind. The constructor fills every field from a root view, failing if an id is missing or has
 * the wrong type, and `unbind` nulls the same fields so the activity stops holding them.
 */
package renren.frame.com.yjt.activity.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

/**
 * Keeps the bound activity only until `unbind`; a null target marks the bindings as already
 * cleared.
 */
public class SendGoodsPayAct_ViewBinding implements Unbinder {
  private SendGoodsPayAct target;

  @UiThread
  public SendGoodsPayAct_ViewBinding(SendGoodsPayAct target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGoodsPayAct_ViewBinding(SendGoodsPayAct target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is absent or its view is not the
    // expected class, so a layout mismatch fails here rather than later at use.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.imageWallet = Utils.findRequiredViewAsType(source, R.id.image_wallet, "field 'imageWallet'", ImageView.class);
    target.payWallet = Utils.findRequiredViewAsType(source, R.id.pay_wallet, "field 'payWallet'", RelativeLayout.class);
    target.imageCash = Utils.findRequiredViewAsType(source, R.id.image_cash, "field 'imageCash'", ImageView.class);
    target.payCash = Utils.findRequiredViewAsType(source, R.id.pay_cash, "field 'payCash'", RelativeLayout.class);
    target.imageAlipay = Utils.findRequiredViewAsType(source, R.id.image_alipay, "field 'imageAlipay'", ImageView.class);
    target.payAlipay = Utils.findRequiredViewAsType(source, R.id.pay_alipay, "field 'payAlipay'", RelativeLayout.class);
    target.imageWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'imageWx'", ImageView.class);
    target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.selectWallet = Utils.findRequiredViewAsType(source, R.id.select_wallet, "field 'selectWallet'", ImageView.class);
    target.selectCash = Utils.findRequiredViewAsType(source, R.id.select_cash, "field 'selectCash'", ImageView.class);
    target.selectAlipay = Utils.findRequiredViewAsType(source, R.id.select_alipay, "field 'selectAlipay'", ImageView.class);
    target.selectWx = Utils.findRequiredViewAsType(source, R.id.select_wx, "field 'selectWx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsPayAct target = this.target;
    // A second `unbind` call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so a repeat call hits the check above.
    this.target = null;

    // Clears exactly the fields set in the constructor, in the same order.
    target.amount = null;
    target.imageWallet = null;
    target.payWallet = null;
    target.imageCash = null;
    target.payCash = null;
    target.imageAlipay = null;
    target.payAlipay = null;
    target.imageWx = null;
    target.payWx = null;
    target.commit = null;
    target.publish = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.selectWallet = null;
    target.selectCash = null;
    target.selectAlipay = null;
    target.selectWx = null;
  }
}
