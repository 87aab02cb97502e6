/*
 * Lists a driver's orders one page at a time in a swipe-refresh list, with an optional search by
 * order number and date range. Each resume, each pull-to-refresh and each search loads page 1,
 * using the token and driver_id from preferences; load-more asks for the page number the refresh
 * layout supplies. getOrderbyDriver takes each page result, fills the adapter, tells the layout
 * whether more pages may follow and shows or hides the empty view. Tapping a row opens the order
 * detail, and the adapter's OnDriverOrderLogic callbacks open sign files, logs, scores or a route
 * map.
 */
package renren.frame.com.yjt.activity.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import renren.frame.com.yjt.adapter.DriverOrderAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderBean;
import renren.frame.com.yjt.entity.OrderScore;
import renren.frame.com.yjt.logic.OnDriverOrderLogic;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.EmptyViewUtils;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class DriverOrderListAct extends BaseActivity implements OnClickListener ,OnDriverOrderLogic {
	@BindView(R.id.header_left_image)
	LinearLayout headerLeftImage;
	@BindView(R.id.header_text)
	TextView headerText;
	@BindView(R.id.header_right_text)
	TextView headerRightText;
	@BindView(R.id.header_right_text1)
	LinearLayout headerRightText1;

	@BindView(R.id.emptyView)
	LinearLayout emptyView;
	@BindView(R.id.emptyImg)
	ImageView emptyImg;
	@BindView(R.id.emptyText)
	TextView emptyText;
	@BindView(android.R.id.list)
	ListView list;
	@BindView(R.id.refreshLayout)
	ExSwipeRefreshLayout refreshLayout;
	@BindView(R.id.search)
	ImageView search;
	
	private DriverOrderAdapter mAdapter;
	EmptyViewUtils eu;

	@InjectSrv(OrderNet.class)
	private OrderNet orderNet;
	
	/**
	 * Empty until onResume reads them from preferences; every order request sends both.
	 */
	private String token = "";
	private String driverId = "";
	
	/**
	 * Search filters kept between dialogs and sent with every page request, including refresh and
	 * load-more, until reset or changed.
	 */
	private String searchSourceNo = "";
	private String searchStartDate = "";
	private String searchEndDate = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_sbdvehicle_source_list_act);
		ButterKnife.bind(this);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		token = SPUtils.getString(this, "token");
		driverId = SPUtils.getString(this, "driver_id");
		// The spinner is turned on before page 1 is requested, so getOrderbyDriver passes true
		// from isRefreshing() to setDataSource for this page.
		refreshLayout.setRefreshing(true);
		loadData(1);
	}

	private void init() {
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

		// Pages start at 1, matching the pageNo that onResume, refresh and search pass to
		// loadData.
		refreshLayout.configInitPageNum(1);
		refreshLayout.setOnExRefreshListener(new ExSwipeRefreshLayout.OnRefreshListener() {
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
		
		// Created only once; this activity is given for both constructor arguments.
		if (mAdapter == null) {
			mAdapter = new DriverOrderAdapter(this, this);
			mAdapter.setEdit(false);
		}
		list.setAdapter(mAdapter);
		Listener itemListener = new Listener();
		list.setOnItemClickListener(itemListener);
	}
	
	/**
	 * Requests one page of 10 orders for driverId with the current search filters; the other
	 * literal arguments are sent unchanged on every call.
	 */
	private void loadData(int pageNo) {
		String orderType = "99";
		orderNet.getOrderbyDriver(token, 10, pageNo, driverId, "3,4", orderType, searchStartDate, searchEndDate, "", searchSourceNo);
	}
	
	/**
	 * Load-more continues only if the page added rows and the new total is a multiple of the page
	 * size. For example, with a page size of 10: going from 20 to 30 rows keeps paging, going to
	 * 27 ends it with "没有更多数据", and staying at 20 also ends it.
	 */
	public void getOrderbyDriver(CommonRet<List<OrderBean>> ret){
		if (ret != null && ret.success) {
			int count = mAdapter.getCount();
			mAdapter.setDataSource(ret.data, refreshLayout.isRefreshing());
			if (refreshLayout.isLoadMore()) {
				refreshLayout.setLoadResult(!(count == mAdapter.getCount() || mAdapter.getCount() % refreshLayout.getPageSize() != 0), "没有更多数据");
			}
		}
		// Runs even when ret is null or failed, so an empty adapter still shows the empty view and
		// the spinner always stops.
		if (mAdapter.isEmpty()) {
			eu.setEmptyImg(R.mipmap.gz);
			eu.setEmptyText("无数据");
			eu.show();
		} else {
			eu.hide();
		}
		
		refreshLayout.setRefreshing(false);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_image:
			finish();
			break;
		case R.id.search:
			showSearchDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the last search dialog shown, so the search button can dismiss it.
	 */
	AlertDialog dialog;
	/**
	 * Each call inflates a new dialog filled with the current filters, using only search_view as
	 * its content. The date rows open a picker that writes into the date fields. Reset clears the
	 * fields and the stored filters but neither reloads nor closes the dialog. Search stores the
	 * trimmed values, reloads page 1 and dismisses the dialog.
	 */
	private void showSearchDialog() {
		View v = getLayoutInflater().inflate(R.layout.dialog_goods_source_search, null);
		View view = v.findViewById(R.id.search_view);
		final EditText sourceNo = (EditText) v.findViewById(R.id.source_no);
		final TextView startDate = (TextView) v.findViewById(R.id.start_date);
		final TextView endDate = (TextView) v.findViewById(R.id.end_date);
		TextView searchCommit = (TextView) v.findViewById(R.id.search_commit);
		TextView resetCommit = (TextView) v.findViewById(R.id.reset_commit);
		RelativeLayout rvStartDate = (RelativeLayout) v.findViewById(R.id.rv_start_date);
		RelativeLayout rvEndDate = (RelativeLayout) v.findViewById(R.id.rv_end_date);

		TextView tvSourceNo = (TextView) v.findViewById(R.id.tv_source_no);
		tvSourceNo.setText("订单编号");
		
		sourceNo.setText(searchSourceNo);
		startDate.setText(searchStartDate);
		endDate.setText(searchEndDate);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		dialog = builder.create();
		
		rvStartDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.showSingleDatePicker(DriverOrderListAct.this, new StringBuilder(), startDate);
			}
		});

		rvEndDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.showSingleDatePicker(DriverOrderListAct.this, new StringBuilder(), endDate);
			}
		});

		resetCommit.setOnClickListener(new OnClickListener() {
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

		searchCommit.setOnClickListener(new OnClickListener() {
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
	
	class Listener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Passes the tapped row's OrderBean, and its amount as "fee", to the detail screen.
			OrderBean bean = (OrderBean) parent.getItemAtPosition(position);
			Intent intent = new Intent(DriverOrderListAct.this, OrderViewAct.class);
			intent.putExtra("bean", bean);
			intent.putExtra("fee", bean.getAmount());
			startActivity(intent);
		}
	}

	/**
	 * These adapter actions have empty bodies on this screen.
	 */
	@Override
	public void onReceive(OrderBean entity) {
	}

	@Override
	public void onReturn(OrderBean entity) {

	}

	@Override
	public void onPickUp(OrderBean entity) {
	}

	@Override
	public void onJudge(OrderBean entity) {
	}

	@Override
	public void onViewSignFile(OrderBean entity) {
		Intent intent = new Intent(this, OrderSignFileListAct.class);
		intent.putExtra("order_id",entity.getId());
		startActivity(intent);
	}

	@Override
	public void onViewOrderLog(OrderBean entity) {
		Intent intent = new Intent(this, OrderLogListAct.class);
		intent.putExtra("order_id",entity.getId());
		startActivity(intent);
	}
	
	/**
	 * Shows a wait dialog, then asks for this order's score; loadOrderScore closes the dialog.
	 */
	@Override
	public void onViewScore(OrderBean entity) {
		showLoadingDialog("请稍候");
		orderNet.loadOrderScore(token, entity.getId());
	}
	
	/**
	 * On success opens the score view with the returned OrderScore; otherwise shows the server's
	 * text if there was a response, or a generic failure message if there was none.
	 */
	public void loadOrderScore(CommonRet<OrderScore> ret) {
		closeLoading();
		if (ret != null && ret.success) {
			OrderScore order = ret.data;
			Intent intent = new Intent(this, OrderJudgeViewAct.class);
			intent.putExtra("bean", order);
			startActivity(intent);
		} else {
			QMUITipDialogUtils.fail(this, ret != null ? ret.text : "加载失败");
		}
	}

	@Override
	public void onCallPhone(String phone) {
	}
	
	/**
	 * Each coordinate is first turned into a string, and any empty one means no route can be
	 * drawn, so a notice appears instead. Otherwise each is parsed with Double.valueOf and passed
	 * with both addresses as lat1/lng1 (consigner) and lat2/lng2 (consignee).
	 */
	@Override
	public void onShowMap(OrderBean entity) {
		String clat = CommonUtil.StringValueOf(entity.getConsigner_latitude());
		String clng = CommonUtil.StringValueOf(entity.getConsigner_longitude());
		String elat = CommonUtil.StringValueOf(entity.getConsignee_latitude());
		String elng = CommonUtil.StringValueOf(entity.getConsignee_longitude());
		if (clat.equals("") || clng.equals("") || elat.equals("") || elng.equals("")) {
			QMUITipDialogUtils.info(this, "路线不存在");
		} else {
			Intent intent = new Intent(this, MapRoutePlanningAct.class);
			intent.putExtra("lat1", Double.valueOf(clat));
			intent.putExtra("lng1", Double.valueOf(clng));
			intent.putExtra("lat2", Double.valueOf(elat));
			intent.putExtra("lng2", Double.valueOf(elng));
			intent.putExtra("consigner_address", entity.getConsigner_address());
			intent.putExtra("consignee_address", entity.getConsignee_address());
			startActivity(intent);
		}
	}
}
