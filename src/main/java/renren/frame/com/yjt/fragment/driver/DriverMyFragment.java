/*
 * Shows the driver's personal page: a header, the stored nickname and avatar, and a set of rows
 * that each open another activity. onCreateView inflates the layout and binds the view fields
 * through ButterKnife, and onDestroyView releases them. The screen is set up in onResume rather
 * than when the view is created. As a result, the name and picture are read again from SPUtils
 * each time the fragment comes back to the foreground. Row taps all go to the single onClick
 * handler, which picks the target activity from the view id.
 */
package renren.frame.com.yjt.fragment.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.processor.InjectSrvProcessor;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.InventFriendAct;
import renren.frame.com.yjt.activity.common.MyWalletAct;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.driver.DriverApproveAct;
import renren.frame.com.yjt.activity.driver.MySbdVehicleSourceListAct;
import renren.frame.com.yjt.activity.driver.VehicleApproveAct;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.SPUtils;

public class DriverMyFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.image_user)
    CircleImageView imageUser;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.image_vehicle)
    ImageView imageVehicle;
    @BindView(R.id.user_vehicle)
    RelativeLayout userVehicle;
    @BindView(R.id.image_invent)
    ImageView imageInvent;
    @BindView(R.id.user_invent)
    RelativeLayout userInvent;
    @BindView(R.id.image_service)
    ImageView imageService;
    @BindView(R.id.user_service)
    RelativeLayout userService;
    @BindView(R.id.image_wallet)
    ImageView imageWallet;
    @BindView(R.id.user_wallet)
    RelativeLayout userWallet;
    @BindView(R.id.image_prove)
    ImageView imageProve;
    @BindView(R.id.user_prove)
    RelativeLayout userProve;
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.user_setting)
    RelativeLayout userSetting;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * The inflated root is kept so that onResume, which has no view parameter, can pass it to
     * init.
     */
    private View view;
    private Unbinder unbinder;
    /**
     * These start empty and are overwritten from SPUtils on every init, so they only ever hold the
     * latest stored values.
     */
    private String driverName = "";
    private String userImage = "";
    @BindView(R.id.image_car)
    ImageView imageCar;
    @BindView(R.id.car_prove)
    RelativeLayout carProve;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against a container; the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.driver_my_fragment, null);
        // ButterKnife finds DriverMyFragment_ViewBinding for this class and fills every @BindView
        // field; the returned Unbinder must be kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Header and listener setup is not done here; it is left to onResume so that it runs again
        // on each return to this screen.
        InjectSrvProcessor.process(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a nickname or avatar saved while another screen was on top
        // shows up on return; setOnClickListener replaces the previous listener, so repeated calls
        // do not stack.
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null, so nothing may touch them until onCreateView
        // binds again; calling unbind a second time throws.
        unbinder.unbind();
    }

    private void init(View view) {
        headerText.setText("我的");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        userInfo.setOnClickListener(this);
        userProve.setOnClickListener(this);
        userVehicle.setOnClickListener(this);
        userInvent.setOnClickListener(this);
        userService.setOnClickListener(this);
        userWallet.setOnClickListener(this);
        userSetting.setOnClickListener(this);
        carProve.setOnClickListener(this);
        // The keys must match the ones used when the profile is saved; whatever SPUtils returns
        // for a missing key is shown as the name and appended to the image path.
        driverName = SPUtils.getString(getActivity(), "user_nickname");
        userImage = SPUtils.getString(getActivity(), "user_img");
        userName.setText(driverName);
        // Glide prefixes the server base path to the stored relative image path, shows the timg
        // placeholder while loading, and falls back to the header image if the load fails.
        Glide.with(getContext())
                .load("https://203.0.113.10/" + userImage)
                .error(R.mipmap.header)
                .placeholder(R.mipmap.timg)
                .dontAnimate()
                .centerCrop()
                .dontTransform()
                .into(imageUser);
    }

    /**
     * user_info and user_prove both open driver approval; user_invent opens the invite screen.
     */
    @Override
    public void onClick(View v) {
        // Ids with no case, such as the header views, do nothing; the intent declared in the first
        // case is reused by later cases because all cases share one switch scope.
        switch (v.getId()) {
            case R.id.car_prove:
                Intent intent = new Intent(getActivity(), VehicleApproveAct.class);
                startActivity(intent);
                break;
            case R.id.user_info:
            case R.id.user_prove:
                intent = new Intent(getActivity(), DriverApproveAct.class);
                startActivity(intent);
                break;
            case R.id.user_vehicle:
                intent = new Intent(getActivity(), MySbdVehicleSourceListAct.class);
                startActivity(intent);
                break;
            case R.id.user_wallet:
                intent = new Intent(getActivity(), MyWalletAct.class);
                startActivity(intent);
                break;
            case R.id.user_service:
                intent = new Intent(getActivity(), ServiceCenterAct.class);
                startActivity(intent);
                break;
            case R.id.user_setting:
                intent = new Intent(getActivity(), SettingAct.class);
                startActivity(intent);
                break;
            case R.id.user_invent:
                intent = new Intent(getActivity(), InventFriendAct.class);
                startActivity(intent);
                break;
        }
    }
}
