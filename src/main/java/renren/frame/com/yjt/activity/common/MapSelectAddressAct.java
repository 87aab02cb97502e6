/*
 * Lets the user pick a place on a Baidu map and returns it to the calling screen as result extras.
 * The current choice lives in latitude, longitude and address1. The first location fix, a drag of
 * the map under the fixed pin, or a pick from the nearby-search list each overwrite it. After a
 * drag, the point under the pin is reverse-geocoded asynchronously, and the callback fills the two
 * address lines plus province, city and district. Confirming copies these into the incoming
 * intent, and getData unpacks such an intent into a LocationAddress. Drags only become coordinates
 * once the map has loaded and the pin has been measured.
 */
package renren.frame.com.yjt.activity.common;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import frame.dev.view.actbase.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.adapter.SelectAddressAdapter;
import renren.frame.com.yjt.utils.QMUITipDialogUtils;
import renren.frame.com.yjt.utils.ToastUtils;

public class MapSelectAddressAct extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.baidu_map)
    TextureMapView baiduMap;
    @BindView(R.id.map_hand)
    ImageView mapHand;
    @BindView(R.id.address_first)
    TextView addressFirst;
    @BindView(R.id.address_second)
    TextView addressSecond;
    @BindView(R.id.btnOk)
    TextView btnOk;
    @BindView(R.id.map_search)
    EditText mapSearch;
    @BindView(R.id.map_search_btn)
    TextView mapSearchBtn;
    @BindView(R.id.address_list)
    ListView addressList;
    @BindView(R.id.rv_address_list)
    RelativeLayout rvAddressList;

    /**
     * Created once in init; it only ever receives the filtered search results.
     */
    private SelectAddressAdapter mAdapter;

    /**
     * Pixel point of the pin's tip within the layout. It stays null until the pin has been laid
     * out, and map moves are not turned into coordinates while it is null.
     */
    private Point mapDwPoint;

    /**
     * Request codes the order forms start this screen with; they are not read anywhere in this
     * class.
     */
    public static final int REQUEST_CONSIGNER_ADDRESS = 5000;
    public static final int REQUEST_CONSIGNEE_ADDRESS = 5001;

    public static final String ADDRESS_DATA = "address_data";

    public static final String ADDRESS_LNG = "address_lng";
    public static final String ADDRESS_LAT = "address_lat";


    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener = new MyLocationListener();

    /**
     * Coordinates of the current choice. A zero value tells the location listener that no place is
     * set yet.
     */
    private double latitude;  //定位的经纬度
    private double longitude;
    /**
     * Text returned as "address". While it is empty, the confirm button refuses to close. It is
     * built as a POI's address followed by its name.
     */
    private String address1;
    /**
     * Filled only by a successful reverse lookup, so they are null before the first one.
     */
    private String province, district, city;
    private GeoCoder geoCoder;


    /**
     * Written only when the map stops moving, then copied straight into latitude and longitude.
     */
    private double dragLatitude;  //拖拽后的经纬度
    private double dragLongitude;
    /**
     * Set while the map recentres on a place already chosen (a list pick, or the one the caller
     * passed with its coordinates), so that status change keeps the place.
     */
    private boolean keepPlace;
    private BaiduMap map;
    /**
     * Set only when the caller passed coordinates; initMapView centres the map on it.
     */
    private LatLng latLng;
    private PoiSearch poiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_select_address_act);
        // Binds the view fields, which init and initMap use straight away.
        ButterKnife.bind(this);
        init();
        initMap();
        initPoi();
    }

    private void init() {
        headerText.setText("查找地址");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        mapSearchBtn.setOnClickListener(this);
        addressFirst.setText("");
        addressSecond.setText("");
        // Draws the result list above the map view it overlaps.
        addressList.bringToFront();

        if (mAdapter == null) {
            mAdapter = new SelectAddressAdapter(this);
        }

        mapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only hides the list when the text is cleared; typing never starts a search by
                // itself.
                if (mapSearch.getText().toString().trim().equals("")) {
                    addressList.setVisibility(View.GONE);
                }
            }
        });

        addressList.setAdapter(mAdapter);
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Every row has a non-null location, because showSelectAddresssListAct drops the
                // others.
                PoiInfo info = (PoiInfo) adapterView.getItemAtPosition(position);
                latitude = info.location.latitude;
                longitude = info.location.longitude;
                addressFirst.setText(info.name);
                addressSecond.setText(info.address);
                // Province, city and district are not looked up here, so they keep the values from
                // the last reverse lookup.
                address1 = info.address + info.name;

                // Recenters at zoom 16. This also fires the status-change listener, which skips
                // its lookup this once so the picked place stays.
                keepPlace = true;
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16);
                map.setMapStatus(mapStatusUpdate);
                addressList.setVisibility(View.GONE);
            }
        });
    }

    private void initMap() {
        geoCoder = GeoCoder.newInstance();   //创建地理编码
        // Missing extras read as 0, and a missing address reads as empty text.
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);

        address1 = getIntent().getStringExtra("address") == null ? "" : getIntent().getStringExtra("address");
        addressFirst.setText(address1);
        map = baiduMap.getMap();
        map.animateMapStatus((MapStatusUpdateFactory.zoomTo(16)));
        // Needed so that setMyLocationData in the location listener draws the position marker.
        map.setMyLocationEnabled(true);
        // The status-change listener and the first recentre wait until the map has loaded.
        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                initMapView();
            }
        });

        // Runs after layout, when the pin's size and position are known.
        mapHand.post(new Runnable() {
            @Override
            public void run() {
                // Lifts the pin by half its height so that its bottom tip sits at the centre of
                // its laid-out box, which is the point recorded below. Example: top 400 and bottom
                // 460 give a shift of 30 and y = 430, where the tip is now drawn.
                mapHand.setTranslationY(-(mapHand.getHeight() >> 1));
                int x = mapHand.getLeft() + mapHand.getWidth() / 2;
                int y = mapHand.getBottom() - mapHand.getHeight() / 2;
                mapDwPoint = new Point(x, y);
            }
        });

        // Fixes arrive in MyLocationListener, which acts only while no coordinates are set.
        mLocationClient = new LocationClient(getApplication());
        mLocationClient.registerLocationListener(myLocationListener);
        initLocation();
        mLocationClient.start();

        // Either coordinate being non-zero counts as a place supplied by the caller. Otherwise
        // latLng stays null.
        if (longitude != 0 || latitude != 0)
            initAddress();
    }

    private void initAddress() {
        latLng = new LatLng(latitude, longitude);
    }

    private void initMapView() {

        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Clears map overlays whenever a move starts.
                map.clear();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                map.clear();
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The point under the pin is converted to coordinates only after it has been
                // measured. A recentre on a chosen place is no drag.
                if (keepPlace) {
                    keepPlace = false;
                } else if (mapDwPoint != null) {
                    // Reads the map coordinates under the pin tip measured in initMap.
                    LatLng point = map.getProjection().fromScreenLocation(mapDwPoint);
                    dragLatitude = point.latitude;
                    dragLongitude = point.longitude;
                    if (!TextUtils.isEmpty(dragLatitude + "") && !TextUtils.isEmpty(dragLongitude + "")) {
                        // The coordinates change before the lookup answers. If the lookup fails,
                        // they hold the new point while the address text still describes the
                        // earlier one.
                        latitude = dragLatitude;
                        longitude = dragLongitude;
                        LatLngToAddress(latitude, longitude);
                    }
                }
            }
        });

        // The first recentre skips the lookup only when the caller passed both a place and an
        // address. With coordinates alone, the finish callback replaces the address with a lookup
        // of the pin point.
        keepPlace = latLng != null && !TextUtils.isEmpty(address1);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        map.setMapStatus(mapStatusUpdate);
    }

    //根据经纬度获取地址
    private void LatLngToAddress(double latitude, double longitude) {
        // Registers the same listener before each lookup; the answer arrives later in onListener.
        geoCoder.setOnGetGeoCodeResultListener(onListener);   //设置查询结果监听者
        ReverseGeoCodeOption rco = new ReverseGeoCodeOption();  //设置反地理编码检索信息类
        rco.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(rco);
    }

    //设置监听者
    OnGetGeoCoderResultListener onListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // On a null result or any error code, only a toast appears and the shown address stays
            // as it was.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {

                province = result.getAddressDetail().province;
                city = result.getAddressDetail().city;
                district = result.getAddressDetail().district;

                // 获取反向地理编码结果
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    // The first nearby POI wins. address1 puts its address before its name, while
                    // the two lines show them separately.
                    PoiInfo poiInfo = result.getPoiList().get(0);
                    address1 = poiInfo.address + poiInfo.name;
                    addressFirst.setText(poiInfo.name);
                    addressSecond.setText(poiInfo.address);
                } else {
                    //Todo 获取地址失败待处理方案
                    address1 = result.getAddress();
                    // Splits the formatted address at its first comma, so "A,B,C" shows "A" above
                    // "B,C". A comma at index 0, or no comma, keeps the whole text on the first
                    // line.
                    int index = address1.indexOf(",");
                    if (index > 0) {
                        addressFirst.setText(address1.substring(0, index));
                        addressSecond.setText(address1.substring(index + 1, address1.length()));
                    } else {
                        addressFirst.setText(address1);
                        addressSecond.setText("");
                    }
                }
            } else {
                ToastUtils.s("没有找到检索结果");
            }
        }
    };

    /**
     * Must run before mLocationClient.start(), which initMap calls right after it.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI列表
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(true);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left_image:
                finish();
                break;

            case R.id.btnOk:
                // Nothing has been chosen yet, so a hint is shown and the screen stays open.
                if (TextUtils.isEmpty(address1)) {
                    QMUITipDialogUtils.info(this, "请先定位!");
                    break;
                }
                // Writes into the intent this screen was started with, so its original "address",
                // "latitude" and "longitude" extras are overwritten. getData reads these same keys
                // back.
                Intent intent = getIntent();
                intent.putExtra("address", address1);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("city", city);
                intent.putExtra("province", province);
                intent.putExtra("district", district);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.map_search_btn:
                String search = mapSearch.getText().toString().trim();
                if (search.equals("")) {
                    QMUITipDialogUtils.info(this, "请输入要查询的地址!");
                    break;
                }
                // Asks for page 0, with up to 100 results within 1000 m of the current latitude
                // and longitude, so the results depend on where the pin or last fix was. The
                // answer arrives in poiSearchListener.
                nearbySearch(0, search);
                break;
        }
    }

    /**
     * Shows the list and passes the adapter only POIs that have a location, since the item click
     * reads location directly. Example: 5 results with 2 lacking a location give 3 rows.
     */
    private void showSelectAddresssListAct(List<PoiInfo> list) {
        addressList.setVisibility(View.VISIBLE);
        List<PoiInfo> list1 = new ArrayList<>();
        for (PoiInfo entity : list) {
            if (entity.location != null) {
                list1.add(entity);
            }
        }
        mAdapter.setDataSource(list1);
    }

    private void initPoi() {
        // 创建 POI 检索实例
        poiSearch = PoiSearch.newInstance();
        // 设置检索监听器
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
    }

    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result or no match gives a toast. Other error codes are dropped without any
            // message.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.s("没有找到检索结果");
            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // A successful but empty answer leaves the list as it was.
                if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) return;
                showSelectAddresssListAct(poiResult.getAllPoi());
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }

    };

    //在指定城市内兴趣点检索
    private void citySearch(int page, String city, String keyName) {
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(city);  //必填项  城市名称
        citySearchOption.keyword(keyName);   //关键字
        citySearchOption.pageCapacity(100);  //默认每页查询多少条
        citySearchOption.pageNum(page);   //当前分页序号
        poiSearch.searchInCity(citySearchOption);
    }


    //范围搜索  以经纬度为中心的北东南西四个方向的经纬度范围内搜索
    private void boundSearch(int page, String keyName) {
        PoiBoundSearchOption boundSearchOption = new PoiBoundSearchOption();
        // The box spans ±0.01° of latitude and ±0.012° of longitude around the current point. At
        // 30.0, 120.0 it covers 29.99 to 30.01 and 119.988 to 120.012.
        LatLng southwest = new LatLng(latitude - 0.01, longitude - 0.012);//西南
        LatLng northeast = new LatLng(latitude + 0.01, longitude + 0.012);//东北
        LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
        boundSearchOption.bound(bounds);
        boundSearchOption.keyword(keyName);
        boundSearchOption.pageCapacity(100);  //默认每页查询多少条
        boundSearchOption.pageNum(page);   //当前分页序号
        poiSearch.searchInBound(boundSearchOption);
    }

    //周边搜索/附近搜索
    private void nearbySearch(int page, String keyName) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(latitude, longitude));
        nearbySearchOption.keyword(keyName);
        nearbySearchOption.radius(1000);  // 检索半径，单位是米
        nearbySearchOption.pageNum(page);
        nearbySearchOption.pageCapacity(100);
        poiSearch.searchNearby(nearbySearchOption);
    }

    /***************
     * 数据获取
     ***************/

    public static MapSelectAddressAct.LocationAddress getData(Intent dat) {
        // Unpacks an intent filled by the confirm button. Missing coordinates come back as 0 and
        // missing text as null.
        MapSelectAddressAct.LocationAddress locationAddress = new MapSelectAddressAct.LocationAddress();
        locationAddress.setCity(dat.getStringExtra("city"));
        locationAddress.setProvince(dat.getStringExtra("province"));
        locationAddress.setDistrict(dat.getStringExtra("district"));

        locationAddress.setAddress(dat.getStringExtra("address"));
        locationAddress.setLatitude(dat.getDoubleExtra("latitude", 0));
        locationAddress.setLongitude(dat.getDoubleExtra("longitude", 0));
        return locationAddress;
    }

    /**
     * Holder for one chosen place, filled by getData.
     */
    public static class LocationAddress {
        private String province;
        private String city;
        private String district;
        private String address;
        private double latitude;
        private double longitude;


        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Display mode used when building the position-marker configuration for each handled fix.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    /* 定位监听者 */
    private class MyLocationListener implements BDLocationListener {
        private MyLocationConfiguration myLocationConfiguration;

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Acts only while either coordinate is 0. Once the first fix is stored, or when the
            // caller passed both coordinates, later fixes change nothing.
            if (latitude == 0 || longitude == 0) {
                //设置定位数据
                MyLocationData locAData = new MyLocationData.Builder()
                        .accuracy(0)
                        .longitude(bdLocation.getLongitude())
                        .latitude(bdLocation.getLatitude())
                        // 方向信息，顺时针0-360
                        .direction(0).build();

                map.setMyLocationData(locAData);
                LatLng p = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p);
                // Once the status listener is registered, this move also ends in
                // onMapStatusChangeFinish, which reverse-geocodes the pin point unless keepPlace
                // is set.
                map.animateMapStatus(u);
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_point);
                // A new configuration with the custom icon is built for each handled fix; true
                // turns the direction display on.
                myLocationConfiguration = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker);
                map.setMyLocationConfigeration(myLocationConfiguration);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        baiduMap.onDestroy();
        // Stops location updates after the map view has been destroyed.
        mLocationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView. onResume (), 实现地图生命周期管理
        baiduMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView. onPause (), 实现地图生命周期管理
        baiduMap.onPause();
    }
}
