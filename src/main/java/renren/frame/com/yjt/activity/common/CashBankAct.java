/*
 * Lists the user's cash accounts in a pull-to-refresh, paged list and starts add, edit and delete
 * actions. onResume reads the token and user ID from SPUtils and requests page 1, and refresh and
 * load-more gestures request pages through loadData. The public listCashAccount and
 * deleteCashAccount methods take the CommonRet results and update the adapter, the empty view and
 * the spinner. Adding and editing both open CashBankUpdateAct, told apart by the optFlag extra;
 * deleting is confirmed first and reloads page 1 on success.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.adapter.CashBankAdapter;
import renren.frame.com.yjt.entity.CashAccountBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.logic.OnCashAccountLogic;
import renren.frame.com.yjt.net.UserInfoNet;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class CashBankAct extends BaseActivity implements View.OnClickListener,OnCashAccountLogic{

   @BindView(R.id.header_left_image)
   LinearLayout                 headerLeftImage;
   @BindView(R.id.header_text)
   TextView                     headerText;
   @BindView(R.id.search)
   ImageView                    search;
   @BindView(R.id.header_right_text)
   TextView                     headerRightText;
   @BindView(R.id.header_right_text1)
   LinearLayout                 headerRightText1;
   @BindView(R.id.refreshLayout)
   ExSwipeRefreshLayout         refreshLayout;
   @BindView(android.R.id.list)
   ListView                     list;

   @BindView(R.id.emptyImg)
   ImageView                    emptyImg;
   @BindView(R.id.emptyText)
   TextView                     emptyText;
   @BindView(R.id.emptyView)
   LinearLayout                 emptyView;

   private                      CashBankAdapter mAdapter;
   EmptyViewUtils               eu;
   @InjectSrv(UserInfoNet.class) private UserInfoNet   userInfoNet;
   /**
    * Empty until onResume reads them; onCreate sends no request, so every request uses the values
    * from the latest resume.
    */
   private                      String               token               = "";
   private                      String               userId              = "";

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_score_change);
      ButterKnife.bind(this);
      init();
   }

   private void init() {
      headerText.setText("提现账户");
      headerRightText.setText("添加");
      headerRightText.setOnClickListener(this);
      headerLeftImage.setOnClickListener(this);

      refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
      refreshLayout.setup(list);
      eu = new EmptyViewUtils(this);

      list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
      list.setDividerHeight(ImageUtils.dip2px(this, 1));

      // Pages count from 1, matching the loadData(1) calls on refresh and resume.
      refreshLayout.configInitPageNum(1);
      refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh(ExSwipeRefreshLayout view) {
            loadData(1);
         }
      });
      refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
         @Override
         public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
            loadData(currenPage);
         }
      });

      if (mAdapter == null){
         mAdapter = new CashBankAdapter(this,this);
      }
      list.setAdapter(mAdapter);

      ItemListener itemListener = new ItemListener();
      list.setOnItemClickListener(itemListener);
   }

   private void loadData(int pageNo) {
      userInfoNet.listCashAccount(token,userId,10,pageNo);
   }

   public void listCashAccount(CommonRet<List<CashAccountBean>> ret){
      if (ret != null && ret.success){
         // Taken before the new data goes in so the load-more check can tell whether rows were
         // added.
         int count = mAdapter.getCount();
         mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
         if(refreshLayout.isLoadMore()){
            // More pages are assumed only if rows were added and the total fills whole pages; with
            // a page size of 10, going from 10 to 20 rows reports more, 20 to 25 reports none, and
            // an unchanged 20 reports none.
            refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0,
                    "没有数据");
         }
      }else if (ret != null) {
         // A null result shows no tip and leaves the data as it was.
         QMUITipDialogUtils.fail(this,ret.text);
      }

      // Runs after every response, so a failed or empty first load still shows the empty view.
      if (mAdapter.isEmpty()) {
         eu.setEmptyImg(R.mipmap.gz);
         eu.setEmptyText("没有数据");
         eu.show();
      } else {
         eu.hide();
      }
      refreshLayout.setRefreshing(false);
   }

   @Override
   public void onUpdate(CashAccountBean entity) {
      // The "optFlag" and "bean" keys must match what CashBankUpdateAct reads; it takes the bean
      // back with getSerializableExtra.
      Intent intent = new Intent(this,CashBankUpdateAct.class);
      intent.putExtra("optFlag","update");
      intent.putExtra("bean",entity);
      startActivity(intent);
   }

   @Override
   public void onDelete(CashAccountBean entity) {
      // The dialog gets this activity, the method name "deleteEntity" and the account id, so
      // deleteEntity must keep that name and its single String parameter.
      QMUIDialogUtils.MsgYesNoDialog(this,"确定要删除吗？",this,"deleteEntity",entity.getId());
   }

   public void deleteEntity(String id){
      // Stays up until deleteCashAccount calls closeLoading.
      showLoadingDialog("请稍候");
      userInfoNet.deleteCashAccount(token,id);
   }

   public void deleteCashAccount(CommonRet ret){
      closeLoading();
      if  (ret != null && ret.success){
         // Set before reloading so listCashAccount sees isRefreshing as true, the same as on a
         // pull refresh.
         refreshLayout.setRefreshing(true);
         loadData(1);
         QMUITipDialogUtils.success(this,"删除成功!");
      }else if (ret != null) {
         QMUITipDialogUtils.fail(this,ret.text);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      token = SPUtils.getString(this, "token");
      userId = SPUtils.getString(this,"user_id");

      refreshLayout.setRefreshing(true);
      loadData(1);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.header_left_image:
            finish();
            break;
         case R.id.header_right_text:
            Intent intent = new Intent(this,CashBankUpdateAct.class);
            // No bean is sent, so the editor opens blank and builds a new bean on save.
            intent.putExtra("optFlag","add");
            startActivity(intent);
            break;
      }
   }
   private class ItemListener implements AdapterView.OnItemClickListener {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         CashAccountBean bean = (CashAccountBean) parent.getItemAtPosition(position);
      }
   }
}
