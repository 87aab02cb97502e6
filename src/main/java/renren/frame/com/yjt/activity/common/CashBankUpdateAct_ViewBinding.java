/*
 * Binds the CashBankUpdateAct form onto the activity's fields: the header, the icon, label and
 * input for account type, bank name, account name, account number and remark, and the cancel and
 * save buttons. The one-argument constructor uses the activity's decor view as root, so
 * setContentView must be done first; the two-argument one accepts any root. Each required ID must
 * be present and of the declared class, or construction throws and the later lookups are skipped.
 * unbind may run once: it clears the target, then nulls each bound field; a second call throws.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class CashBankUpdateAct_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's check relies on this.
   */
  private CashBankUpdateAct target;

  @UiThread
  public CashBankUpdateAct_ViewBinding(CashBankUpdateAct target) {
    // The decor view covers the whole window, so the IDs in both the header and the form are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBankUpdateAct_ViewBinding(CashBankUpdateAct target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageAccountType = Utils.findRequiredViewAsType(source, R.id.image_account_type, "field 'imageAccountType'", ImageView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    // accountType is bound as a plain TextView rather than an EditText like the other inputs, so
    // it only displays text.
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    target.imageBankName = Utils.findRequiredViewAsType(source, R.id.image_bank_name, "field 'imageBankName'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The bank name, account name, account number and remark inputs are EditTexts whose text
    // CashBankUpdateAct reads on save.
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.imageAccountName = Utils.findRequiredViewAsType(source, R.id.image_account_name, "field 'imageAccountName'", ImageView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", EditText.class);
    target.imageAccountNumber = Utils.findRequiredViewAsType(source, R.id.image_account_number, "field 'imageAccountNumber'", ImageView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", EditText.class);
    target.imageRemark = Utils.findRequiredViewAsType(source, R.id.image_remark, "field 'imageRemark'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBankUpdateAct target = this.target;
    // Stops a repeated unbind from running on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; afterwards the
    // activity reads null from each of them.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageAccountType = null;
    target.tvAccountType = null;
    target.accountType = null;
    target.imageBankName = null;
    target.tvBankName = null;
    target.bankName = null;
    target.imageAccountName = null;
    target.tvAccountName = null;
    target.accountName = null;
    target.imageAccountNumber = null;
    target.tvAccountNumber = null;
    target.accountNumber = null;
    target.imageRemark = null;
    target.tvRemark = null;
    target.remark = null;
    target.cancel = null;
    target.save = null;
  }
}
