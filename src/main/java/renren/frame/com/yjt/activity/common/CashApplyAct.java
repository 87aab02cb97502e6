/*
 * Lets the user request a cash withdrawal. init reads the token, user id and area through SPUtils,
 * wires the header, account row, save and cancel, and asks UserInfoNet for the account list.
 * listCashAccount turns the returned accounts into display names, the account row opens a menu of
 * those names, and selectCashAccount stores the chosen name and looks up its id. Save runs
 * checkData first and then sends the amount with that id through UserInfoNet.cashApply. The
 * cashApply method here reports the outcome and closes the screen on success.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libframe.utils.StringUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.ArrayList;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CashAccountBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class CashApplyAct extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.image_cash_account)
    ImageView imageCashAccount;
    @BindView(R.id.tv_cash_account)
    TextView tvCashAccount;
    @BindView(R.id.cash_account)
    TextView cashAccount;
    @BindView(R.id.image_cash_amount)
    ImageView imageCashAmount;
    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.cash_amount)
    EditText cashAmount;
    @BindView(R.id.rv_cash_account)
    RelativeLayout rvCashAccount;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.save)
    TextView save;
    @InjectSrv(UserInfoNet.class)
    private UserInfoNet userInfoNet;
    /**
     * Session values read once in init and passed to the requests; each defaults to an empty
     * string.
     */
    private String token="";
    private String userId="";
    private String areaId="";
    /**
     * Id of the chosen account, set only by selectCashAccount; it stays empty until a menu choice
     * matches an account.
     */
    private String cashAccountId="";
    /**
     * Menu position to preselect. -1 means no preselection, and once a position is matched it
     * keeps that value.
     */
    private int cashAccountIndex=-1;
    /**
     * cashAccunts and cashAccountNames are kept parallel: name i is built from account i as
     * account_name(account_number).
     */
    List<CashAccountBean> cashAccunts=new ArrayList<>();
    List<String> cashAccountNames=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_apply_act);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        token = SPUtils.getString(this,
                "token");
        userId= SPUtils.getString(this,"user_id");
        areaId= SPUtils.getString(this,"app_area");
        headerText.setText("提现申请");
        headerRightText1.setVisibility(LinearLayout.GONE);
        headerLeftImage.setOnClickListener(this);
        save.setOnClickListener(this);
        cancel.setOnClickListener(this);
        rvCashAccount.setOnClickListener(this);
        // The account list is requested when the screen opens so the menu can have entries by the
        // time the user taps the account row.
        userInfoNet.listCashAccount(token,userId,20,1);
    }

    /**
     * An empty or null list only shows a hint, so the menu later opens with no entries.
     */
    public void listCashAccount(CommonRet<List<CashAccountBean>> ret) {
        // Closes any loading dialog first, whatever the result.
        closeLoading();
        if (null != ret && ret.success) {
            cashAccunts = ret.data;
            if (cashAccunts == null) {
                QMUITipDialogUtils.info(this, "请先设置提现账户");
            } else if (cashAccunts.size() == 0) {
                QMUITipDialogUtils.info(this, "请先设置提现账户");
            } else {
                String name;
                // For example, an account named "Savings" with number "1234" becomes
                // "Savings(1234)". The same format is rebuilt in checkDialogShow and
                // selectCashAccount to match names back to accounts, so all three must stay
                // identical.
                for (CashAccountBean bean : cashAccunts) {
                    name = bean.getAccount_name() + "(" + bean.getAccount_number() + ")";
                    cashAccountNames.add(name);
                }
            }
        } else {
            // A null response shows a generic load-failure message; otherwise the server's text is
            // shown.
            QMUITipDialogUtils.fail(CashApplyAct.this,ret != null ? ret.text : "加载失败");
        }
    }


    /**
     * Preselects the entry that matches the account already shown in the row, by rebuilding each
     * account's display name and comparing it with the row text.
     */
    private void checkDialogShow() {
        String[] items = new String[cashAccountNames.size()];
        cashAccountNames.toArray(items);
        String name;
        String cashAccount1=cashAccount.getText().toString().trim();
        if (!cashAccount1.equals("")){
            for (int i=0;i<cashAccunts.size();i++){
                name=cashAccunts.get(i).getAccount_name() + "(" + cashAccunts.get(i).getAccount_number() + ")";
                if (cashAccount1.equals(name)){
                    cashAccountIndex=i;
                    break;
                }
            }
        }
        // selectCashAccount is named here only as a string, so the compiler will not catch a
        // rename of that method.
        QMUIDialogUtils.MenuDialog(this,items,this, "selectCashAccount", cashAccountIndex);
    }

    public void selectCashAccount(String name){
        // An empty selection is ignored. If two accounts share a display name, the first matching
        // account's id is taken.
        if (!name.equals("")){
            cashAccount.setText(name);
            for (int i=0;i<cashAccunts.size();i++){
                String name1=cashAccunts.get(i).getAccount_name() + "(" + cashAccunts.get(i).getAccount_number() + ")";
                if (name.equals(name1)){
                    cashAccountId=cashAccunts.get(i).getId();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
            case R.id.cancel:
                finish();
                break;
            case R.id.rv_cash_account:
                checkDialogShow();
                break;
            case R.id.save:
                // Nothing is sent unless both the account and the amount are filled in.
                if (checkData())
                    save();
                break;
            default:
                break;
        }
    }

    /**
     * Only checks that both fields are non-empty after trimming; apart from that, the amount is
     * sent as typed.
     */
    private boolean checkData(){
        boolean success=false;
        if (StringUtils.isEmpty(cashAccount.getText().toString().trim())){
            QMUITipDialogUtils.info(CashApplyAct.this,"请选择提现账户");
        }else if (StringUtils.isEmpty(cashAmount.getText().toString().trim())){
            QMUITipDialogUtils.info(CashApplyAct.this,"请输入提现金额");
        }else {
            success=true;
        }
        return success;
    }

    private void save(){
        showLoadingDialog("正在保存");
        // The amount is sent as the trimmed text of the input field.
        userInfoNet.cashApply(token,userId,areaId, cashAmount.getText().toString().trim(),cashAccountId,"1");
    }

    /**
     * On success the user is told the request awaits review and the screen closes. On failure the
     * screen stays open so the user can try again.
     */
    public void cashApply(CommonRet ret){
        closeLoading();
        if (null != ret && ret.success) {
            ToastUtils.s("保存成功,请等待审核");
            finish();
        } else {
            QMUITipDialogUtils.fail(CashApplyAct.this,ret != null ? ret.text : "保存失败");
        }
    }
}
