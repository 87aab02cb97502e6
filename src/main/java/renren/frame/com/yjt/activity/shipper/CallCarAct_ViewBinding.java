/*
 * Wires CallCarAct's header views and its grid onto the activity's fields by id, and unbind nulls
 * them again. The binding keeps the activity in target until unbind, which may run only once.
 */
package renren.frame.com.yjt.activity.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class CallCarAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private CallCarAct target;

  /**
   * Uses the window's decor view as root, so setContentView must already have run.
   */
  @UiThread
  public CallCarAct_ViewBinding(CallCarAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCarAct_ViewBinding(CallCarAct target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another class.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.commonList = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'commonList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallCarAct target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.commonList = null;
  }
}
