/*
 * Shows one pushed message, chosen by the "id" intent extra, reads its content aloud, and shows
 * the device position on a Baidu map. init() stops any ringing, sets up the header and speech,
 * hides the attachment views and sends a first message request with empty coordinates, then
 * initMap() starts location. The first fix stores latitude and longitude, stops location and sends
 * the request again with them. getMessageInfo(CommonRet) fills the screen from a result and
 * reveals only the attachments present. onClick opens them, and onDestroy silences audio.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;

import frame.dev.view.actbase.BaseActivity;
import frame.dev.view.annotation.InjectSrv;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.entity.CommonRet;
import renren.frame.com.yjt.entity.PushMessageBean;
import renren.frame.com.yjt.net.PushMessageNet;
import renren.frame.com.yjt.urgency.activity.EmerImageAct;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.MediaUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SpeekUtil;
import renren.frame.com.yjt.utils.WebBrowseUrl;

public class PushMessageInfoAct extends BaseActivity implements View.OnClickListener {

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

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_push_message_img)
    ImageView ivPushMessageImg; //类型图片附件

    @BindView(R.id.tv_other_file)
    TextView tvOtherFile; //其它类型文件附件


    //百度地图
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Set in initMap() before location starts, because the listener draws the fix on it.
     */
    private BaiduMap map;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClientOption option;
    /**
     * Empty strings mean there is no fix yet. The first request sends them as they are, and the
     * listener acts only while either one is still empty.
     */
    private String latitude= "";
    private String longitude = "";
    private double distance;

    private String id,isReceiver;
    private String other_file_url,img_file_url;

    /**
     * Kept for the image click; it stays empty unless a result carried an image path.
     */
    private String imageUrl = "";

    @InjectSrv(PushMessageNet.class)
    private PushMessageNet pushMessageNet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);
        // Binding must follow setContentView because the views are looked up in the layout it
        // installs, and init() uses them right after.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        //停止铃声
        MediaUtil.stopRing();
        headerText.setText("我的消息");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.GONE);

        id = getIntent().getStringExtra("id");
        isReceiver = CommonUtil.StringValueOf(getIntent().getStringExtra("isReceiver"));


        //初始化语音
        SpeekUtil.getInstance().init();

        // Both attachment views start hidden and are shown only for a non-empty path, so they can
        // be tapped only after a result has set that path.
        ivPushMessageImg.setVisibility(View.GONE);
        tvOtherFile.setVisibility(View.GONE);
        tvOtherFile.setOnClickListener(this);
        ivPushMessageImg.setOnClickListener(this);

        // Sent with empty coordinates so the message appears without waiting for a fix; the
        // listener repeats the request once it has coordinates.
        pushMessageNet.getMessageInfo(id,longitude,latitude);
        initMap();
    }


    /**
     * On success fills the fields and speaks the content. Otherwise it shows a failure tip with
     * ret.text, or an empty text when ret is null.
     */
    public void getMessageInfo(CommonRet<PushMessageBean> ret){
        if (ret!=null && ret.success){
            tvTitle.setText(ret.data.getTitle());
            String content = CommonUtil.StringValueOf(ret.data.getContent());
            tvContent.setText(ret.data.getContent());
            // Shows only the first ten characters of the audit date, so that value must be at
            // least ten characters long.
            tvDate.setText(ret.data.getAudit_date().substring(0,10));
            String msgTypeText = CommonUtil.StringValueOf(ret.data.getMsg_type_text());
            tvMsgType.setText(msgTypeText);
            other_file_url = CommonUtil.StringValueOf(ret.data.getOther_file());
            img_file_url = CommonUtil.StringValueOf(ret.data.getImg_file());
            if (!img_file_url.equals("")){
                imageUrl = img_file_url;
                ivPushMessageImg.setVisibility(View.VISIBLE);
                // Relative paths get the server base prefixed. Glide shows R.mipmap.timg while
                // loading and R.mipmap.taifeng if the load fails.
                Glide.with(this).load("https://203.0.113.10/"+img_file_url).error(R.mipmap.taifeng).placeholder(R.mipmap.timg).dontAnimate().centerCrop().dontTransform().into(ivPushMessageImg);
            }

            if (!other_file_url.equals("")){
                tvOtherFile.setVisibility(View.VISIBLE);
                tvOtherFile.setText("附件查看");
            }


            // Speech uses the converted content string, while the TextView above was given the raw
            // value.
            SpeekUtil.getInstance().speak(content);
        }else {
            QMUITipDialogUtils.fail(PushMessageInfoAct.this,ret != null ? ret.text : "");
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.header_left_image:
                finish();
                break;
            case R.id.iv_push_message_img:
                // Passes the relative path under "image_url", without the server prefix that the
                // preview uses.
                if(!CommonUtil.StringValueOf(imageUrl).equals("")){
                    Intent intent = new Intent(this, EmerImageAct.class);
                            intent.putExtra("image_url", imageUrl);
                            startActivity(intent);
                }

                break;
            case R.id.tv_other_file:
                //附件打开浏览器
                if (!other_file_url.equals("")){
                    WebBrowseUrl.openBrowser(this,"https://203.0.113.10/"+other_file_url);
                }
                break;
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止铃声
        MediaUtil.stopRing();
        SpeekUtil.getInstance().stop();
    }

    private void initMap(){
        // Zooms to level 15 and turns on the my-location layer, so the listener's
        // setMyLocationData calls show the position.
        map = mapView.getMap();
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
        //允许地图定位图层
        map.setMyLocationEnabled(true);
        //设置地图类型
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The listener is registered and the options are set before start(), so the first fix
        // already uses them.
        mLocationClient = new LocationClient(this);
        //注册监听
        mLocationClient.registerLocationListener(myLocationListener);

        //定位参数
        initLocation();
        // Returning true consumes marker taps, so the map does no default handling for them.
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //返回true表示事件已处理，停止传播
                return true;
            }
        });
        mLocationClient.start();
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on, bd09ll latitude/longitude, and address, description and POI
        // data; simulated GPS is refused.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }



    private class MyLocationListener implements BDLocationListener {
        private MyLocationConfiguration myLocationConfiguration;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Acts only on the first fix; once both strings are set, later callbacks do nothing.
            if (latitude.equals("") || longitude.equals("")){
                MyLocationData locationData=new MyLocationData.Builder()
                        .accuracy(500)//准确度
                        .longitude(bdLocation.getLongitude())//经度
                        .latitude(bdLocation.getLatitude())//纬度
                        .direction(100)//方向
                        .build();
                map.setMyLocationData(locationData);
                LatLng p=new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
                MapStatusUpdate u= MapStatusUpdateFactory.newLatLng(p);
                map.animateMapStatus(u);

                // Stored by string concatenation. A fix at 39.9, 116.4 gives "39.9" and "116.4",
                // and the request below becomes getMessageInfo(id, "116.4", "39.9"), with
                // longitude before latitude.
                latitude = bdLocation.getLatitude()+"";
                longitude = bdLocation.getLongitude()+"";

                //取得坐标后停止定位并重新请求消息
                if (!latitude.equals("") && !longitude.equals("")){
                    // Stopping the client ends further fixes before the request is sent again.
                    mLocationClient.stop();
                    pushMessageNet.getMessageInfo(id,longitude,latitude);
                }
            }



        }
    }
}
