/*
 * Binds the header views and the grid of an OrderLogListAct to its fields and clears them again on
 * unbind, following the ButterKnife binding pattern. The constructor resolves each view by id
 * under a root view. unbind nulls the same six fields. It can run only once per binding.
 */
package renren.frame.com.yjt.activity.common;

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

public class OrderLogListAct_ViewBinding implements Unbinder {
  private OrderLogListAct target;

  @UiThread
  public OrderLogListAct_ViewBinding(OrderLogListAct target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogListAct_ViewBinding(OrderLogListAct target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // Throws if common_list is absent from the layout or is not a GridView; the quoted text only
    // names the field in that error.
    target.commonList = Utils.findRequiredViewAsType(source, R.id.common_list, "field 'commonList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogListAct target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on these views; later reads of them return
    // null.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.commonList = null;
  }
}
