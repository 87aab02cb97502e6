/*
 * Looks up 26 views in an inflated layout by resource id and stores each one in a field of an
 * EmerHomeFragment2, then clears those fields again on unbind. The constructor does every lookup
 * in one pass. unbind nulls the same fields in the same order and drops the held fragment, so a
 * binding can be unbound only once.
 */
package renren.frame.com.yjt.urgency.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import renren.frame.com.yjt.R;

public class EmerHomeFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind, which
   * uses null here to mark the binding as already cleared.
   */
  private EmerHomeFragment2 target;

  /**
   * Takes the root view that contains every listed id. Each butterknife findRequiredViewAsType
   * call throws if its id is missing or the view has another type, and the quoted string names the
   * field in that error, so a layout change shows up at bind time rather than as a later null.
   */
  @UiThread
  public EmerHomeFragment2_ViewBinding(EmerHomeFragment2 target, View source) {
    this.target = target;

    target.tvWeatherCount = Utils.findRequiredViewAsType(source, R.id.tv_weather_count, "field 'tvWeatherCount'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvWeatherDate = Utils.findRequiredViewAsType(source, R.id.tv_weather_date, "field 'tvWeatherDate'", TextView.class);
    target.llWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'llWeather'", LinearLayout.class);
    target.tvDisasterCount = Utils.findRequiredViewAsType(source, R.id.tv_disaster_count, "field 'tvDisasterCount'", TextView.class);
    target.tvDisaster = Utils.findRequiredViewAsType(source, R.id.tv_disaster, "field 'tvDisaster'", TextView.class);
    target.tvDisasterDate = Utils.findRequiredViewAsType(source, R.id.tv_disaster_date, "field 'tvDisasterDate'", TextView.class);
    target.llDisaster = Utils.findRequiredViewAsType(source, R.id.ll_disaster, "field 'llDisaster'", LinearLayout.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvRescueCount = Utils.findRequiredViewAsType(source, R.id.tv_rescue_count, "field 'tvRescueCount'", TextView.class);
    target.tvRescue = Utils.findRequiredViewAsType(source, R.id.tv_rescue, "field 'tvRescue'", TextView.class);
    target.tvRescueDate = Utils.findRequiredViewAsType(source, R.id.tv_rescue_date, "field 'tvRescueDate'", TextView.class);
    target.llRescue = Utils.findRequiredViewAsType(source, R.id.ll_rescue, "field 'llRescue'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivNoDataPic = Utils.findRequiredViewAsType(source, R.id.iv_no_data_pic, "field 'ivNoDataPic'", ImageView.class);
    target.tvNoDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_data_text, "field 'tvNoDataText'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.imageFh = Utils.findRequiredViewAsType(source, R.id.image_fh, "field 'imageFh'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.imageWarn = Utils.findRequiredViewAsType(source, R.id.image_warn, "field 'imageWarn'", ImageView.class);
    target.fh = Utils.findRequiredViewAsType(source, R.id.fh, "field 'fh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local and the field cleared before any view is released, so a
    // second call reaches the throw instead of running the nulling again.
    EmerHomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no reference
    // to the views of the old layout. When a view field is added or removed, this list and the
    // constructor's list must change together.
    target.tvWeatherCount = null;
    target.tvWeather = null;
    target.tvWeatherDate = null;
    target.llWeather = null;
    target.tvDisasterCount = null;
    target.tvDisaster = null;
    target.tvDisasterDate = null;
    target.llDisaster = null;
    target.tvTaskCount = null;
    target.tvTask = null;
    target.tvTaskDate = null;
    target.llTask = null;
    target.tvRescueCount = null;
    target.tvRescue = null;
    target.tvRescueDate = null;
    target.llRescue = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivNoDataPic = null;
    target.tvNoDataText = null;
    target.llNoData = null;
    target.imageFh = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.imageWarn = null;
    target.fh = null;
  }
}
