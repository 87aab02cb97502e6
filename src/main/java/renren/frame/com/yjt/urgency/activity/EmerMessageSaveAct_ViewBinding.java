/*
 * Connects the view fields of EmerMessageSaveAct to the views of its layout and clears them again.
 * The two-argument constructor looks up each id under source, casts the view to the declared type
 * and assigns it straight into the activity's field. The one-argument form searches the window's
 * decor view, so it can only run after setContentView. unbind nulls the same fields and may be
 * called only once.
 */
package renren.frame.com.yjt.urgency.activity;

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

/**
 * Writes the target's fields directly, so each bound field must be visible from this package.
 */
public class EmerMessageSaveAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on this.
   */
  private EmerMessageSaveAct target;

  @UiThread
  public EmerMessageSaveAct_ViewBinding(EmerMessageSaveAct target) {
    // The decor view holds the whole window content, so lookups find the layout set by
    // setContentView, including the shared header ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmerMessageSaveAct_ViewBinding(EmerMessageSaveAct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // missing or the view is not of the stated class, so a layout that drops or retypes one of
    // these views fails here when binding rather than later.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    // header_right_text1 is bound as a LinearLayout, separate from the header_right_text TextView
    // above.
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    target.llMsgType = Utils.findRequiredViewAsType(source, R.id.ll_msg_type, "field 'llMsgType'", LinearLayout.class);
    target.tvMsgLevel = Utils.findRequiredViewAsType(source, R.id.tv_msg_level, "field 'tvMsgLevel'", TextView.class);
    target.llMsgLevel = Utils.findRequiredViewAsType(source, R.id.ll_msg_level, "field 'llMsgLevel'", LinearLayout.class);
    target.tvPushFlag = Utils.findRequiredViewAsType(source, R.id.tv_push_flag, "field 'tvPushFlag'", TextView.class);
    target.llPushFlag = Utils.findRequiredViewAsType(source, R.id.ll_push_flag, "field 'llPushFlag'", LinearLayout.class);
    target.tvMessageGroupIds = Utils.findRequiredViewAsType(source, R.id.tv_message_group_ids, "field 'tvMessageGroupIds'", TextView.class);
    target.llMessageGroupIds = Utils.findRequiredViewAsType(source, R.id.ll_message_group_ids, "field 'llMessageGroupIds'", LinearLayout.class);
    target.tvMessageUserIdname = Utils.findRequiredViewAsType(source, R.id.tv_message_user_idname, "field 'tvMessageUserIdname'", TextView.class);
    target.llMessageUserIdname = Utils.findRequiredViewAsType(source, R.id.ll_message_user_idname, "field 'llMessageUserIdname'", LinearLayout.class);
    target.tvPushMessageType = Utils.findRequiredViewAsType(source, R.id.tv_push_message_type, "field 'tvPushMessageType'", TextView.class);
    target.llPushMessageType = Utils.findRequiredViewAsType(source, R.id.ll_push_message_type, "field 'llPushMessageType'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // ivImgFile is an ImageView, while the other-file row has a LinearLayout and a TextView, bound
    // last.
    target.ivImgFile = Utils.findRequiredViewAsType(source, R.id.iv_img_file, "field 'ivImgFile'", ImageView.class);
    target.etOtherPhoneName = Utils.findRequiredViewAsType(source, R.id.et_other_phone_name, "field 'etOtherPhoneName'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.llOtherFile = Utils.findRequiredViewAsType(source, R.id.ll_other_file, "field 'llOtherFile'", LinearLayout.class);
    target.tvOtherFile = Utils.findRequiredViewAsType(source, R.id.tv_other_file, "field 'tvOtherFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmerMessageSaveAct target = this.target;
    // A second call throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any further unbind hits the check
    // above.
    this.target = null;

    // Releases every view bound in the constructor, one for one; a field added there must also be
    // nulled here, and code that reads these fields after unbinding gets null.
    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.search = null;
    target.etTitle = null;
    target.tvMsgType = null;
    target.llMsgType = null;
    target.tvMsgLevel = null;
    target.llMsgLevel = null;
    target.tvPushFlag = null;
    target.llPushFlag = null;
    target.tvMessageGroupIds = null;
    target.llMessageGroupIds = null;
    target.tvMessageUserIdname = null;
    target.llMessageUserIdname = null;
    target.tvPushMessageType = null;
    target.llPushMessageType = null;
    target.llLocation = null;
    target.etContent = null;
    target.tvLocation = null;
    target.ivImgFile = null;
    target.etOtherPhoneName = null;
    target.save = null;
    target.llOtherFile = null;
    target.tvOtherFile = null;
  }
}
