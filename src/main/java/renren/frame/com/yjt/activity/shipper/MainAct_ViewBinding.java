/*
 * Copies MainAct's nine bound views from a root view into its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run, as MainAct does before ButterKnife.bind. Each lookup
 * throws if the id is missing or the view has another type.
 */
package renren.frame.com.yjt.activity.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'imageHome'", ImageView.class);
    target.buttonHome = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'buttonHome'", LinearLayout.class);
    target.imageVehicle = Utils.findRequiredViewAsType(source, R.id.image_vehicle, "field 'imageVehicle'", ImageView.class);
    target.buttonVehicle = Utils.findRequiredViewAsType(source, R.id.button_vehicle, "field 'buttonVehicle'", LinearLayout.class);
    target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
    target.buttonOrder = Utils.findRequiredViewAsType(source, R.id.button_order, "field 'buttonOrder'", LinearLayout.class);
    target.imageMy = Utils.findRequiredViewAsType(source, R.id.image_my, "field 'imageMy'", ImageView.class);
    target.buttonMy = Utils.findRequiredViewAsType(source, R.id.button_my, "field 'buttonMy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    // unbind works once: the target reference is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MainAct's view fields are null, so setSelect, resetImgs and init would fail on
    // them.
    target.content = null;
    target.imageHome = null;
    target.buttonHome = null;
    target.imageVehicle = null;
    target.buttonVehicle = null;
    target.imageOrder = null;
    target.buttonOrder = null;
    target.imageMy = null;
    target.buttonMy = null;
  }
}
