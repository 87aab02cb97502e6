/*
 * Connects the vehicle-source list activity to its header controls, list, refresh layout and
 * empty-state views, and disconnects them again. Given only the activity, the binding searches the
 * window's decor view; given a root view, it searches that root. Each lookup throws with the
 * quoted field name if the id is missing or the view has another type. unbind nulls the stored
 * activity before clearing its fields, so it succeeds only once.
 */
package renren.frame.com.yjt.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import renren.frame.com.yjt.R;

public class MySbdVehicleSourceListAct_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null afterwards is how a repeated unbind is detected.
   */
  private MySbdVehicleSourceListAct target;

  @UiThread
  public MySbdVehicleSourceListAct_ViewBinding(MySbdVehicleSourceListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySbdVehicleSourceListAct_ViewBinding(MySbdVehicleSourceListAct target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    // The platform id android.R.id.list is used here, so the layout must give the ListView that
    // id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySbdVehicleSourceListAct target = this.target;
    // Throws on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.list = null;
    target.refreshLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
  }
}
