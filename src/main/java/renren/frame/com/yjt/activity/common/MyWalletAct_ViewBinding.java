/*
 * Binds thirty-two view fields of a MyWalletAct by id from a source view. They are the header
 * controls, the myInfo block, six wallet entries each made of an image*, rv* and tv* view
 * (Rechange, CashAccount, AccountChange, ApplyCash, CashRecord, ScoreRecord), tvMyWallet, and the
 * text fields approveState, titleCount, count, credit, score, account and freezeAccount. unbind
 * nulls the same set. Every lookup is required and typed, so a missing id or a wrong view class
 * throws at bind time with the field named in the message.
 */
package renren.frame.com.yjt.activity.common;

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

public class MyWalletAct_ViewBinding implements Unbinder {
  private MyWalletAct target;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    // Uses the window's decor view as the source, so this constructor only works after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target, View source) {
    this.target = target;

    // Lookups run in the order written and stop at the first missing or mistyped view. The fields
    // of target assigned before that point stay set.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // myInfo is bound as a RelativeLayout, so the view with this id in the layout must be a
    // RelativeLayout or a subclass.
    target.myInfo = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'myInfo'", RelativeLayout.class);
    // Each of the six wallet entries has three bound parts: its image* icon here, its rv*
    // RelativeLayout row below and its tv* label after that. Adding an entry means adding all
    // three lookups and the three matching nulls in unbind.
    target.imageRechange = Utils.findRequiredViewAsType(source, R.id.image_rechange, "field 'imageRechange'", ImageView.class);
    target.imageCashAccount = Utils.findRequiredViewAsType(source, R.id.image_cash_account, "field 'imageCashAccount'", ImageView.class);
    target.imageAccountChange = Utils.findRequiredViewAsType(source, R.id.image_account_change, "field 'imageAccountChange'", ImageView.class);
    target.imageApplyCash = Utils.findRequiredViewAsType(source, R.id.image_apply_cash, "field 'imageApplyCash'", ImageView.class);
    target.imageCashRecord = Utils.findRequiredViewAsType(source, R.id.image_cash_record, "field 'imageCashRecord'", ImageView.class);
    target.imageScoreRecord = Utils.findRequiredViewAsType(source, R.id.image_score_record, "field 'imageScoreRecord'", ImageView.class);
    target.rvRechange = Utils.findRequiredViewAsType(source, R.id.rv_rechange, "field 'rvRechange'", RelativeLayout.class);
    target.rvCashAccount = Utils.findRequiredViewAsType(source, R.id.rv_cash_account, "field 'rvCashAccount'", RelativeLayout.class);
    target.rvAccountChange = Utils.findRequiredViewAsType(source, R.id.rv_account_change, "field 'rvAccountChange'", RelativeLayout.class);
    target.rvApplyCash = Utils.findRequiredViewAsType(source, R.id.rv_apply_cash, "field 'rvApplyCash'", RelativeLayout.class);
    target.rvCashRecord = Utils.findRequiredViewAsType(source, R.id.rv_cash_record, "field 'rvCashRecord'", RelativeLayout.class);
    target.rvScoreRecord = Utils.findRequiredViewAsType(source, R.id.rv_score_record, "field 'rvScoreRecord'", RelativeLayout.class);
    // tvMyWallet is bound on its own, outside the six three-part entries.
    target.tvMyWallet = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    target.tvRechange = Utils.findRequiredViewAsType(source, R.id.tv_rechange, "field 'tvRechange'", TextView.class);
    target.tvCashAccount = Utils.findRequiredViewAsType(source, R.id.tv_cash_account, "field 'tvCashAccount'", TextView.class);
    target.tvAccountChange = Utils.findRequiredViewAsType(source, R.id.tv_account_change, "field 'tvAccountChange'", TextView.class);
    target.tvApplyCash = Utils.findRequiredViewAsType(source, R.id.tv_apply_cash, "field 'tvApplyCash'", TextView.class);
    target.tvCashRecord = Utils.findRequiredViewAsType(source, R.id.tv_cash_record, "field 'tvCashRecord'", TextView.class);
    target.tvScoreRecord = Utils.findRequiredViewAsType(source, R.id.tv_score_record, "field 'tvScoreRecord'", TextView.class);
    // approveState through freezeAccount are plain TextView lookups; nothing here sets or reads
    // their text.
    target.approveState = Utils.findRequiredViewAsType(source, R.id.approve_state, "field 'approveState'", TextView.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.title_count, "field 'titleCount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.freezeAccount = Utils.findRequiredViewAsType(source, R.id.freeze_account, "field 'freezeAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletAct target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added above but
    // not here keeps its view referenced after unbind.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.myInfo = null;
    target.imageRechange = null;
    target.imageCashAccount = null;
    target.imageAccountChange = null;
    target.imageApplyCash = null;
    target.imageCashRecord = null;
    target.imageScoreRecord = null;
    target.rvRechange = null;
    target.rvCashAccount = null;
    target.rvAccountChange = null;
    target.rvApplyCash = null;
    target.rvCashRecord = null;
    target.rvScoreRecord = null;
    target.tvMyWallet = null;
    target.tvRechange = null;
    target.tvCashAccount = null;
    target.tvAccountChange = null;
    target.tvApplyCash = null;
    target.tvCashRecord = null;
    target.tvScoreRecord = null;
    target.approveState = null;
    target.titleCount = null;
    target.count = null;
    target.credit = null;
    target.score = null;
    target.account = null;
    target.freezeAccount = null;
  }
}
