/*
 * Binds DriverMainAct's nine @BindView fields to views found by ID under a root view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required, so a layout missing one of these IDs, or holding a view of
 * another type there, fails during binding.
 */
package renren.frame.com.yjt.activity.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class DriverMainAct_ViewBinding implements Unbinder {
  private DriverMainAct target;

  @UiThread
  public DriverMainAct_ViewBinding(DriverMainAct target) {
    // The decor view covers the whole window, so any of these IDs in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverMainAct_ViewBinding(DriverMainAct target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.image_home, "field 'imageHome'", ImageView.class);
    target.buttonHome = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'buttonHome'", LinearLayout.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.buttonGoods = Utils.findRequiredViewAsType(source, R.id.button_goods, "field 'buttonGoods'", LinearLayout.class);
    target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
    target.buttonOrder = Utils.findRequiredViewAsType(source, R.id.button_order, "field 'buttonOrder'", LinearLayout.class);
    target.imageMy = Utils.findRequiredViewAsType(source, R.id.image_my, "field 'imageMy'", ImageView.class);
    target.buttonMy = Utils.findRequiredViewAsType(source, R.id.button_my, "field 'buttonMy'", LinearLayout.class);
  }

  /**
   * Works once per binding: target is cleared first, so a second call throws
   * IllegalStateException. Afterwards every bound field of the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverMainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.imageHome = null;
    target.buttonHome = null;
    target.imageGoods = null;
    target.buttonGoods = null;
    target.imageOrder = null;
    target.buttonOrder = null;
    target.imageMy = null;
    target.buttonMy = null;
  }
}
