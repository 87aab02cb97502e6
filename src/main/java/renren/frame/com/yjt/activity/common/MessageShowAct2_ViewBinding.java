/*
 * Fills fifteen view fields of a MessageShowAct2 by id from a source view, and unbind nulls them
 * again. The fields are the header controls, the message title, content, image, date, type and
 * other-file text, a Baidu MapView, and the llListen, llSlient and llRepeat rows. Each lookup is
 * required and typed, so a missing id or a view of another class fails at bind time with the field
 * named in the message. The target reference also serves as the bound flag: unbind clears it
 * first, and a second unbind throws.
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

public class MessageShowAct2_ViewBinding implements Unbinder {
  private MessageShowAct2 target;

  @UiThread
  public MessageShowAct2_ViewBinding(MessageShowAct2 target) {
    // Binds against the window's decor view, so the content view must already be set; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageShowAct2_ViewBinding(MessageShowAct2 target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPushMessageImg = Utils.findRequiredViewAsType(source, R.id.iv_push_message_img, "field 'ivPushMessageImg'", ImageView.class);
    target.tvOtherFile = Utils.findRequiredViewAsType(source, R.id.tv_other_file, "field 'tvOtherFile'", TextView.class);
    target.llListen = Utils.findRequiredViewAsType(source, R.id.ll_listen, "field 'llListen'", LinearLayout.class);
    target.llSlient = Utils.findRequiredViewAsType(source, R.id.ll_slient, "field 'llSlient'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    // Only the MapView reference is stored here; this class makes no MapView lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.llRepeat = Utils.findRequiredViewAsType(source, R.id.ll_repeat, "field 'llRepeat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageShowAct2 target = this.target;
    // target is the only record of whether the binding is live. It is cleared before the fields,
    // so the check and the clearing each happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.search = null;
    target.headerRightText1 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivPushMessageImg = null;
    target.tvOtherFile = null;
    target.llListen = null;
    target.llSlient = null;
    target.tvDate = null;
    target.tvMsgType = null;
    target.mapView = null;
    target.llRepeat = null;
  }
}
