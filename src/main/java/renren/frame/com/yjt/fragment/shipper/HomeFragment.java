/*
 * Shows the shipper home screen: a banner carousel and two tiles that open the send-goods and
 * call-car screens. onCreateView inflates the layout and binds views. onViewCreated then fills the
 * injected service, requests banners and wires the header and tiles, in that order. The request
 * sends the stored token and the flag "owner". listBanner takes the reply and either shows a
 * failure tip or builds one slide per banner, each keeping its link for the click listener.
 */
package renren.frame.com.yjt.fragment.shipper;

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
import renren.frame.com.yjt.activity.shipper.CallCarAct;
import renren.frame.com.yjt.activity.shipper.SendGoodsAct;
import renren.frame.com.yjt.entity.BannerBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.BaseNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 货主首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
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
    @BindView(R.id.image_fh)
    ImageView imageFh;
    @BindView(R.id.fh)
    RelativeLayout fh;
    @BindView(R.id.image_jc)
    ImageView imageJc;
    @BindView(R.id.jc)
    RelativeLayout jc;
    /**
     * Binding made in onCreateView; onDestroyView calls unbind on it, which nulls every bound view
     * field.
     */
    private Unbinder unbinder;
    private View view;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.custom_indicator2)
    PagerIndicator customIndicator2;

    /**
     * Session token read from SPUtils in showBanner; it stays empty until then.
     */
    private String token = "";

    /**
     * Nothing in this class assigns it; InjectSrvProcessor.process in onViewCreated fills it, so
     * it is null before that call.
     */
    @InjectSrv(BaseNet.class)
    private BaseNet baseNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before showBanner, which calls baseNet right away.
        InjectSrvProcessor.process(this);
        showBanner();
        init(view);

    }

    /**
     * 获取轮播图片
     */
    private void showBanner() {
        // The loading dialog opened here is closed in listBanner, on success and on failure alike.
        this.showLoadingDialog("请稍候");
        String flag = "owner";
        this.token = SPUtils.getString(getActivity(), "token");
        baseNet.listBanner(this.token, flag);
    }


    /**
     * A null reply, or one with success false, shows a failure tip with the reply text, or with
     * empty text when the reply itself is null; otherwise the list goes to initImageSlider.
     */
    public void listBanner(CommonRet<List<BannerBean>> ret) {
        this.closeLoading();
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(getActivity(), ret != null ? ret.text : "");
        } else {
            initImageSlider(ret.data);
        }
    }

    /**
     * 设置轮播图片
     *
     * @param list
     */
    private void initImageSlider(List<BannerBean> list) {
        for (BannerBean b : list) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            // The banner's image path is appended to a fixed host prefix to form the URL the slide
            // loads.
            String image = "https://203.0.113.10/" + b.getBanner_img();
            textSliderView
                    .description(b.getDescription())
                    .image(image)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(onSliderClickListener);

            // The bundle carries the banner's link under key "extra"; onSliderClickListener reads
            // it back from the clicked slide.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", b.getBanner_url());
            slider.addSlider(textSliderView);

        }

        // These settings run after the loop, even for an empty list; setDuration gives 4000 ms
        // between automatic slide changes.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setCustomIndicator(customIndicator2);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000);
        slider.addOnPageChangeListener(onPageChangeListener);
    }

    //轮播图监听
    private BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            // Only a non-empty link is opened; ACTION_VIEW lets the system choose which app shows
            // the URI.
            String url = CommonUtil.StringValueOf(slider.getBundle().get("extra"));
            if (!url.equals("")) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }


        }
    };

    /**
     * Only onPageSelected acts, logging the newly selected page index.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them once the view is
        // destroyed.
        unbinder.unbind();

    }

    /**
     * Titles the header, hides both side areas and routes clicks on the two tiles to onClick.
     */
    private void init(View view) {
        headerText.setText("首页");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        fh.setOnClickListener(this);
        jc.setOnClickListener(this);
    }

    @Override
    public void lazyinitData() {

    }


    @Override
    public void onClick(View view) {
        // Tile fh opens SendGoodsAct and tile jc opens CallCarAct; any other id does nothing.
        switch (view.getId()) {
            case R.id.fh://发货
                Intent intent = new Intent(getActivity(), SendGoodsAct.class);
                startActivity(intent);
                break;
            case R.id.jc://叫车
                Intent intent1 = new Intent(getActivity(), CallCarAct.class);
                startActivity(intent1);
                break;
        }
    }
}
