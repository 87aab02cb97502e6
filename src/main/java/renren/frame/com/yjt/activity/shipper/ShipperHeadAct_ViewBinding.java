/*
 * Binds ShipperHeadAct's seven view fields by id from a source view and clears them again on
 * unbind. Construction must follow setContentView, and a second unbind throws.
 */
package renren.frame.com.yjt.activity.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class ShipperHeadAct_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already cleared.
   */
  private ShipperHeadAct target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, as onCreate
   * does before calling ButterKnife.bind.
   */
  @UiThread
  public ShipperHeadAct_ViewBinding(ShipperHeadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperHeadAct_ViewBinding(ShipperHeadAct target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has a different type,
    // so the layout must provide all seven views.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the fields, so a repeated call reaches the null check and
    // throws instead of clearing twice.
    ShipperHeadAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.userHead = null;
    target.save = null;
  }
}
