/*
 * Binds and clears the header and contact views of ServiceCenterAct. The constructor finds each id
 * under the root view with ButterKnife's Utils.findRequiredViewAsType, which throws if a view is
 * missing or has the wrong class. unbind nulls the same fields and the stored target. Construction
 * must follow setContentView, and unbind may be called only once.
 */
package renren.frame.com.yjt.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import renren.frame.com.yjt.R;

public class ServiceCenterAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private ServiceCenterAct target;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the content
     * when this runs.
     */
    @UiThread
    public ServiceCenterAct_ViewBinding(ServiceCenterAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCenterAct_ViewBinding(ServiceCenterAct target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message if the lookup fails.
        target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        // Each contact has an icon, a text and a RelativeLayout row. The activity sets click
        // listeners on the rows.
        target.imageServicePhone = Utils.findRequiredViewAsType(source, R.id.image_service_phone, "field 'imageServicePhone'", ImageView.class);
        target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
        target.rvServicePhone = Utils.findRequiredViewAsType(source, R.id.rv_service_phone, "field 'rvServicePhone'", RelativeLayout.class);
        target.imageServiceQq = Utils.findRequiredViewAsType(source, R.id.image_service_qq, "field 'imageServiceQq'", ImageView.class);
        target.serviceQq = Utils.findRequiredViewAsType(source, R.id.service_qq, "field 'serviceQq'", TextView.class);
        target.rvServiceQq = Utils.findRequiredViewAsType(source, R.id.rv_service_qq, "field 'rvServiceQq'", RelativeLayout.class);
        target.imageServiceWechat = Utils.findRequiredViewAsType(source, R.id.image_service_wechat, "field 'imageServiceWechat'", ImageView.class);
        target.serviceWechat = Utils.findRequiredViewAsType(source, R.id.service_wechat, "field 'serviceWechat'", TextView.class);
        target.rvServiceWechat = Utils.findRequiredViewAsType(source, R.id.rv_service_wechat, "field 'rvServiceWechat'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets the field be nulled before the views, so a second call throws
        // below instead of repeating the work.
        ServiceCenterAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments must cover every field set in the constructor. Any field left out
        // keeps its view referenced after unbind.
        target.headerLeftImage = null;
        target.headerText = null;
        target.search = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.imageServicePhone = null;
        target.servicePhone = null;
        target.rvServicePhone = null;
        target.imageServiceQq = null;
        target.serviceQq = null;
        target.rvServiceQq = null;
        target.imageServiceWechat = null;
        target.serviceWechat = null;
        target.rvServiceWechat = null;
    }
}
