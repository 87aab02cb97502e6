/*
 * Shows a driver's own vehicle sources in a paged, pull-to-refresh list and lets the driver
 * publish, edit, withdraw or delete them. onCreate binds the views and wires the header, refresh
 * layout and adapter. onResume reads the token and driver_id from preferences and reloads page 1,
 * so every return to the screen refreshes the list. Requests go through vehicleSourceNet, and the
 * result-handler methods share each request's name, updating the adapter or reloading page 1 and
 * showing a tip. Adapter row actions arrive through the OnMyVehicleSourceLogic methods, which
 * confirm through a yes/no dialog that receives the action method's name as a string.
 */
package renren.frame.com.yjt.activity.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import renren.frame.com.yjt.activity.common.TakeGoodsViewAct;
import renren.frame.com.yjt.adapter.MyVehicleSourceAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdVehicleSourceBean;
import renren.frame.com.yjt.logic.OnMyVehicleSourceLogic;
import renren.frame.com.yjt.net.VehicleSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUIDialogUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/**
 * 说明：师傅端 我的车源列表
 */

public class MySbdVehicleSourceListAct extends BaseActivity implements View.OnClickListener, OnMyVehicleSourceLogic {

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
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * Created once; listDriverVehicleSource compares its row count before and after each update to
     * decide whether more pages exist.
     */
    private MyVehicleSourceAdapter mAdapter;
    /**
     * Shows or hides the empty-state image and text after every list result.
     */
    EmptyViewUtils eu;
    @InjectSrv(VehicleSourceNet.class)
    private VehicleSourceNet vehicleSourceNet;
    /**
     * Empty until onResume loads it from SPUtils; every request sends the token, and the list
     * query also sends driverId.
     */
    private String token = "";
    private String driverId = "";

    // 查询条件
    private String searchSourceNo = "";
    /**
     * Together with searchSourceNo, these hold the criteria last committed from the search dialog:
     * they start empty, prefill the dialog when it reopens and are sent on every loadData call.
     */
    private String searchStartDate = "";
    private String searchEndDate = "";

    /**
     * Opens the detail screen for a tapped row only when its issue type is "3"; taps on other rows
     * do nothing.
     */
    private class ItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The adapter item at the tapped position must be a SbdVehicleSourceBean, or this cast
            // fails.
            SbdVehicleSourceBean sbdVehicleSourceBean = (SbdVehicleSourceBean) adapterView.getItemAtPosition(position);
            String issueType = CommonUtil.StringValueOf(sbdVehicleSourceBean.getIssue_type());
            if (issueType.equals("3")) {
                Intent intent = new Intent(MySbdVehicleSourceListAct.this, TakeGoodsViewAct.class);
                intent.putExtra("bean", sbdVehicleSourceBean);
                startActivity(intent);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_sbdvehicle_source_list_act);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reloads page 1 each time the screen becomes visible, for example after returning from the
     * edit screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Credentials are read again here rather than in onCreate, so values changed while the
        // screen was away are used for the request.
        token = SPUtils.getString(this, "token");
        driverId = SPUtils.getString(this, "driver_id");
        // The spinner is turned on before the request, so isRefreshing() is true when the result
        // arrives.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private void init() {
        headerText.setText("我的车源");
        headerRightText1.setVisibility(View.VISIBLE);

        headerLeftImage.setOnClickListener(this);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);

        refreshLayout = (ExSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);


        eu = new EmptyViewUtils(this);

        // 设置listview分割线
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(this, 10));


        // Pages are numbered from 1, matching the loadData(1) used for every refresh.
        refreshLayout.configInitPageNum(1);
        refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
                                                 @Override
                                                 public void onRefresh(ExSwipeRefreshLayout view) {
                                                     loadData(1);
                                                 }
                                             }
        );
        refreshLayout.setOnLoadMoreListener(new ExSwipeRefreshLayout.OnLoadMoreListener() {
                                                @Override
                                                public void onLoadMore(ExSwipeRefreshLayout view, int currenPage) {
                                                    loadData(currenPage);
                                                }
                                            }
        );

        // Keeps an existing adapter, and its data, if init runs again.
        if (mAdapter == null) {
            mAdapter = new MyVehicleSourceAdapter(this, this);
        }
        list.setAdapter(mAdapter);

        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
    }

    private void loadData(int currentPage) {
        // Requests one page of 10 sources for this driver, with a fixed "3", three blank arguments
        // and the current search criteria; listDriverVehicleSource takes the resulting list type.
        vehicleSourceNet.listDriverVehicleSource(token, 10, currentPage, driverId,
                "3", "", "", "", searchSourceNo,
                searchStartDate,searchEndDate);
    }


    public void listDriverVehicleSource(CommonRet<List<SbdVehicleSourceBean>> ret) {
        // On failure, shows the server text, or a default when there is no result, and leaves the
        // adapter unchanged.
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        } else {
            int beforeSize = mAdapter.getCount();
            // isRefreshing() is read before the spinner is turned off at the end of this method,
            // so it still shows whether this result came from a refresh.
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More pages are assumed only when this load added rows and the total is a whole
                // number of pages. With page size 10 and rows appended: 10 before and 20 after
                // gives true; 20 before and 25 after gives false, because 25 % 10 is 5; an empty
                // page leaves the count unchanged and also gives false.
                boolean hasMore = beforeSize != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0;
                refreshLayout.setLoadResult(hasMore, "没有数据");
            }
        }

        // Runs after failures too, so a first load that fails still shows the empty state.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }

        // Stops the spinner last, after the data and the empty view are settled.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        // In init, only the back and search header controls register this listener.
        switch (view.getId()) {

            case R.id.header_left_image:
                finish();
                break;
            case R.id.search:
                showSearchDialog();
                break;

        }
    }

    /**
     * 发布
     */
    @Override
    public void onPublish(SbdVehicleSourceBean bean) {
        // The dialog helper receives this activity, the method name "publishEntity" and the source
        // id; the string must keep matching the public publishEntity(String) method.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要发布车源吗？", this, "publishEntity", bean.getId());
    }

    public void publishEntity(String vehicleSourceId) {
        showLoadingDialog("请稍候");
        vehicleSourceNet.publishVehicleSource(token, vehicleSourceId);
    }

    public void publishVehicleSource(CommonRet ret) {
        // Closes the loading dialog opened in publishEntity before either outcome is shown.
        closeLoading();
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "发布失败");
        } else {
            // On success, reloads page 1 with the spinner showing, so the list reflects the new
            // status.
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "发布成功!");
        }
    }


    
    /**
     * 编辑
     */
    @Override
    public void onUpdate(SbdVehicleSourceBean bean) {
        showLoadingDialog("请稍候");
        // Only issue type "3" sources are fetched for editing, and the full record is loaded
        // rather than reusing the row bean.
        if (CommonUtil.StringValueOf(bean.getIssue_type()).equals("3")) {
            vehicleSourceNet.loadVehicleSource(token, bean.getId());
        }
    }

    /**
     * On success, opens TakeGoodsAct in update mode with the loaded bean and its amount as the fee
     * extra; onResume reloads the list when the driver comes back.
     */
    public void loadVehicleSource(CommonRet<SbdVehicleSourceBean> ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
        } else {
            SbdVehicleSourceBean bean = ret.data;
            Intent it = new Intent(this, TakeGoodsAct.class);
            it.putExtra("optFlag", "update");
            it.putExtra("fee", bean.getAmount());
            it.putExtra("bean", bean);
            startActivity(it);
        }
    }


    /**
     * 删除
     */
    @Override
    public void onDelete(SbdVehicleSourceBean bean) {
        // Uses the same confirmation pattern as onPublish; "deleteEntity" must keep matching the
        // method name below.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要删除吗？", this, "deleteEntity", bean.getId());
    }


    /**
     * 撤回
     */
    @Override
    public void onReturn(SbdVehicleSourceBean bean) {
        // The string "returnEntity" must keep matching the public returnEntity(String) method.
        QMUIDialogUtils.MsgYesNoDialog(this, "确定要撤回吗？", this, "returnEntity", bean.getId());
    }

    public void returnEntity(String vehicleSourceId) {
        showLoadingDialog("请稍候");
        vehicleSourceNet.returnVehicleSource(token, vehicleSourceId);
    }

    public void deleteEntity(String vehicleSourceId) {
        showLoadingDialog("请稍候");
        vehicleSourceNet.deleteVehicleSource(token, vehicleSourceId);
    }

    /**
     * Mirrors publishVehicleSource: closes the loading dialog, then either shows the failure text
     * or reloads page 1 and confirms.
     */
    public void returnVehicleSource(CommonRet ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "撤回失败");
        } else {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "撤回成功!");
        }
    }

    /**
     * On success, reloads page 1 so the deleted source disappears from the list.
     */
    public void deleteVehicleSource(CommonRet ret) {
        closeLoading();
        if (ret == null || !ret.success) {
            QMUITipDialogUtils.fail(this, ret != null ? ret.text : "删除失败");
        } else {
            refreshLayout.setRefreshing(true);
            loadData(1);
            QMUITipDialogUtils.success(this, "删除成功!");
        }
    }

    //    查询对话框
    AlertDialog dialog;

    /**
     * Builds a new dialog on each call, prefilled from the stored criteria. The date rows open a
     * single-date picker that writes into the date text views. Criteria are copied into the fields
     * only on search or reset, so dismissing the dialog any other way keeps the previous criteria.
     */
    private void showSearchDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_goods_source_search, null);

        View searchView = view.findViewById(R.id.search_view);
        final EditText sourceNo = (EditText) view.findViewById(R.id.source_no);
        final TextView startDate = (TextView) view.findViewById(R.id.start_date);
        final TextView endDate = (TextView) view.findViewById(R.id.end_date);
        TextView searchCommit = (TextView) view.findViewById(R.id.search_commit);
        TextView resetCommit = (TextView) view.findViewById(R.id.reset_commit);
        RelativeLayout rvStartDate = (RelativeLayout) view.findViewById(R.id.rv_start_date);
        RelativeLayout rvEndDate = (RelativeLayout) view.findViewById(R.id.rv_end_date);
        TextView tvSourceNo = (TextView) view.findViewById(R.id.tv_source_no);
        tvSourceNo.setText("车源编号");

        sourceNo.setText(searchSourceNo);
        startDate.setText(searchStartDate);
        endDate.setText(searchEndDate);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(searchView);
        dialog = builder.create();

        rvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(MySbdVehicleSourceListAct.this, new StringBuilder(), startDate);
            }
        });

        rvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(MySbdVehicleSourceListAct.this, new StringBuilder(), endDate);
            }
        });

        // Reset clears both the inputs and the stored criteria but neither reloads nor closes the
        // dialog; the cleared criteria apply from the next load.
        resetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceNo.setText("");
                startDate.setText("");
                endDate.setText("");

                searchSourceNo = sourceNo.getText().toString().trim();
                searchStartDate = startDate.getText().toString().trim();
                searchEndDate = endDate.getText().toString().trim();
            }
        });

        // Search commits the trimmed inputs, reloads from page 1 and closes the dialog.
        searchCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSourceNo = sourceNo.getText().toString().trim();
                searchStartDate = startDate.getText().toString().trim();
                searchEndDate = endDate.getText().toString().trim();

                refreshLayout.setRefreshing(true);
                loadData(1);
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    
}
