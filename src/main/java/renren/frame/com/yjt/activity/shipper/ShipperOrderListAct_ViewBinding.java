/*
 * Links the activity's view fields to the views in its layout by id, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root to search, and
 * each field is filled through findRequiredViewAsType, which fails at bind time if the id is
 * missing or the view has the wrong type.
 */
package renren.frame.com.yjt.activity.shipper;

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

public class ShipperOrderListAct_ViewBinding implements Unbinder {
  private ShipperOrderListAct target;

  @UiThread
  public ShipperOrderListAct_ViewBinding(ShipperOrderListAct target) {
    // The activity's content must already be set, since lookups search the decor view that holds
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperOrderListAct_ViewBinding(ShipperOrderListAct target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.emptyImg, "field 'emptyImg'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperOrderListAct target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.emptyImg = null;
    target.emptyText = null;
    target.emptyView = null;
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
  }
}
