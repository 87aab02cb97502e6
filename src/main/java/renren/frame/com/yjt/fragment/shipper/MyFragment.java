/*
 * Shows the shipper's personal center: a header with name and avatar, and rows that each open one
 * screen (profile, my posts, invite, service, wallet, settings, messages). onCreateView inflates
 * and binds. onViewCreated only fills injected services; the header and click wiring happen in
 * init, which onResume calls. So each time the fragment resumes, the stored nickname and avatar
 * path are read again from SPUtils and shown.
 */
package renren.frame.com.yjt.fragment.shipper;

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
import renren.frame.com.yjt.activity.common.PushMessageListAct;
import renren.frame.com.yjt.activity.common.ServiceCenterAct;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.shipper.MySbdGoodsSourceListAct;
import renren.frame.com.yjt.activity.shipper.ShipperHeadAct;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 货主个人中心
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {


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
    @BindView(R.id.image_goods)
    ImageView imageGoods;
    @BindView(R.id.user_goods)
    RelativeLayout userGoods;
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
    @BindView(R.id.image_setting)
    ImageView imageSetting;
    @BindView(R.id.user_setting)
    RelativeLayout userSetting;
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Inflated root, kept so onResume can hand it to init.
     */
    private View view;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Nickname copied from SPUtils key "user_nickname" on each init.
     */
    private String shipperName = "";
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.user_message)
    RelativeLayout userMessage;
    /**
     * Avatar path copied from SPUtils key "user_img" on each init; it is appended to a fixed host
     * prefix to form the image URL.
     */
    private String userImage = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No view setup happens here; init runs from onResume instead, which also follows every
        // return from another screen.
        InjectSrvProcessor.process(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Can run many times: setText and setOnClickListener replace earlier values, so repeated
     * resumes do not stack listeners.
     */
    private void init(View view) {
        headerText.setText("我的");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setVisibility(View.GONE);
        userInfo.setOnClickListener(this);
        userGoods.setOnClickListener(this);
        userInvent.setOnClickListener(this);
        userService.setOnClickListener(this);
        userWallet.setOnClickListener(this);
        userSetting.setOnClickListener(this);
        userMessage.setOnClickListener(this);
        shipperName = SPUtils.getString(this.getActivity(), "user_nickname");
        userImage = SPUtils.getString(this.getActivity(), "user_img");
        userName.setText(shipperName);
        // Glide shows R.mipmap.timg while loading and R.mipmap.header if the load fails, and
        // center-crops the result into imageUser.
        Glide.with(getActivity()).load("https://203.0.113.10/" + userImage).error(R.mipmap.header).dontTransform().dontAnimate().placeholder(R.mipmap.timg).centerCrop().into(imageUser);
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onClick(View view) {
        // Each row id starts one activity with no extras; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.user_info://基本信息
                Intent intent = new Intent(getActivity(), ShipperHeadAct.class);
                startActivity(intent);
                break;
            case R.id.user_goods://我的发布
                Intent intent1 = new Intent(getActivity(), MySbdGoodsSourceListAct.class);
                startActivity(intent1);
                break;
            case R.id.user_service://客服
                Intent intent2 = new Intent(getActivity(), ServiceCenterAct.class);
                startActivity(intent2);
                break;
            case R.id.user_wallet://钱包
                Intent intent3 = new Intent(getActivity(), MyWalletAct.class);
                startActivity(intent3);
                break;
            case R.id.user_setting://设置
                Intent intent4 = new Intent(getActivity(), SettingAct.class);
                startActivity(intent4);
                break;
            case R.id.user_invent://邀请好友
                Intent intent5 = new Intent(getActivity(), InventFriendAct.class);
                startActivity(intent5);
                break;
            case R.id.user_message://消息
                Intent intent6 = new Intent(getActivity(), PushMessageListAct.class);
                startActivity(intent6);
                break;


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads name and avatar and rewires clicks on every resume; view must already be set,
        // which onCreateView does before any resume.
        init(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only calls super, so showing the fragment again through show/hide does not refresh the
        // header; only onResume does.
        super.onHiddenChanged(hidden);

    }
}
