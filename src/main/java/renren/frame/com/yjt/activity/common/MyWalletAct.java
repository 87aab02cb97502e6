/*
 * Wallet screen that shows the balance, frozen amount, credit level, score, order count and
 * verification state of the user whose token and id are stored. It also links to recharge, bank
 * account, account changes, withdrawal and record screens. Every resume reads the token, user type
 * and user id from SPUtils and asks UserInfoNet for the user info behind a loading dialog.
 * getUserInfo closes that dialog and fills in the views. Only the recharge screen receives data:
 * the account id taken from that result.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.UserInfoBean;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class MyWalletAct extends BaseActivity implements View.OnClickListener{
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
    @BindView(R.id.my_info)
    RelativeLayout myInfo;
    @BindView(R.id.image_rechange)
    ImageView imageRechange;
    @BindView(R.id.image_cash_account)
    ImageView imageCashAccount;
    @BindView(R.id.image_account_change)
    ImageView imageAccountChange;
    @BindView(R.id.image_apply_cash)
    ImageView imageApplyCash;
    @BindView(R.id.image_cash_record)
    ImageView imageCashRecord;
    @BindView(R.id.image_score_record)
    ImageView imageScoreRecord;
    @BindView(R.id.rv_rechange)
    RelativeLayout rvRechange;
    @BindView(R.id.rv_cash_account)
    RelativeLayout rvCashAccount;
    @BindView(R.id.rv_account_change)
    RelativeLayout rvAccountChange;
    @BindView(R.id.rv_apply_cash)
    RelativeLayout rvApplyCash;
    @BindView(R.id.rv_cash_record)
    RelativeLayout rvCashRecord;
    @BindView(R.id.rv_score_record)
    RelativeLayout rvScoreRecord;
    @BindView(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @BindView(R.id.tv_rechange)
    TextView tvRechange;
    @BindView(R.id.tv_cash_account)
    TextView tvCashAccount;
    @BindView(R.id.tv_account_change)
    TextView tvAccountChange;
    @BindView(R.id.tv_apply_cash)
    TextView tvApplyCash;
    @BindView(R.id.tv_cash_record)
    TextView tvCashRecord;
    @BindView(R.id.tv_score_record)
    TextView tvScoreRecord;
    @BindView(R.id.approve_state)
    TextView approveState;
    @BindView(R.id.title_count)
    TextView titleCount;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.freeze_account)
    TextView freezeAccount;

    @InjectSrv(UserInfoNet.class)
    private UserInfoNet userInfoNet;

    private UserInfoBean entity;
    private String token="";
    private String userType="";
    private String userId="";
    /**
     * Stays empty until the user info loads, so opening recharge before then passes an empty
     * account id.
     */
    private String accountId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_act);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the amounts after returning from the screens opened
        // here.
        showData();
    }

    /**
     * Registers this activity for the back button and the six entry rows, and hides the header's
     * right-side area.
     */
    private void init(){
        headerText.setText("我的钱包");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        rvRechange.setOnClickListener(this);
        rvCashAccount.setOnClickListener(this);
        rvAccountChange.setOnClickListener(this);
        rvApplyCash.setOnClickListener(this);
        rvCashRecord.setOnClickListener(this);
        rvScoreRecord.setOnClickListener(this);
    }

    /**
     * userType is read here and later decides which count getUserInfo shows.
     */
    private void showData(){
        token = SPUtils.getString(MyWalletAct.this, "token");
        userType = SPUtils.getString(MyWalletAct.this, "user_type");
        userId = SPUtils.getString(MyWalletAct.this, "user_id");
        // getUserInfo closes the dialog whatever the outcome, including a null result.
        showLoadingDialog("请稍候");
        userInfoNet.getUserInfo(token,userId);
    }

    /**
     * Success fills the views from ret.data. Any failure shows the server's text or a default
     * message and leaves the earlier values on screen.
     */
    public void getUserInfo(CommonRet<UserInfoBean> ret){
        closeLoading();
        if(ret!=null && ret.success==true){
            entity = ret.data;
            String accountId1 = CommonUtil.StringValueOf(ret.data.getAccount_id());
            accountId = accountId1;
            String balance = CommonUtil.StringValueOf(ret.data.getAccount());
            String freeze = CommonUtil.StringValueOf(ret.data.getFreeze_account());
            account.setText(balance);
            freezeAccount.setText(freeze);
            credit.setText(CommonUtil.StringValueOf(ret.data.getCredit_level_name()));
            score.setText(CommonUtil.StringValueOf(ret.data.getScore()));
            String driverCount = CommonUtil.StringValueOf(ret.data.getDriver_order_count());
            String ownerCount = CommonUtil.StringValueOf(ret.data.getOwner_order_count());
            // User type "1" shows the owner order count under its label, and "3" shows the driver
            // order count; any other type leaves the label and count as they were.
            if(userType.equals("1")){
                titleCount.setText("货主发货数");
                count.setText(ownerCount);
            }else if(userType.equals("3")){
                titleCount.setText("司机接单数");
                count.setText(driverCount);
            }
            String aprove = CommonUtil.StringValueOf(ret.data.getApprove_state());
            String approveText;
            // Approval codes 1 to 4 map to not verified, in review, verified and failed. Any other
            // value shows an unknown-state label.
            if(aprove.equals("1")){
                approveText = "未认证";
            }else if(aprove.equals("2")){
                approveText = "认证中";
            }else if(aprove.equals("3")){
                approveText = "认证成功";
            }else if(aprove.equals("4")){
                approveText = "认证失败";
            }else{
                approveText = "未知状态";
            }
            approveState.setText(approveText);
        } else {
            QMUITipDialogUtils.fail(MyWalletAct.this, ret != null ? ret.text : "加载失败");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back button closes this screen. The other entries open screens on top of
            // it, and returning to this screen triggers a reload through onResume.
            case R.id.header_left_image:
                finish();
                break;
            case R.id.rv_rechange:
                // The intent variable declared here is reused by the later cases, because all
                // cases of a switch share one scope.
                Intent intent = new Intent(this, AccountRechargeAct.class);
                intent.putExtra("account_id",accountId);
                startActivity(intent);
                break;
            case R.id.rv_cash_account:
                intent = new Intent(this, CashBankAct.class);
                startActivity(intent);
                break;
            case R.id.rv_account_change:
                intent = new Intent(this, AccountChangeAct.class);
                startActivity(intent);
                break;
            case R.id.rv_apply_cash:
                intent = new Intent(this, CashApplyAct.class);
                startActivity(intent);
                break;
            case R.id.rv_cash_record:
                intent = new Intent(this, CashRecordAct.class);
                startActivity(intent);
                break;
            case R.id.rv_score_record:
                intent = new Intent(this, ScoreChangeAct.class);
                startActivity(intent);
                break;
        }
    }
}
