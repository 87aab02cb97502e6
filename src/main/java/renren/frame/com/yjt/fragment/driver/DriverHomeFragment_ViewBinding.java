/*
 * Connects DriverHomeFragment's view fields to views in the inflated layout, and clears them again
 * on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or of another type. unbind nulls the same nine fields.
 */
package renren.frame.com.yjt.fragment.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import renren.frame.com.yjt.R;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null marks that the bindings have been
   * cleared.
   */
  private DriverHomeFragment target;

  @UiThread
  public DriverHomeFragment_ViewBinding(DriverHomeFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message if the view cannot
    // be found or cast.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageDh = Utils.findRequiredViewAsType(source, R.id.image_dh, "field 'imageDh'", ImageView.class);
    target.dh = Utils.findRequiredViewAsType(source, R.id.dh, "field 'dh'", RelativeLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.customIndicator2 = Utils.findRequiredViewAsType(source, R.id.custom_indicator2, "field 'customIndicator2'", PagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHomeFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call is stopped by the check above.
    this.target = null;

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageDh = null;
    target.dh = null;
    target.slider = null;
    target.customIndicator2 = null;
  }
}
