/*
 * Binds twelve view fields of a ResetPwdAct by id from a source view, and unbind nulls the same
 * twelve. The fields are the header controls and logo, the username, valicode, password and
 * confirmPassword inputs, and the sendValicode and save controls. Each lookup is required and
 * typed, so a missing id or a wrong view class throws at bind time naming the field.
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

public class ResetPwdAct_ViewBinding implements Unbinder {
  private ResetPwdAct target;

  @UiThread
  public ResetPwdAct_ViewBinding(ResetPwdAct target) {
    // Uses the decor view as the source, which works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdAct_ViewBinding(ResetPwdAct target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // username, valicode, password and confirmPassword are EditTexts. sendValicode and save are
    // bound as TextViews, so their layout views must be a TextView or a subclass.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.valicode = Utils.findRequiredViewAsType(source, R.id.valicode, "field 'valicode'", EditText.class);
    target.sendValicode = Utils.findRequiredViewAsType(source, R.id.send_valicode, "field 'sendValicode'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdAct target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.logo = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.username = null;
    target.valicode = null;
    target.sendValicode = null;
    target.password = null;
    target.confirmPassword = null;
    target.save = null;
  }
}
