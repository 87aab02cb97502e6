/*
 * Shows the log entries of one order in a grid. onCreate reads the order id from the intent, binds
 * the views and runs init. init loads the saved token, sets the header, wires the back button and
 * attaches an OrderLogAdapter before requesting data. loadData opens a loading dialog and calls
 * OrderNet with the token and order id. listOrderLog takes a CommonRet result, closes the dialog,
 * and either fills the adapter or shows the failure text.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.adapter.OrderLogAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderLog;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class OrderLogListAct extends BaseActivity implements View.OnClickListener {
	@InjectSrv(value = OrderNet.class)
	private OrderNet orderNet;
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
	@BindView(R.id.common_list)
	GridView commonList;
	private OrderLogAdapter mAdapter;
	private String token="";
	private String orderId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_sign_file_list_act);
		orderId= CommonUtil.StringValueOf(getIntent().getStringExtra("order_id"));
		// Binding must come before init, which uses the bound header and list views.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		token=SPUtils.getString(this,"token");
		headerText.setText("订单日志");
		headerRightText1.setVisibility(View.GONE);
		headerLeftImage.setOnClickListener(this);
		// The adapter is attached to the grid before loadData runs, so a later listOrderLog has an
		// adapter to fill.
		if(mAdapter==null){mAdapter=new OrderLogAdapter(this);}
		commonList.setAdapter(mAdapter);
		loadData();
	}
	private void loadData() {
		this.showLoadingDialog("请稍候!");
		orderNet.listOrderLog(token,orderId);
	}


	/**
	 * Its name matches the OrderNet method called in loadData; it takes the result of that
	 * request.
	 */
	public void listOrderLog(CommonRet<List<OrderLog>> ret) {
		closeLoading();
		// A null result only closes the dialog and shows nothing; a failed one shows ret.text in a
		// failure tip.
		if (ret != null && ret.success) {
			mAdapter.setDataSource(ret.data);
		} else if (ret != null) {
			QMUITipDialogUtils.fail(this, ret.text);
		}
	}

	@Override
	public void onClick(View view) {
		// Only the header's left container is registered with this listener, so closing the screen
		// is the single handled case.
		switch (view.getId()){
			case R.id.header_left_image:
				finish();
				break;
		}
	}
}
