/*
 * Shows vehicle types in a grid, lets the user pick one and opens CallCar2Act for it. onCreate
 * sets the layout, binds views, then runs init, which reads the stored token, sets up the header,
 * attaches the adapter and item listener, and calls loadData. loadData shows a loading dialog and
 * sends the car-type request through baseNet. getCarTypes closes that dialog and either fills the
 * adapter or shows the failure text.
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
import renren.frame.com.yjt.adapter.CarTypeAdapter;
import renren.frame.com.yjt.entity.CarTypeBean;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.net.BaseNet;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;

public class CallCarAct extends BaseActivity implements View.OnClickListener {

    @InjectSrv(BaseNet.class)
    private BaseNet baseNet;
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
    /**
     * Empty until init reads it from SPUtils under the key "token"; it is passed with every
     * car-type request.
     */
    private String token = "";
    private CarTypeAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_car_act);
        // Binding must follow setContentView so the views exist, and init uses the bound fields,
        // so it must come after this.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        token = SPUtils.getString(this, "token");
        headerText.setText("我要叫车");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        // The null check keeps an existing adapter and its data if init runs again.
        if (mAdapter == null){
            mAdapter = new CarTypeAdapter(this);
        }
        commonList.setAdapter(mAdapter);
        commonList.setOnItemClickListener(new Listener());
        loadData();
    }

    private void loadData() {
        showLoadingDialog("请稍候!");
        baseNet.getCarTypes(token, "4", "");
    }

    public void getCarTypes(CommonRet<List<CarTypeBean>> ret) {
        closeLoading();
        // A null ret only closes the dialog; a non-null failed ret shows ret.text in a fail tip.
        if (ret != null && ret.success) {// 请求成功
            mAdapter.setDataSource(ret.data);
        }else if (ret != null) {// 请求失败
            QMUITipDialogUtils.fail(this,ret.text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    class Listener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Reads the tapped CarTypeBean from the adapter, marks that position as selected, then
            // opens CallCar2Act with the type id, the mode "add" and the type's start price.
            CarTypeBean bean = (CarTypeBean) adapterView.getItemAtPosition(position);
            mAdapter.setSelection(position);
            String id = bean.getId();
            CallCar2Act.launch(CallCarAct.this,id,"add",bean.getStart_price());
        }
    }
}
