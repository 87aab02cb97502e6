/*
 * Connects HomeFragment's eleven @BindView fields to views in its inflated layout and clears them
 * again. ButterKnife.bind in HomeFragment.onCreateView creates this object, which looks up every
 * view once in the constructor. HomeFragment.onDestroyView calls unbind, which nulls the same
 * fields.
 */
package renren.frame.com.yjt.fragment.shipper;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.imageFh = Utils.findRequiredViewAsType(source, R.id.image_fh, "field 'imageFh'", ImageView.class);
    target.fh = Utils.findRequiredViewAsType(source, R.id.fh, "field 'fh'", RelativeLayout.class);
    target.imageJc = Utils.findRequiredViewAsType(source, R.id.image_jc, "field 'imageJc'", ImageView.class);
    target.jc = Utils.findRequiredViewAsType(source, R.id.jc, "field 'jc'", RelativeLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.customIndicator2 = Utils.findRequiredViewAsType(source, R.id.custom_indicator2, "field 'customIndicator2'", PagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.imageFh = null;
    target.fh = null;
    target.imageJc = null;
    target.jc = null;
    target.slider = null;
    target.customIndicator2 = null;
  }
}
