/*
 * Binds twelve view fields of a PushMessageInfoAct by id from a source view, and unbind nulls the
 * same twelve. The fields are the header controls, the message's title, date, type, content, image
 * and other-file text, and a Baidu MapView. Each lookup is required and typed, so a missing id or
 * a wrong view class throws at bind time naming the field.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import renren.frame.com.yjt.R;

public class PushMessageInfoAct_ViewBinding implements Unbinder {
  private PushMessageInfoAct target;

  @UiThread
  public PushMessageInfoAct_ViewBinding(PushMessageInfoAct target) {
    // Binds against the window's decor view, so the activity's content view must be set first or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageInfoAct_ViewBinding(PushMessageInfoAct target, View source) {
    this.target = target;

    // Lookups run top to bottom, and a failure leaves the fields already assigned set on target.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPushMessageImg = Utils.findRequiredViewAsType(source, R.id.iv_push_message_img, "field 'ivPushMessageImg'", ImageView.class);
    target.tvOtherFile = Utils.findRequiredViewAsType(source, R.id.tv_other_file, "field 'tvOtherFile'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageInfoAct target = this.target;
    // Unbind works only once: target is nulled before the fields, and a later call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added there but not here keeps
    // its view referenced after unbind.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvMsgType = null;
    target.tvContent = null;
    target.ivPushMessageImg = null;
    target.tvOtherFile = null;
    target.mapView = null;
  }
}
