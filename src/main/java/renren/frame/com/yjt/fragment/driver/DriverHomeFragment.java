/*
 * Drives the driver home screen. When the view is created it requests the banner list and fills an
 * image slider with the result. A tap on the dh area requests the driver's vehicle and opens
 * TakeGoodsAct with its details. Both requests follow one pattern: show a loading dialog, call an
 * injected network service, then handle the reply in the public method of the same name, which
 * closes the dialog first. The token and driver_id come from SPUtils. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package renren.frame.com.yjt.fragment.driver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.driver.TakeGoodsAct;
import renren.frame.com.yjt.entity.BannerBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.entity.VehicleBean;
import renren.frame.com.yjt.net.ApproveNet;
import renren.frame.com.yjt.net.BaseNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class DriverHomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * approveNet and baseNet are filled by InjectSrvProcessor.process in onViewCreated, so they
     * are still null before that point.
     */
    @InjectSrv(ApproveNet.class)
    private ApproveNet approveNet;

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.image_dh)
    ImageView imageDh;
    @BindView(R.id.dh)
    RelativeLayout dh;
    private View view;
    private Unbinder unbinder;

    @BindView(R.id.slider)
    SliderLayout slider;

    @BindView(R.id.custom_indicator2)
    PagerIndicator customIndicator2;

    @InjectSrv(BaseNet.class)
    private BaseNet baseNet;
    /**
     * Starts as an empty string, and showBanner replaces it with the stored token. onClick reads
     * its own local token rather than this field.
     */
    private String token = "";


    /**
     * Reads the "extra" link that initImageSlider put in each slide's bundle. When that converts
     * to an empty string, no activity is started. Otherwise the link opens through an ACTION_VIEW
     * intent.
     */
    private BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            String url = CommonUtil.StringValueOf(slider.getBundle().get("extra"));
            if (!url.equals("")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    };


    /**
     * Only onPageSelected does anything, and it just logs the new page index.
     */
    private ViewPagerEx.OnPageChangeListener onPageChangeListener = new ViewPagerEx.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d("ansen", "Page Changed: " + position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.driver_home_fragment, null);
        // The Unbinder is kept so that onDestroyView can clear these view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must run before showBanner, because showBanner calls baseNet at once.
        InjectSrvProcessor.process(this);
        showBanner();
        init(view);
    }

    private void showBanner() {
        String tag = "driver";
        // The token is read from storage on every call and saved in the field before the request
        // is sent.
        token = SPUtils.getString(this.getActivity(), "token");

        showLoadingDialog("请稍候");
        baseNet.listBanner(token, tag);
    }

    /**
     * Callback for baseNet.listBanner. The loading dialog is always closed first. A failure shows
     * ret.text, or "加载失败" when there is no reply.
     */
    public void listBanner(CommonRet<List<BannerBean>> ret) {
        closeLoading();
        // Both a non-null reply and a true success flag are needed before ret.data is used.
        if (ret != null && ret.success) {
            List<BannerBean> list = ret.data;
            initImageSlider(list);
        } else {
            QMUITipDialogUtils.fail(getActivity(), ret != null ? ret.text : "加载失败");
        }
    }

    private void initImageSlider(List<BannerBean> list) {
        // Each banner becomes one slide, added in list order.
        for (BannerBean e : list) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // banner_img is appended directly after the base's trailing slash. For example,
            // "img/1.png" gives base + "img/1.png", so a banner_img with a leading slash would
            // produce a double slash.
            String image = "https://203.0.113.10/" + e.getBanner_img();
            textSliderView
                    .description(e.getDescription())
                    .image(image)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(onSliderClickListener);

            //add your extra information
            textSliderView.bundle(new Bundle());
            // The "extra" key must match the key read in onSliderClickListener, or taps will find
            // no link.
            textSliderView.getBundle().putString("extra", e.getBanner_url());

            slider.addSlider(textSliderView);
        }
        // Settings are applied after all slides are added. setDuration(4000) sets a 4000 ms
        // auto-cycle interval.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setCustomIndicator(customIndicator2);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        slider.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind throws, so this must run exactly once per
        // onCreateView.
        unbinder.unbind();
    }

    private void init(View v) {
        // Sets the header title, hides the left and right header parts, and gives only dh a click
        // listener.
        headerText.setText("首页");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        dh.setOnClickListener(this);
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onClick(View v) {
        // Only the dh id is handled. Clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.dh:
                // driver_id and the token are read from storage at click time, so the latest
                // stored values are used.
                String driver_id = SPUtils.getString(this.getActivity(), "driver_id");
                String token = SPUtils.getString(this.getActivity(), "token");
                showLoadingDialog("正在加载");
                approveNet.getVehicleInfo(token, driver_id);
                break;
        }
    }

    /**
     * Callback for approveNet.getVehicleInfo. It copies the vehicle fields into a new source bean
     * and opens TakeGoodsAct in "add" mode. A failure shows ret.text, or "加载失败" when there is no
     * reply.
     */
    public void getVehicleInfo(CommonRet<VehicleBean> ret) {
        closeLoading();
        if (ret != null && ret.success) {
            VehicleBean vehicle = ret.data;
            // The driver_id comes from storage again, not from the vehicle reply.
            String driver_id = SPUtils.getString(this.getActivity(), "driver_id");

            SbdVehicleSourceBean bean = new SbdVehicleSourceBean();
            bean.setDriver_id(driver_id);
            bean.setVehicle_id(vehicle.getId());
            bean.setVolume_max(vehicle.getVolume_max());
            bean.setWeight_max(vehicle.getWeight_max());
            bean.setVehicle_num(vehicle.getVehicle_num());
            bean.setVehicle_type(vehicle.getVehicle_type());
            // The vehicle's vehicle_type_text is copied into the bean's vehicle_type_name.
            bean.setVehicle_type_name(vehicle.getVehicle_type_text());

            // Opens TakeGoodsAct with mode "add" and an empty string as the last argument.
            TakeGoodsAct.launch(getActivity(), bean, "add", "");
        } else {
            QMUITipDialogUtils.fail(getActivity(), ret != null ? ret.text : "加载失败");
        }

    }
}
