/*
 * Binds each annotated view field of MapSelectAddressAct by looking up its id under a root view
 * and casting it to the field's type, and unbind later clears those fields. ButterKnife.bind(this)
 * in the activity's onCreate creates it with the window's decor view as root, before init touches
 * any of the views.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import renren.frame.com.yjt.R;

public class MapSelectAddressAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. unbind sets this to null to mark the binding as cleared.
   */
  private MapSelectAddressAct target;

  @UiThread
  public MapSelectAddressAct_ViewBinding(MapSelectAddressAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectAddressAct_ViewBinding(MapSelectAddressAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.baiduMap = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'baiduMap'", TextureMapView.class);
    target.mapHand = Utils.findRequiredViewAsType(source, R.id.map_hand, "field 'mapHand'", ImageView.class);
    target.addressFirst = Utils.findRequiredViewAsType(source, R.id.address_first, "field 'addressFirst'", TextView.class);
    target.addressSecond = Utils.findRequiredViewAsType(source, R.id.address_second, "field 'addressSecond'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.map_search, "field 'mapSearch'", EditText.class);
    target.mapSearchBtn = Utils.findRequiredViewAsType(source, R.id.map_search_btn, "field 'mapSearchBtn'", TextView.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", ListView.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectAddressAct target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so they can be released with the layout.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.baiduMap = null;
    target.mapHand = null;
    target.addressFirst = null;
    target.addressSecond = null;
    target.btnOk = null;
    target.mapSearch = null;
    target.mapSearchBtn = null;
    target.addressList = null;
    target.rvAddressList = null;
  }
}
