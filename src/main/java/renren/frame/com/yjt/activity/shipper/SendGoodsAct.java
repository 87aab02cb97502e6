/*
 * Shows a grid of goods-source types fetched over the network and, when the user taps one, opens
 * SendGoods2Act in "add" mode with that type's id and start price. onCreate sets the layout and
 * binds the views, then init reads the stored token, configures the header and grid, and calls
 * loadData. The network reply comes back through listgoodsSourceType, which fills the adapter.
 */
package renren.frame.com.yjt.activity.shipper;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import renren.frame.com.yjt.adapter.GoodsSourceTypeAdapter;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.GoodsSourceTypeBean;
import renren.frame.com.yjt.net.GoodsSourceNet;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class SendGoodsAct extends BaseActivity implements View.OnClickListener {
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

  @InjectSrv(GoodsSourceNet.class)
  private GoodsSourceNet goodsSourceNet;//货源

  /**
   * Empty until init reads it from SPUtils; sent with the type request.
   */
  private String token = "";

  private GoodsSourceTypeAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.send_goods_act);
    // Must follow setContentView and precede init, since init dereferences the bound header and
    // grid fields.
    ButterKnife.bind(this);
    init();

  }

  private void init() {
    token = SPUtils.getString(this, "token");
    headerText.setText("我要发货");
    headerRightText1.setVisibility(View.GONE);
    headerLeftImage.setOnClickListener(this);

    if (mAdapter == null) {
      mAdapter = new GoodsSourceTypeAdapter(this);
    }
    commonList.setAdapter(mAdapter);
    commonList.setOnItemClickListener(new Listener());

    loadData();
  }

  private void loadData() {
    showLoadingDialog("请稍候!");
    goodsSourceNet.listgoodsSourceType(token);
  }

  /**
   * Receives the type list, closing the loading dialog first on every path. A null ret leaves the
   * grid unchanged and shows no message; a failed one shows ret.text in a failure tip.
   */
  public void listgoodsSourceType(CommonRet<List<GoodsSourceTypeBean>> ret) {
    closeLoading();
    if (ret != null && ret.success) {
      mAdapter.setDataSource(ret.data);
    } else if (ret != null) {
      QMUITipDialogUtils.fail(SendGoodsAct.this, ret.text);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.header_left_image:
        finish();
        break;
    }
  }

  class Listener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      final GoodsSourceTypeBean itemAtPosition = (GoodsSourceTypeBean) parent.getItemAtPosition(position);
      // Marks the tapped position selected in the adapter; this activity is not finished here, so
      // it stays beneath SendGoods2Act.
      mAdapter.setSelection(position);
      String typeId = itemAtPosition.getId();
      String start_price = itemAtPosition.getStart_price();
      SendGoods2Act.launch(SendGoodsAct.this, typeId, "add", start_price);//start_price跟着过去
    }
  }
}
