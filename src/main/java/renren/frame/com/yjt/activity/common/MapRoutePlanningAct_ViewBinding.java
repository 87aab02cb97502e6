/*
 * Connects each annotated view field of the route-planning activity to its view in the layout, and
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root, while the two-argument one searches a given root view.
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

import com.baidu.mapapi.map.TextureMapView;

import renren.frame.com.yjt.R;

public class MapRoutePlanningAct_ViewBinding implements Unbinder {
  private MapRoutePlanningAct target;

  @UiThread
  public MapRoutePlanningAct_ViewBinding(MapRoutePlanningAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapRoutePlanningAct_ViewBinding(MapRoutePlanningAct target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists under the source view and that the view has the
    // declared type; the quoted field name identifies the field in the error raised when either
    // check fails.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.baiduMap = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'baiduMap'", TextureMapView.class);
    target.consignerAddress = Utils.findRequiredViewAsType(source, R.id.consigner_address, "field 'consignerAddress'", TextView.class);
    target.consigneeAddress = Utils.findRequiredViewAsType(source, R.id.consignee_address, "field 'consigneeAddress'", TextView.class);
    target.distince = Utils.findRequiredViewAsType(source, R.id.distince, "field 'distince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapRoutePlanningAct target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity even while its
    // fields are being cleared.
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.baiduMap = null;
    target.consignerAddress = null;
    target.consigneeAddress = null;
    target.distince = null;
  }
}
