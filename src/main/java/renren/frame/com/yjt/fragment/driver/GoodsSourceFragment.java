/*
 * Shows a paged, pull-to-refresh list of goods sources for a driver, lets the driver filter it by
 * source number and date range, open a detail screen, view a route map, and accept a source. Each
 * onResume reads the token and driver id from SPUtils and reloads page 1. Refresh, load-more and
 * search all go through loadData, which sends the stored filter fields to GoodsSourceNet. The
 * public methods named like the GoodsSourceNet requests take a CommonRet and update the adapter,
 * the empty view or the accept dialog. The search and accept dialogs share one dialog field, so it
 * holds whichever dialog was created last.
 */
package renren.frame.com.yjt.fragment.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.libframe.utils.ImageUtils;

import frame.dev.view.actbase.BaseFragment;
import frame.dev.view.annotation.InjectSrv;
import frame.dev.view.annotation.processor.InjectSrvProcessor;
import frame.dev.view.common.refreshview.ExSwipeRefreshLayout;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.activity.common.CallCarViewAct;
import renren.frame.com.yjt.activity.common.MapRoutePlanningAct;
import renren.frame.com.yjt.activity.common.SendGoodsViewAct;
import renren.frame.com.yjt.adapter.HallGoodsSourceAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.SbdGoodsSourceBean;
import renren.frame.com.yjt.logic.OnHallGoodsSourceLogic;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

/***
 *  货源大厅
 */
public class GoodsSourceFragment extends BaseFragment implements View.OnClickListener, OnHallGoodsSourceLogic {

    @BindView(android.R.id.list)
    ListView list;
    private Unbinder unbinder;
    private View view;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    ExSwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyImg)
    ImageView emptyImg;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * Shows or hides the empty placeholder; it is created in init with this fragment.
     */
    EmptyViewUtils eu;
    private HallGoodsSourceAdapter mAdapter;

    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;

    /**
     * Filled from SPUtils on every onResume and sent with each list and accept request.
     */
    private String token = "";
    private String driverId = "";
    /**
     * Last committed search filters; loadData sends them as they are, empty strings included, and
     * showSearchDialog prefills its fields from them.
     */
    private String searchSourceNo = "";
    private String searchStartDate = "";
    private String searchEndDate = "";

    /**
     * Filled by InjectSrvProcessor.process in onViewCreated, which runs before the first loadData
     * in onResume.
     */
    @InjectSrv(GoodsSourceNet.class)
    private GoodsSourceNet goodsSourceNet;
    /**
     * Holds the most recently created search or accept dialog; search commit and a successful
     * accept dismiss it through this field.
     */
    AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout attributes are not resolved
        // against the container.
        view = inflater.inflate(R.layout.goods_source_fragment, null);

        // Binds the @BindView fields; the Unbinder is kept so onDestroyView can clear them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must come before init, and both come before onResume, where loadData first
        // runs.
        InjectSrvProcessor.process(this);
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are reread and page 1 reloaded on each resume, so returning from a detail or
        // map screen refreshes the list.
        this.token = SPUtils.getString(getActivity(), "token");
        this.driverId = SPUtils.getString(getActivity(), "driver_id");
        // Setting refreshing before the load makes listHallGoodsSource pass true to setDataSource
        // for this page.
        refreshLayout.setRefreshing(true);
        loadData(1);
    }

    private void init(View view) {
        headerText.setText("货源大厅");
        headerRightText1.setVisibility(View.VISIBLE);
        headerLeftImage.setVisibility(View.GONE);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);
        refreshLayout = (ExSwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setup(list);
        eu = new EmptyViewUtils(GoodsSourceFragment.this);
        // Rows are separated by a 10dp gap in #f0f0f0.
        list.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        list.setDividerHeight(ImageUtils.dip2px(getActivity(), 10));
        // Page numbering starts at 1, matching the loadData(1) used by refresh, resume and search.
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
        // The adapter is kept by the fragment instance, so it survives view recreation. It
        // receives this fragment as its OnHallGoodsSourceLogic, whose onReceive and onShowMap are
        // implemented below.
        if (mAdapter == null) {
            mAdapter = new HallGoodsSourceAdapter(getActivity(), this);
        }
        list.setAdapter(mAdapter);
        ItemListener itemListener = new ItemListener();
        list.setOnItemClickListener(itemListener);
    }

    private void loadData(int pageNo) {
        // Requests 10 rows of the given page with the filter "3,4", the same two issue-type codes
        // that the item click and the accept dialog branch on, plus the current search fields.
        goodsSourceNet.listHallGoodsSource(token, 10, pageNo, "3,4", searchSourceNo, searchStartDate, searchEndDate);
    }

    public void listHallGoodsSource(CommonRet<List<SbdGoodsSourceBean>> ret) {
        if (ret != null && true == ret.success) {
            // Count is taken before setDataSource so a load-more can tell whether rows were added.
            int count = mAdapter.getCount();
            mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
            if (refreshLayout.isLoadMore()) {
                // More data is reported only if rows were added and the new total is a whole
                // number of pages. With a page size of 10, going from 10 to 20 rows reports more
                // data; going from 10 to 15, or staying at 10, reports no more with the text
                // "没有数据".
                refreshLayout.setLoadResult(count != mAdapter.getCount() && mAdapter.getCount() % refreshLayout.getPageSize() == 0, "没有数据");
            }
        } else if (ret != null) {
            QMUITipDialogUtils.fail(getActivity(), ret.text);
        }
        // The placeholder follows the adapter's content, not the latest result, so a failed
        // load-more keeps showing the existing rows.
        if (mAdapter.isEmpty()) {
            eu.setEmptyImg(R.mipmap.gz);
            eu.setEmptyText("没有数据");
            eu.show();
        } else {
            eu.hide();
        }
        // Stops the spinner on every path, including null or failed results.
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void lazyinitData() {

    }


    /**
     * Opens the detail screen that matches the issue type, with the whole bean as the "bean"
     * extra; issue types other than 3 and 4 do nothing.
     */
    private class ItemListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SbdGoodsSourceBean itemAtPosition = (SbdGoodsSourceBean) parent.getItemAtPosition(position);
            String issueType = CommonUtil.StringValueOf(itemAtPosition.getIssue_type());
            if (issueType.equals("3")) { //3.送货
                Intent intent = new Intent(getActivity(), SendGoodsViewAct.class);
                intent.putExtra("bean", itemAtPosition);
                startActivity(intent);
            } else if (issueType.equals("4")) { //4.叫车
                Intent intent = new Intent(getActivity(), CallCarViewAct.class);
                intent.putExtra("bean", itemAtPosition);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                showSearchDialog();
                break;
        }
    }


    /*** 显示搜索弹窗 */
    private void showSearchDialog() {
        // Fields start with the last committed filters; the date rows open a picker that writes
        // into the date TextViews.
        View inflate = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_goods_source_search, null);

        View view = inflate.findViewById(R.id.search_view);
        EditText sourceNo = (EditText) inflate.findViewById(R.id.source_no);  /***货源编号*/
        TextView startDate = (TextView) inflate.findViewById(R.id.start_date);  /***开始时间*/
        TextView endDate = (TextView) inflate.findViewById(R.id.end_date);  /***结束时间*/
        TextView searchCommit = (TextView) inflate.findViewById(R.id.search_commit); /***搜索按钮*/
        TextView resetCommit = (TextView) inflate.findViewById(R.id.reset_commit); /***重置按钮*/
        RelativeLayout rvStartDate = (RelativeLayout) inflate.findViewById(R.id.rv_start_date);
        RelativeLayout rvEndDate = (RelativeLayout) inflate.findViewById(R.id.rv_end_date);
        TextView tvSourceNo = (TextView) inflate.findViewById(R.id.tv_source_no);


        tvSourceNo.setText("货源编号");
        sourceNo.setText(searchSourceNo);
        startDate.setText(searchStartDate);
        endDate.setText(searchEndDate);


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        dialog = builder.create();
        rvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(getActivity(), new StringBuilder(), startDate);
            }
        });
        rvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showSingleDatePicker(getActivity(), new StringBuilder(), endDate);
            }
        });
        // Reset clears both the fields and the stored filters but neither reloads nor closes the
        // dialog; the cleared filters apply at the next load.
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
        // Commit stores the trimmed fields, reloads from page 1 and closes the dialog.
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

    @Override
    public void onReceive(SbdGoodsSourceBean entity) {
        showDialog(entity);
    }

    @Override
    public void onShowMap(SbdGoodsSourceBean entity) {
        // All four coordinates must be non-empty to open the map. Consigner goes as lat1/lng1 and
        // consignee as lat2/lng2. A non-empty value that is not a number makes Double.valueOf
        // throw NumberFormatException.
        String consignerLatitude = CommonUtil.StringValueOf(entity.getConsigner_latitude());
        String consignerLongitude = CommonUtil.StringValueOf(entity.getConsigner_longitude());
        String consigneeLatitude = CommonUtil.StringValueOf(entity.getConsignee_latitude());
        String consigneeLongitude = CommonUtil.StringValueOf(entity.getConsignee_longitude());
        if (!consignerLatitude.equals("") && !consignerLongitude.equals("") && !consigneeLatitude.equals("") && !consigneeLongitude.equals("")) {
            Intent intent = new Intent(getActivity(), MapRoutePlanningAct.class);
            intent.putExtra("lat1", Double.valueOf(consignerLatitude));
            intent.putExtra("lng1", Double.valueOf(consignerLongitude));
            intent.putExtra("lat2", Double.valueOf(consigneeLatitude));
            intent.putExtra("lng2", Double.valueOf(consigneeLongitude));
            intent.putExtra("consigner_address", entity.getConsigner_address());
            intent.putExtra("consignee_address", entity.getConsignee_address());
            startActivity(intent);
        } else {
            QMUITipDialogUtils.info(getActivity(), "路线不存在");
        }
    }


    /***
     * 接单
     */
    private void showDialog(SbdGoodsSourceBean entity) {
        // Both optional rows start hidden. Type 3 shows the goods name row, type 4 shows the
        // vehicle type row, and any other type shows neither.
        LayoutInflater layoutInflater = this.getActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_receive_goods_source, null);
        View view = inflate.findViewById(R.id.receive_goods_source);
        TextView shipper_name = (TextView) inflate.findViewById(R.id.shipper_name);  /***发货人名称*/
        TextView consigner_address = (TextView) inflate.findViewById(R.id.consigner_address); /***起点*/
        TextView consignee_address = (TextView) inflate.findViewById(R.id.consignee_address);  /***终点*/
        TextView goods_name = (TextView) inflate.findViewById(R.id.goods_name);  /***货品名称*/
        TextView vehicle_type = (TextView) inflate.findViewById(R.id.vehicle_type);  /***车类型*/
        TextView consigner_phone = (TextView) inflate.findViewById(R.id.consigner_phone); /***发货人联系方式*/
        TextView order_amount = (TextView) inflate.findViewById(R.id.order_amount); /***运费金额*/
        TextView payment_style = (TextView) inflate.findViewById(R.id.payment_style); /***付款方式*/
        TextView remark = (TextView) inflate.findViewById(R.id.remark); /***备注*/
        RelativeLayout rv_goods_name = (RelativeLayout) inflate.findViewById(R.id.rv_goods_name);
        RelativeLayout rv_vehicle_type = (RelativeLayout) inflate.findViewById(R.id.rv_vehicle_type);
        TextView save = (TextView) inflate.findViewById(R.id.save); /***接单按钮*/

        String issueType = CommonUtil.StringValueOf(entity.getIssue_type());

        rv_goods_name.setVisibility(View.GONE);
        rv_vehicle_type.setVisibility(View.GONE);

        shipper_name.setText(entity.getOwner_name());
        consigner_address.setText(entity.getConsigner_address());
        consignee_address.setText(entity.getConsignee_address());
        consigner_phone.setText(entity.getConsigner_tel());
        order_amount.setText(entity.getAmount());
        payment_style.setText(entity.getPayment_style_text());
        remark.setText(entity.getRemark());

        if (issueType.equals("3")) {  //送货
            rv_goods_name.setVisibility(View.VISIBLE);
            goods_name.setText(entity.getGoods_name());
        } else if (issueType.equals("4")) { //叫车
            rv_vehicle_type.setVisibility(View.VISIBLE);
            vehicle_type.setText(entity.getVehicle_type_text());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        dialog = builder.create();
        // Tapping accept only sends the request. The dialog stays open until
        // driverReceiveSbdSource sees success, so a failure leaves it open with the error tip.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSourceNet.driverReceiveSbdSource(token, entity.getId(), driverId);
            }
        });
        dialog.show();

    }

    /**
     * On success reloads page 1 and dismisses the dialog field, which is the accept dialog unless
     * another dialog was created after it.
     */
    public void driverReceiveSbdSource(CommonRet ret) {

        if (ret != null && true == ret.success) {
            refreshLayout.setRefreshing(true);
            loadData(1);
            dialog.dismiss();
            QMUITipDialogUtils.success(getActivity(), "接单成功!");
        } else if (ret != null) {
            QMUITipDialogUtils.fail(getActivity(), ret.text);
        }
    }


}
