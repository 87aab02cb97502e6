/*
 * Shows one pushed message in full over the lock screen, with a map of the reader's position and
 * buttons that read the text aloud. onCreate wires the listeners, prepares speech and starts
 * locating. Every onResume reloads the message by the intent's "id", and the first location fix
 * reloads it once more after storing the coordinates. The CommonRet handlers fill in the text,
 * date, type, attachment link and image, and fall back to an image configured for the area when
 * the message has none. Listening to an unread message first sends the stored coordinates through
 * pushMessageNet.getMessageInfo, and the success handler then speaks the content; a read message
 * is spoken at once.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import renren.frame.com.yjt.urgency.entity.MessageConfigBean;
import renren.frame.com.yjt.utils.CommonUtil;
import renren.frame.com.yjt.utils.MediaUtil;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.SPUtils;
import renren.frame.com.yjt.utils.SpeekUtil;
import renren.frame.com.yjt.utils.WebBrowseUrl;

public class MessageShowAct2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header_left_image)
    LinearLayout headerLeftImage;
    @BindView(R.id.header_text)
    TextView headerText;
    @BindView(R.id.header_right_text)
    TextView headerRightText;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.header_right_text1)
    LinearLayout headerRightText1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_push_message_img)
    ImageView ivPushMessageImg;
    @BindView(R.id.tv_other_file)
    TextView tvOtherFile;
    @BindView(R.id.ll_listen)
    LinearLayout llListen;
    @BindView(R.id.ll_slient)
    LinearLayout llSlient;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_repeat)
    LinearLayout llRepeat;

    private BaiduMap map;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClientOption option;
    /**
     * Both stay empty until the first location fix. The listener uses the pair to tell whether a
     * fix has already been taken, and read() sends them as they stand, so a report made before any
     * fix carries empty strings.
     */
    private String latitude = "";
    private String longitude = "";

    private double distance;
    private String title;
    private String other_file_url;
    private String img_file_url;
    /**
     * Set only from the message's own image, never from the area fallback image, so tapping the
     * fallback image opens nothing.
     */
    private String imageUrl = "";

    @InjectSrv(PushMessageNet.class)
    private PushMessageNet pushMessageNet;

    /**
     * Null until a successful load, and read() ignores taps until then.
     */
    private PushMessageBean message;
    private String id;
    private String areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the screen wake the device and show over the keyguard, so an arriving
        // message can be seen without unlocking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_push_message2);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the message is fetched again each time the screen comes back
        // into view.
        initData();
    }

    private void initData() {
        id = CommonUtil.StringValueOf(getIntent().getStringExtra("id"));
        areaId = SPUtils.getString(this, "app_area");
        title = CommonUtil.StringValueOf(CommonUtil.StringValueOf(getIntent().getStringExtra("title")));
        headerText.setText(title);
        // The attachment link stays hidden until a loaded message carries an attachment path.
        tvOtherFile.setVisibility(View.GONE);
        tvOtherFile.setOnClickListener(this);
        // Without an id nothing is requested, and the fields stay empty.
        if (!id.equals("")) {
            pushMessageNet.getMessageInfo2(id);
        }
    }

    /**
     * Wires click listeners once, prepares the speech engine before any read can be asked for and
     * starts locating the reader.
     */
    private void init() {
        headerText.setText("我的消息");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        llListen.setOnClickListener(this);
        llRepeat.setOnClickListener(this);
        llSlient.setOnClickListener(this);
        ivPushMessageImg.setOnClickListener(this);
        headerRightText.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        SpeekUtil.getInstance().init();
        headerText.setText(title);
        initMap();
    }


    /**
     * On success the bean is kept for read() and the views are filled. The date shows only the
     * first ten characters of the audit date, so a value laid out as yyyy-MM-dd HH:mm:ss becomes
     * yyyy-MM-dd; a shorter value makes substring throw. A message image is loaded directly.
     * Without one, the area's configured image is requested, but only when an area id was saved.
     */
    public void getMessageInfo2(CommonRet<PushMessageBean> ret) {
        if (ret != null && ret.success) {
            message = ret.data;
            tvTitle.setText(ret.data.getTitle());
            tvContent.setText(ret.data.getContent());
            tvDate.setText(ret.data.getAudit_date().substring(0,10));
            String msgType =CommonUtil.StringValueOf(ret.data.getMsg_type_text());
            tvMsgType.setText(msgType);
            other_file_url = CommonUtil.StringValueOf(ret.data.getOther_file());
            img_file_url = CommonUtil.StringValueOf(ret.data.getImg_file());
            if(!img_file_url.equals("")){
                imageUrl = img_file_url;
                // Glide shows the placeholder while loading and the error drawable if the request
                // fails, and the image is center-cropped into the view.
                Glide.with(MessageShowAct2.this).load("https://203.0.113.10/" + img_file_url)
                        .error(R.mipmap.taifeng).placeholder(R.mipmap.timg).dontAnimate().centerCrop().dontTransform().into(ivPushMessageImg);
            }else{
                if(!areaId.equals("")){
                    pushMessageNet.loadPushMessageConfigInfo(areaId);
                }
            }
            if (!other_file_url.equals("")) {
                tvOtherFile.setVisibility(View.VISIBLE);
                tvOtherFile.setText("附件查看");
            }
        } else {
            QMUITipDialogUtils.fail(MessageShowAct2.this, ret != null ? ret.text : "加载失败");
        }
    }


    /**
     * Handles the result of reporting an unread message. The ringtone is stopped before speaking,
     * and the spoken text comes from the content view that getMessageInfo2 filled.
     */
    public void getMessageInfo(CommonRet<PushMessageBean> ret) {
        if (ret != null && ret.success) {
            MediaUtil.stopRing();
            String content = tvContent.getText().toString();
            SpeekUtil.getInstance().speak(content);
        } else {
            QMUITipDialogUtils.fail(MessageShowAct2.this, ret != null ? ret.text : "提交失败");
        }

    }

    /**
     * Supplies the fallback for messages without their own image. It loads into the same view only
     * when the area config names an image; a failed result changes nothing.
     */
    public void loadPushMessageConfigInfo(CommonRet<MessageConfigBean> ret){
        if(ret != null && ret.success){
            String img_url = CommonUtil.StringValueOf(ret.data.getPush_message_image());
            if(!img_url.equals("")){
                Glide.with(MessageShowAct2.this).load("https://203.0.113.10/" + img_url)
                        .error(R.mipmap.taifeng).placeholder(R.mipmap.timg).dontAnimate().centerCrop().dontTransform().into(ivPushMessageImg);
            }
        }
    }

    /**
     * Does nothing until the message has loaded. An unread message is reported with the last
     * known coordinates before it is spoken; a read one is spoken at once.
     */
    private void read() {
        if (message == null) return;
        if (!CommonUtil.StringValueOf(message.getRead_flag()).equals("1")) {
            pushMessageNet.getMessageInfo(id, longitude, latitude);
        } else {
            MediaUtil.stopRing();
            String content = tvContent.getText().toString();
            SpeekUtil.getInstance().speak(content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left_image:
                MediaUtil.stopRing();
                SpeekUtil.getInstance().stop();
                finish();
                break;
            case R.id.iv_push_message_img:
                if (!CommonUtil.StringValueOf(imageUrl).equals("")) {
                    Intent intent = new Intent(this, EmerImageAct.class);
                    intent.putExtra("image_url", imageUrl);
                    startActivity(intent);
                }
                break;
            case R.id.ll_listen:
            // Listen and repeat share one path. The report does not replace message, so each tap
            // on an unread message sends the report again until the message is reloaded.
            case R.id.ll_repeat:
                read();
                break;
            // Silences the ringtone and speech without closing, unlike the back button.
            case R.id.ll_slient:
                MediaUtil.stopRing();
                SpeekUtil.getInstance().stop();
                break;
            case R.id.tv_other_file:
                if (!other_file_url.equals("")) {
                    WebBrowseUrl.openBrowser(MessageShowAct2.this, "https://203.0.113.10/" + other_file_url);
                }
                break;
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        MediaUtil.stopRing();
        SpeekUtil.getInstance().stop();
    }


    /**
     * Zooms to level 15 and turns on the my-location layer. It then registers the listener and
     * applies the options before start(), so the first fix already uses those options and reaches
     * the listener.
     */
    private void initMap() {
        map = mapView.getMap();
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
        map.animateMapStatus(u);
        //开启定位图层
        map.setMyLocationEnabled(true);
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mLocationClient = new LocationClient(this);
        //注册定位监听
        mLocationClient.registerLocationListener(myLocationListener);
        //定位位置参数设置
        initLocation();

        // Returning true consumes marker taps, so nothing further happens on them.
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        mLocationClient.start();

    }


    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);
        //可选默认false，设置是否使用gps
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
//设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(true);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        option.setEnableSimulateGps(false);
        // The options take effect only once they are set on the client, which initMap does before
        // starting it.
        mLocationClient.setLocOption(option);
    }


    /**
     * Handles location fixes, and only the first one is used. It marks the position on the map
     * with a fixed accuracy and direction, centres the map on it, stores the coordinates as
     * strings and stops locating.
     */
    private class MyLocationListener implements BDLocationListener {

        private MyLocationConfiguration myLocationConfiguration;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Once coordinates are stored, every later fix is ignored.
            if (!latitude.equals("") && !longitude.equals("")) {

            } else {
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(500)
                        .longitude(bdLocation.getLongitude())
                        .latitude(bdLocation.getLatitude())
                        .direction(100)
                        .build();
                map.setMyLocationData(myLocationData);
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                map.animateMapStatus(mapStatusUpdate);
                // Coordinates are kept as decimal strings, so 39.9 becomes "39.9", ready to pass
                // to the report call.
                latitude = bdLocation.getLatitude() + "";
                longitude = bdLocation.getLongitude() + "";
                // The string form of a double is never empty, so after the first fix locating
                // stops and the message is fetched again by its id.
                if (!latitude.equals("") && !longitude.equals("")) {
                    mLocationClient.stop();
                    pushMessageNet.getMessageInfo2(id);
                }
            }
        }
    }
}
