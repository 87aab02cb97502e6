/*
 * Form for adding or editing one cash account. onCreate reads the "bean" and "optFlag" extras sent
 * by CashBankAct, fills the fields only when optFlag is "update", and reads the token, user ID and
 * area from SPUtils. Save validates the three required fields, copies the form into the bean
 * (creating one when adding) and sends it with saveCashAccount. The saveCashAccount(CommonRet)
 * method closes the screen on success, after which the list screen reloads on resume.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CashAccountBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class CashBankUpdateAct extends BaseActivity implements View.OnClickListener{

   @BindView(R.id.header_left_image)
   LinearLayout headerLeftImage;
   @BindView(R.id.header_text)
   TextView     headerText;
   @BindView(R.id.search)
   ImageView    search;
   @BindView(R.id.header_right_text)
   TextView     headerRightText;
   @BindView(R.id.header_right_text1)
   LinearLayout headerRightText1;
   @BindView(R.id.image_account_type)
   ImageView    imageAccountType;
   @BindView(R.id.tv_account_type)
   TextView     tvAccountType;
   @BindView(R.id.account_type)
   TextView     accountType;
   @BindView(R.id.image_bank_name)
   ImageView    imageBankName;
   @BindView(R.id.tv_bank_name)
   TextView     tvBankName;
   @BindView(R.id.bank_name)
   EditText     bankName;
   @BindView(R.id.image_account_name)
   ImageView    imageAccountName;
   @BindView(R.id.tv_account_name)
   TextView     tvAccountName;
   @BindView(R.id.account_name)
   EditText     accountName;
   @BindView(R.id.image_account_number)
   ImageView    imageAccountNumber;
   @BindView(R.id.tv_account_number)
   TextView     tvAccountNumber;
   @BindView(R.id.account_number)
   EditText     accountNumber;
   @BindView(R.id.image_remark)
   ImageView    imageRemark;
   @BindView(R.id.tv_remark)
   TextView     tvRemark;
   @BindView(R.id.remark)
   EditText     remark;
   @BindView(R.id.cancel)
   TextView     cancel;
   @BindView(R.id.save)
   TextView     save;

   @InjectSrv(UserInfoNet.class)
   private UserInfoNet userInfoNet;
   private String token = "";
   private String userId = "";
   /**
    * Read from the "app_area" preference and sent with the save request.
    */
   private String areaId = "";

   /**
    * Null when adding, since CashBankAct sends no bean then; save creates it.
    */
   private CashAccountBean entity;
   private String optFlag = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.cash_bank_update_act);
      ButterKnife.bind(this);
      // Read before init so that showData and save can use it.
      entity = (CashAccountBean)getIntent().getSerializableExtra("bean");
      optFlag = CommonUtil.StringValueOf(getIntent().getStringExtra("optFlag"));
      init();
      // Any other optFlag, including "add", leaves the form blank.
      if (optFlag.equals("update")){
         showData(entity);
      }
   }

   /**
    * Credentials are read once here, unlike the list screen, which rereads them on every resume.
    */
   private void init() {
      token = SPUtils.getString(this, "token");
      userId = SPUtils.getString(this,"user_id");
      areaId = SPUtils.getString(this,"app_area");

      headerText.setText("提现账户设置");
      headerRightText1.setVisibility(View.GONE);
      headerLeftImage.setOnClickListener(this);
      save.setOnClickListener(this);
      cancel.setOnClickListener(this);
   }

   private void showData(CashAccountBean bean){
      accountName.setText(bean.getAccount_name());
      accountNumber.setText(bean.getAccount_number());
      bankName.setText(bean.getBank_name());
      remark.setText(bean.getRemark());
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()){
         case R.id.header_left_image:
            finish();
            break;
         case R.id.cancel:
            finish();
            break;
         case R.id.save:
            if (checkData()){
               save();
            }
            break;
      }
   }

   /**
    * Fields are checked in the order bank name, account name, account number, after trimming; only
    * the first blank one is reported, so a form with every field blank shows just the bank-name
    * tip. Remark is optional.
    */
   private boolean checkData() {
      boolean isCheck = false;
      if (bankName.getText().toString().trim().equals("")){
         QMUITipDialogUtils.info(this,"请输入银行名称");
      }else if (accountName.getText().toString().trim().equals("")){
         QMUITipDialogUtils.info(this,"请输入账户名称");
      }else if (accountNumber.getText().toString().trim().equals("")){
         QMUITipDialogUtils.info(this,"请输入银行账号");
      }else {
         isCheck = true;
      }
      return isCheck;
   }

   private void save() {

      // Adding starts from a fresh bean; editing overwrites the passed bean's fields and keeps its
      // id.
      if (entity == null){
         entity = new CashAccountBean();
      }
      // The account type is fixed to "1" whatever the accountType view shows.
      entity.setAccount_type("1");
      entity.setBank_name(bankName.getText().toString().trim());
      entity.setAccount_number(accountNumber.getText().toString().trim());
      entity.setAccount_name(accountName.getText().toString().trim());
      entity.setRemark(remark.getText().toString().trim());

      // The same request serves add and edit; only the id taken from the bean differs.
      String id = CommonUtil.StringValueOf(entity.getId());
      // Values come from the bean just filled, in the parameter order saveCashAccount expects; the
      // two literals are passed as fixed values.
      userInfoNet.saveCashAccount(token,id,entity.getAccount_type(),userId,areaId,entity.getAccount_name(),entity.getAccount_number(),
              entity.getBank_name(),"0","",entity.getRemark());
   }

   public void saveCashAccount(CommonRet ret){
      // Clears any loading dialog before reporting.
      closeLoading();
      if  (ret != null && ret.success){
         ToastUtils.s("保存成功");
         // Closing returns to CashBankAct, whose onResume reloads the list.
         finish();
      }else if (ret != null) {
         QMUITipDialogUtils.fail(this,ret.text);
      }
   }
}
