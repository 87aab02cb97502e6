/*
 * Shows the signing images of one order in a grid. onCreate takes the order id from the intent,
 * binds views, then runs init. init reads the saved token, titles the header, hides the right-hand
 * header area, wires the back button and attaches an OrderSignFileAdapter before loading. loadData
 * shows a wait dialog and requests the sign list from OrderNet. getOrderSignList handles the
 * CommonRet result by closing the dialog and either filling the adapter or showing the failure
 * text.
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
import renren.frame.com.yjt.adapter.OrderSignFileAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.OrderSignBean;
import renren.frame.com.yjt.net.OrderNet;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class OrderSignFileListAct extends BaseActivity implements View.OnClickListener {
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
	private OrderSignFileAdapter mAdapter;
	private String token="";
	private String orderId="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_sign_file_list_act);
		orderId= CommonUtil.StringValueOf(getIntent().getStringExtra("order_id"));
		// Views are bound before init because init immediately sets text, visibility and listeners
		// on them.
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		token=SPUtils.getString(this,"token");
		headerText.setText("签收图片");
		headerRightText1.setVisibility(View.GONE);
		headerLeftImage.setOnClickListener(this);
		// The adapter is created only when missing and is set on the grid before the request, so
		// the result handler can fill it.
		if(mAdapter==null){mAdapter=new OrderSignFileAdapter(this);}
		commonList.setAdapter(mAdapter);
		loadData();
   }
   private void loadData() {
		this.showLoadingDialog("请稍候!");
	   // Token comes from init, so loadData depends on init having run first.
	   orderNet.getOrderSignList(token,orderId);
   }


	/**
	 * Shares its name with the OrderNet call in loadData and takes that call's result.
	 */
	public void getOrderSignList(CommonRet<List<OrderSignBean>> ret) {
		closeLoading();
		// A null result ends with the dialog closed and no message; an unsuccessful result shows
		// ret.text.
		if (ret != null && ret.success) {
			mAdapter.setDataSource(ret.data);
		} else if (ret != null) {
			QMUITipDialogUtils.fail(this, ret.text);
		}
	}

	@Override
	public void onClick(View view) {
		// The back container is the only view wired to this listener, so only that case is
		// handled.
		switch (view.getId()){
			case R.id.header_left_image:
				finish();
				break;
		}
	}
}
