/*
 * Builds the account "more" screen: on creation it reads the stored token, the installed version
 * and a message-list flag, hides the version row, and hides the message row unless the flag allows
 * it. Each resume re-attaches click listeners and reloads the nickname and avatar from
 * preferences. Clicks either open another activity or show a yes/no dialog that names one of this
 * fragment's methods (cancelUserFn, exitApp, exitAppReturnLogin) as the confirm action. A version
 * reply to getAppVersion stores the bean and makes the version row clickable, which opens the
 * update dialog. The helpers below that dialog check notification permission before starting a
 * background download service.
 */
package renren.frame.com.yjt.urgency.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.SettingAct;
import renren.frame.com.yjt.activity.shipper.ShipperHeadAct;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.BaseNet;
import renren.frame.com.yjt.urgency.activity.EmerAddressListAct;
import renren.frame.com.yjt.urgency.activity.EmerLoginAct;
import renren.frame.com.yjt.urgency.activity.EmerMainAct;
import renren.frame.com.yjt.urgency.activity.EmerMessageManageListAct;
import renren.frame.com.yjt.urgency.activity.EmerPrivacyAct;
import renren.frame.com.yjt.urgency.activity.EmerResetPwdAct;
import renren.frame.com.yjt.urgency.entity.AppVersionBean;
import renren.frame.com.yjt.urgency.net.AppVersionNet;
import renren.frame.com.yjt.utils.CircleImageView;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.DensityUtils;
import renren.frame.com.yjt.utils.PackageUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;
import renren.frame.com.yjt.utils.UpdateIntentService;
import renren.frame.com.yjt.utils.VersionUtil;

public class EmerMoreFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.image_user)
    CircleImageView imageUser;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.image_goods)
    ImageView imageGoods;
    @BindView(R.id.rl_phone)
    LinearLayout rlPhone;
    @BindView(R.id.image_invent)
    ImageView imageInvent;
    @BindView(R.id.rl_pwd)
    LinearLayout rlPwd;
    @BindView(R.id.image_wallet)
    ImageView imageWallet;
    @BindView(R.id.rl_setting)
    LinearLayout rlSetting;
    @BindView(R.id.image_service)
    ImageView imageService;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.image_unlogin)
    ImageView imageUnlogin;
    @BindView(R.id.rl_unlogin)
    LinearLayout rlUnlogin;
    @BindView(R.id.image_version)
    ImageView imageVersion;
    @BindView(R.id.rl_version)
    LinearLayout rlVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.v_version)
    View vVersion;
    @BindView(R.id.rl_cancel_user)
    LinearLayout rlCancelUser;
    @BindView(R.id.rl_message_manage)
    LinearLayout rlMessageManage;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    /**
     * Both services stay null until InjectSrvProcessor.process runs in onViewCreated.
     */
    @InjectSrv(AppVersionNet.class)
    private AppVersionNet appVersionNet;
    @InjectSrv(BaseNet.class)
    private BaseNet baseNet;

    /**
     * Holds the binding returned in onCreateView; onDestroyView releases it exactly once.
     */
    private Unbinder unbinder;
    /**
     * Root view is kept so onResume can hand it to init.
     */
    private View view;
    private String shipperName = "";
    private String userImage = "";
    /**
     * Read once at creation and later sent with the cancel-user request.
     */
    private String token = "";
    private String versionName;
    /**
     * Installed version code, compared as an int against the server's inner version.
     */
    private int versionCode;
    private String appMsgListFlag;
    /**
     * Assigned only when the server reports a newer inner version, and read when the version row
     * is clicked.
     */
    private AppVersionBean dataBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.emer_more_fragment, null);
        // Binding must happen before any bound field is used below.
        unbinder = ButterKnife.bind(this, view);
        token = SPUtils.getString(getActivity(), "token");
        versionName = PackageUtils.getVersionName(getActivity());
        versionCode = PackageUtils.getVersionCode(getActivity());
        vVersion.setVisibility(View.GONE);//屏蔽版本升级功能
        rlVersion.setVisibility(View.GONE);
        appMsgListFlag = CommonUtil.StringValueOf(SPUtils.getString(getActivity(), "app_msg_list_flag"));
        // Any stored value other than "1", including an empty one, hides the message-management
        // row.
        if (!appMsgListFlag.equals("1")) rlMessageManage.setVisibility(View.GONE);
        return view;
    }

    /**
     * 获取appVersion返回
     *
     * @param ret
     */
    public void getAppVersion(CommonRet<AppVersionBean> ret) {
        // The inner version arrives as a string and is parsed as an int, so a non-numeric value
        // throws NumberFormatException; for example, "12" against an installed 11 marks a new
        // version and makes the row clickable, while "11" only sets the up-to-date text.
        String version = ret.data.getApp_inner_version();
        if (Integer.parseInt(version) > versionCode) {
            tvVersion.setText("当前版本:" + versionName + " (有新版本)");
            dataBean = ret.data;

            // The listener is attached only here, after dataBean is set, so the version row's
            // click never reaches showDialog with a null bean.
            rlVersion.setOnClickListener(this);
        } else {
            tvVersion.setText("当前版本:" + versionName + " (已是最新版本)");
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Service injection runs here, after the view exists, rather than in onCreateView.
        InjectSrvProcessor.process(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running init on every resume refreshes the nickname and avatar after returning from
        // other screens; re-setting a listener replaces the previous one.
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field; a second call would throw from the binding class.
        unbinder.unbind();
    }

    private void init(View view) {
        userInfo.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlExit.setOnClickListener(this);
        rlPwd.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlUnlogin.setOnClickListener(this);
        rlCancelUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        rlMessageManage.setOnClickListener(this);
        shipperName = SPUtils.getString(getActivity(), "user_nickname");
        userImage = SPUtils.getString(getActivity(), "user_img");
        userName.setText(shipperName);
        // The avatar URL is the stored user_img path appended to a fixed base; the placeholder
        // shows while loading and the header image on failure.
        Glide.with(getActivity()).load("https://203.0.113.10/" + userImage)//图片的url地址
                .error(R.mipmap.header)
                .dontTransform()
                .dontAnimate()
                .placeholder(R.mipmap.timg)
                .centerCrop()   //图片缩放的方式
                .into(imageUser);
    }

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel_user:
                // The confirm action is given as a method name on this fragment; rl_exit and
                // rl_unlogin show the same prompt, but exitApp kills the process while
                // exitAppReturnLogin goes back to login.
                QMUIDialogUtils.MsgYesNoDialog(getActivity(), "确定要注销用户吗？", this, "cancelUserFn");
                break;
            case R.id.rl_exit:
                QMUIDialogUtils.MsgYesNoDialog(getActivity(), "确定要退出吗？", this, "exitApp");
                break;
            case R.id.rl_message_manage:
                //跳去消息管理列表界面
                Intent messageManageIntent = new Intent(getActivity(), EmerMessageManageListAct.class);
                startActivity(messageManageIntent);
                break;
            case R.id.rl_phone:
                //通讯录
                Intent addressIntent = new Intent(getActivity(), EmerAddressListAct.class);
                startActivity(addressIntent);
                break;
            case R.id.rl_pwd:
                //修改密码
                Intent resetPwdIntent = new Intent(getActivity(), EmerResetPwdAct.class);
                startActivity(resetPwdIntent);
                break;
            case R.id.rl_setting:
                //跳去APP设置界面
                Intent settingIntent = new Intent(getActivity(), SettingAct.class);
                startActivity(settingIntent);
                break;
            case R.id.rl_unlogin:
                QMUIDialogUtils.MsgYesNoDialog(getActivity(), "确定要退出吗？", this, "exitAppReturnLogin");
                break;
            case R.id.rl_version:
                showDialog(dataBean);
                break;
            case R.id.tv_privacy:
                //跳去隐私保护界面
                Intent privacyIntent = new Intent(getActivity(), EmerPrivacyAct.class);
                startActivity(privacyIntent);
                break;
            case R.id.user_info:
                //跳去个人信息界面
                Intent headIntent = new Intent(getActivity(), ShipperHeadAct.class);
                startActivity(headIntent);
                break;
        }
    }

    /**
     * 退出APP回到登录页面
     */
    public void exitAppReturnLogin() {
        // Only the stored password is cleared, while the token and nickname stay; the main
        // activity is finished through its static instance after login is started.
        SPUtils.put(getActivity(), "user_pwd", "");
        startActivity(new Intent(getActivity(), EmerLoginAct.class));
        EmerMainAct.instance.finish();
    }

    /**
     * 注销用户
     */
    public void cancelUserFn() {
        // The reply comes back in cancelUser.
        baseNet.cancelUser(token);
    }

    /**
     * 注销用户返回
     */
    public void cancelUser(CommonRet ret) {
        // The loading indicator closes first whatever the outcome; a null reply shows nothing, a
        // failed one shows the server text, and success reuses the logout path.
        closeLoading();
        if (null == ret || !ret.success) {
            if (ret != null) {
                ToastUtils.s(ret.text);
            }
        } else {
            ToastUtils.s("用户注销成功");
            exitAppReturnLogin();
        }
    }

    /**
     * 退出app
     */
    public void exitApp() {
        // Ends the whole process at once without finishing activities.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void showDialog(AppVersionBean bean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.update_dialog, null);
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView newVwesion = (TextView) view.findViewById(R.id.new_version);
        TextView nowVwesion = (TextView) view.findViewById(R.id.now_version);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView sure = (TextView) view.findViewById(R.id.dialog_confirm_sure);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_confirm_cancle);
        LinearLayout llUpdate = (LinearLayout) view.findViewById(R.id.ll_update);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
        // When the server version is newer, the dialog cannot be dismissed by back or outside
        // taps, its cancel button finishes the main activity and confirm only dismisses; otherwise
        // it shows version details and release notes.
        if (versionCode < Integer.parseInt(bean.getApp_inner_version())) {
            mDialog.setCancelable(false);
            llUpdate.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            title.setText("提示");
            cancel.setText("退出APP");
            cancel.setOnClickListener(
                    v -> {
                        EmerMainAct.instance.finish();
                        mDialog.dismiss();
                    }
            );
            sure.setOnClickListener(v -> mDialog.dismiss());
        } else {
            mDialog.setCancelable(true);
            llUpdate.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
            newVwesion.setText("最新版本：" + bean.getApp_version());
            nowVwesion.setText("当前版本：" + versionName);
            content.setText("更新内容：\n" + CommonUtil.StringValueOf(bean.getApp_remark()));
            cancel.setText("取消");
            title.setText("发现新版本");
            cancel.setOnClickListener(v -> mDialog.dismiss());
            sure.setOnClickListener(v -> {
                // VersionUtil gets the current activity before the permission check, and the
                // dialog closes only when that check returns true.
                VersionUtil.recieveActivity = getActivity();
                boolean isPermit = VersionUtil.getPersimmionsRsult();
                if (isPermit) {
                    mDialog.dismiss();
                }
            });
        }
        // Window attributes are read after show; the final width is screen width minus 40dp, e.g.
        // 1080px minus a 120px conversion gives 960px.
        mDialog.show();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(getActivity(), 100);
        params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(getActivity(), 40);
        mDialog.getWindow().setAttributes(params);
        mDialog.setView(view, 0, 0, 0, 0);
    }

    /**
     * 更新前置工作
     *
     * @param downUrl
     */
    private void beforeUpdateWork(String downUrl) {
        // With notifications off the user is asked first; otherwise the download starts directly.
        if (!isEnableNotification()) {
            showNotificationAsk(downUrl);
        } else {
            toIntentServiceUpdate(downUrl);
        }
    }

    /**
     * 提示设置通知权限
     *
     * @param downUrl
     */
    private void showNotificationAsk(String downUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("通知权限");
        dialog.setMessage("打开通知权限");
        // Confirm opens app settings, skip starts the download anyway, and close only dismisses.
        dialog.setPositiveButton("确定", (positiveDialog, which) -> {
            toSetting();
        });
        dialog.setNeutralButton("跳过", (neutralDialog, which) -> {
            toIntentServiceUpdate(downUrl);
        });
        dialog.setNegativeButton("关闭", (negativeDialog, which) -> {

        });
        dialog.show();
    }

    private void toSetting() {
        try {
            Intent localIntent = new Intent();
            // NEW_TASK is added to the intent; any exception while starting settings is swallowed,
            // so failure just does nothing.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(localIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 通过service开启，后台下载升级更新
     *
     * @param downUrl
     */
    private void toIntentServiceUpdate(String downUrl) {
        // The download itself is delegated to UpdateIntentService through its action plus the
        // "name" and "downUrl" extras.
        Intent updateIntent = new Intent(getActivity(), UpdateIntentService.class);
        updateIntent.setAction("renren.frame.com.yjt.action.UPDATE");
        updateIntent.putExtra("name", "yjt");
        updateIntent.putExtra("downUrl", downUrl);
        getActivity().startService(updateIntent);
    }

    /**
     * 是否开启了通知权限
     *
     * @return
     */
    private boolean isEnableNotification() {
        // Defaults to true, so if the check throws, notifications count as enabled and the
        // download starts without asking.
        boolean ret = true;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(getActivity());
            ret = manager.areNotificationsEnabled();
        } catch (Exception e) {
        }
        return ret;
    }

}
