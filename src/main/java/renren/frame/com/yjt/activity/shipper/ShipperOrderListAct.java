/*
 * Shows the shipper's orders as a paged, pull-to-refresh list and sends each row action to another
 * screen or to a phone call. onResume reads the token and area from SPUtils and requests page 1
 * through OrderNet; list results are handled in getOrderbyOwner, which fills the adapter, reports
 * whether more pages exist and shows or hides the empty view. The search dialog stores its filters
 * in fields that loadData reads on every request, so refresh, load-more and later resumes all keep
 * the last submitted filters. Row buttons in ShipperOrderAdapter reach this activity through the
 * OnShipperOrderLogic methods, since the activity is passed to the adapter as its listener.
 */
package renren.frame.com.yjt.activity.shipper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.OrderJudgeViewAct;
import renren.frame.com.yjt.activity.common.OrderLogListAct;
import renren.frame.com.yjt.activity.common.OrderSignFileListAct;
import renren.frame.com.yjt.activity.common.OrderViewAct;
import renren.frame.com.yjt.adapter.ShipperOrderAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.logic.OnShipperOrderLogic;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 发货人查看订单的列表act
 */
public class ShipperOrderListAct extends BaseActivity implements View.OnClickListener, OnShipperOrderLogic  {

    /**
     * Besides driving the spinner, its refreshing and load-more state decides in getOrderbyOwner
     * whether a result replaces the list or is appended to it.
     */
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(android.R.id.list)
    ListView list;
    /**
     * Created only once in init and kept across reloads, so each onResume refresh reuses the same
     * adapter.
     */
    private ShipperOrderAdapter mAdapter;

    @InjectSrv(OrderNet.class)
    private OrderNet orderNet;
    /**
     * Both values stay empty until onResume reads them from SPUtils, which happens before every
     * first-page request.
     */
    private String token = "";
    private String ownerAppArea = "";

    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    EmptyViewUtils eu;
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

    /**
     * Holds the most recently built search dialog so the commit listener can dismiss it.
     */
    AlertDialog dialog;
    /**
     * Filters last submitted from the search dialog; an empty string means that filter is sent
     * blank.
     */
    private String searchSourceNo = "";
    private String searchStartDate = "";
    private String searchEndDate = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sbdvehicle_source_list_act);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reloads page 1 each time the screen returns, so changes made in screens opened from this
     * list show up here; setRefreshing(true) comes first so getOrderbyOwner passes true to
     * setDataSource.
     */
    public void onResume(){
        super.onResume();
        token = SPUtils.getString(this, "token");
        ownerAppArea = SPUtils.getString(this, "app_area");
        refreshLayout.setRefreshing(true);
        loadData(1);
    }
    
    private void init(){
        headerText.setText("全部订单");
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setOnClickListener(this);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);
        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(this);
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 10));
        // Page numbering starts at 1, the same number loadData is given for a refresh.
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
        if(mAdapter == null){
            mAdapter = new ShipperOrderAdapter(this, this);
            mAdapter.setEdit(false);
        }
        list.setAdapter(mAdapter);
        Listener itemListener = new Listener();
        list.setOnItemClickListener(itemListener);
    }

    class Listener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row object is cast straight to OrderBean, and its amount is also sent as a
            // separate "fee" extra.
            OrderBean itemAtPosition = (OrderBean) parent.getItemAtPosition(position);
            Intent intent = new Intent(ShipperOrderListAct.this, OrderViewAct.class);
            intent.putExtra("bean", itemAtPosition);
            intent.putExtra("fee", itemAtPosition.getAmount());
            startActivity(intent);
        }
    };

    /**
     * Requests up to 10 orders per page with the stored token, area and search filters plus the
     * fixed filter values "3,4" and "99"; nothing is returned here, and the rows arrive later in
     * getOrderbyOwner.
     */
    private void loadData(int pageNo){
        orderNet.getOrderbyOwner(token, 10, pageNo, ownerAppArea, "3,4","99", searchStartDate, searchEndDate, "", searchSourceNo);
    }

    /**
     * With a page size of 10: 10 rows shown, page 2 returns 10, so the count becomes 20 and 20 %
     * 10 == 0, meaning more pages may exist; if it returns 3, then 13 is not a multiple and
     * load-more ends with "没有更多数据"; if it returns 0, the unchanged count also ends it. A null or
     * failed result leaves the adapter as it was.
     */
    public void getOrderbyOwner(CommonRet<List<OrderBean>> ret){
        if(ret != null && ret.success){
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if(refreshLayout.isLoadMore()){
                refreshLayout.setLoadResult(count != mAdapter.getCount()
                        && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有更多数据");
            }
        }
        // Runs even when the request failed, so the placeholder still matches whatever rows are
        // already shown.
        if(mAdapter.isEmpty()){
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("无数据");
            eu.show();
        }else {
            eu.hide();
        }
        // Always stops the spinner, on both success and failure.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through and do nothing.
        switch (view.getId()){
            case R.id.header_left_image:     //返回
                finish();
                break;
            case R.id.search:
                showSearchDialog();
                break;
        }
    }

    /**
     * Builds a new dialog each time it opens, pre-filled with the stored filters so the last
     * search can be edited.
     */
    private void showSearchDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_goods_source_search, null);
        View search_view = view.findViewById(R.id.search_view);
        final EditText source_no = (EditText) view.findViewById(R.id.source_no);
        final TextView start_date = (TextView) view.findViewById(R.id.start_date);
        final TextView end_date = (TextView) view.findViewById(R.id.end_date);
        final TextView search_commit = (TextView) view.findViewById(R.id.search_commit);
        final TextView reset_commit = (TextView) view.findViewById(R.id.reset_commit);
        final RelativeLayout rv_start_date = (RelativeLayout) view.findViewById(R.id.rv_start_date);
        final RelativeLayout rv_end_date = (RelativeLayout) view.findViewById(R.id.rv_end_date);
        TextView tv_source_no = (TextView) view.findViewById(R.id.tv_source_no);
        tv_source_no.setText("订单编号");
        source_no.setText(searchSourceNo);
        start_date.setText(searchStartDate);
        end_date.setText(searchEndDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(search_view);
        dialog = builder.create();
        rv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonUtil.showSingleDatePicker gets start_date as its target view, and the
                // search button later reads the date back from that view's text.
                CommonUtil.showSingleDatePicker(ShipperOrderListAct.this, new StringBuilder(), start_date);
            }
        });
        rv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(ShipperOrderListAct.this, new StringBuilder(), end_date);
            }
        });
        // Clears both the fields and the stored filters but does not reload or close the dialog;
        // the cleared filters apply from the next search or resume.
        reset_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                source_no.setText("");
                start_date.setText("");
                end_date.setText("");
                searchSourceNo = source_no.getText().toString().trim();
                searchStartDate = start_date.getText().toString().trim();
                searchEndDate = end_date.getText().toString().trim();
            }
        });
        search_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters must be saved before loadData, because loadData reads these fields
                // rather than the dialog's views.
                searchSourceNo = source_no.getText().toString().trim();
                searchStartDate = start_date.getText().toString().trim();
                searchEndDate = end_date.getText().toString().trim();
                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onUpdate(OrderBean entity) {

    }

    @Override
    public void onPublish(OrderBean entity) {

    }

    @Override
    public void onDelete(OrderBean entity) {

    }

    @Override
    public void onCancel(OrderBean entity) {

    }

    @Override
    public void onJudge(OrderBean entity) {

    }

    /**
     * 查看签收回单
     * @param entity
     */
    @Override
    public void onViewSignFile(OrderBean entity) {
//orderId=订单id
        Intent intent = new Intent(this, OrderSignFileListAct.class);
        intent.putExtra("order_id",entity.getId());
        startActivity(intent);
    }

    @Override
    public void onViewOrderLog(OrderBean entity) {
//orderId=订单id
        Intent intent = new Intent(this, OrderLogListAct.class);
        intent.putExtra("order_id",entity.getId());
        startActivity(intent);
    }

    @Override
    public void onViewScore(OrderBean entity) {
        // The loading dialog opened here is closed at the start of loadOrderScore when the score
        // result arrives.
        showLoadingDialog ("请稍候");
        //拉评分数据，json对应OrderScore 跳转页面对应充血模型OrderJudgeViewAct
        orderNet.loadOrderScore(token, entity.getId());
    }

    @Override
    public void onShowMap(OrderBean entity) {
        //做一下坐标数据空的判断，不为空再跳转。数据为空直接提示“路线不存在”
        String lat1 = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        // Routing needs all four coordinates; each is turned into a string, and an empty one for
        // either end shows the info tip instead of opening the map.
        String lng1 = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String lat2 = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String lng2 = CommonUtil.StringValueOf(entity.getConsignee_longitude());
        if(!lat1.equals("") && !lng1.equals("") && !lat2.equals("") && !lng2.equals("")){
            Intent intent = new Intent(this, MapRoutePlanningAct.class);
            // Double.valueOf parses each non-empty string into the double extras that the map
            // screen reads.
            intent.putExtra("lat1", Double.valueOf(lat1));
            intent.putExtra("lng1", Double.valueOf(lng1));
            intent.putExtra("lat2", Double.valueOf(lat2));
            intent.putExtra("lng2", Double.valueOf(lng2));
            intent.putExtra("consigner_address", entity.getConsigner_address());
            intent.putExtra("consignee_address", entity.getConsignee_address());
            startActivity(intent);
        }else {
            QMUITipDialogUtils.info(this, "路线不存在");
        }
    }

    @Override
    public void onPhone(String phone) {
        checkPermission(phone);
    }

    private void checkPermission(String phone){
        // From API 23 on, CALL_PHONE is a runtime permission; when it is not yet granted, only the
        // request (code 0) is made on this path and no call is placed.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            //检查权限
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) !=  PackageManager.PERMISSION_GRANTED){
                //请求权限
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},0);
            }else {
                callPhone(phone);
            }
        }else {
            callPhone(phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void callPhone(String phone){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI places the call directly rather than just opening the
        // dialer.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    //评分回调，评分实体类OrderScore
    public void loadOrderScore(CommonRet<OrderScore> ret){
        // Closing the loading dialog first hides it on success, on failure and on a null result; a
        // null result shows no message.
        closeLoading();
        if(ret != null && ret.success){
            OrderScore entity = ret.data;
            Intent intent = new Intent(this, OrderJudgeViewAct.class);
            intent.putExtra("bean", entity);
            startActivity(intent);
        } else if (ret != null) {
            QMUITipDialogUtils.fail(this, ret.text);
        }
    }
}
