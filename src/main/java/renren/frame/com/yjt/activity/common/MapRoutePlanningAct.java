/*
 * Shows a driving route between two coordinates on a Baidu map, together with the sender and
 * receiver addresses and the route length. onCreate reads the coordinates and address strings from
 * the launching intent, fills the header and address views in init, then initMap prepares the map
 * and search objects, shows a loading dialog and starts one asynchronous driving search. The
 * result arrives in the shared listener, which closes the dialog, draws the first returned route,
 * zooms to it and writes its distance. Lifecycle callbacks are forwarded to the map view, and
 * onDestroy releases the search objects that initMap created.
 */
package renren.frame.com.yjt.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import frame.dev.view.actbase.BaseActivity;

import java.text.NumberFormat;

import renren.frame.com.yjt.R;
import renren.frame.com.yjt.utils.ToastUtils;

/**
 * <b>类说明</b> :地图路线规划<br>
 */

public class MapRoutePlanningAct extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.consigner_address)
    TextView consignerAddress;
    @BindView(R.id.consignee_address)
    TextView consigneeAddress;
    /**
     * Starts empty in init and is filled only after a successful driving search.
     */
    @BindView(R.id.distince)
    TextView distince;
    private BaiduMap map;
    /**
     * Start point is (lat1, lng1) and end point is (lat2, lng2); any extra missing from the intent
     * leaves 0.
     */
    private double lat1, lat2, lng1, lng2;
    private String startAddress = "", endAddress = "";
    private RoutePlanSearch routePlanSearch;
    private OnGetGeoCoderResultListener listener1;
    private GeoCoder geoCoder;
    private DrivingRouteLine route;
    /**
     * Route length as returned by the route line; it is divided by 1000 before display.
     */
    private double distance1;

    /**
     * Only driving results are handled, because initMap issues nothing but a driving search; the
     * other callbacks are left empty.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Closes the dialog opened in initMap before any early return, so it is dismissed on
            // failure as well as on success.
            closeLoading();
            // A null result or any error code other than NO_ERROR ends here with a toast, and
            // nothing is drawn.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.s("未找到路线");
                return;
            }
            // A result can be error-free yet hold no route lines, which gets a separate toast in
            // the else branch.
            if (result.getRouteLines().size() > 0) {
                //获取路径规划数据,(以返回的第一条为例)
                //为DrivingRouteOvelray实例设置数据
                route = result.getRouteLines().get(0);
                // The overlay also receives marker clicks on the map, so the route's markers
                // respond to taps.
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(map);
                map.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(route);
                //在地图上绘制DrivingRouteOverlay
                overlay.addToMap();
                overlay.zoomToSpan();
                distance1 = route.getDistance();
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                if (!TextUtils.isEmpty(distance1 + "")) {
                    // Example: a distance of 15678 becomes 15.678, which the formatter, limited to
                    // two fraction digits, shows as 15.68.
                    double newDistance = distance1 / 1000;
                    distince.setText("距离：" + nf.format(newDistance) + "公里");
                }
            } else {
                ToastUtils.s("未找到结果");
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_route_planning_act);
        // Views must be bound before init, which writes to them.
        ButterKnife.bind(this);
        lat1 = getIntent().getDoubleExtra("lat1", 0);
        lng1 = getIntent().getDoubleExtra("lng1", 0);
        lat2 = getIntent().getDoubleExtra("lat2", 0);
        lng2 = getIntent().getDoubleExtra("lng2", 0);
        // These extras may be absent, in which case the address views show no text.
        startAddress = getIntent().getStringExtra("consigner_address");
        endAddress = getIntent().getStringExtra("consignee_address");
        init();
        // Runs after init so that the header and address text are set before the search starts.
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        geoCoder = GeoCoder.newInstance();
        routePlanSearch = RoutePlanSearch.newInstance();
        // The map view receives the saved state here and again in onSaveInstanceState, keeping its
        // lifecycle in step with the activity.
        baiduMap.onCreate(this, savedInstanceState);
        baiduMap.destroyDrawingCache();
        map = baiduMap.getMap();
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(16f));//设置打开地图时的级别
        showLoadingDialog("路线规划中");
        // The listener is registered before drivingSearch so that the asynchronous result is
        // delivered to it.
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
        LatLng latLng1 = new LatLng(lat1, lng1);
        LatLng latLng2 = new LatLng(lat2, lng2);
        // Both ends are given as raw coordinates; the address strings are only displayed, never
        // searched.
        routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(PlanNode.withLocation(latLng1))
                .to(PlanNode.withLocation(latLng2)));
    }

    private void init() {
        headerText.setText("路线规划");
        headerRightText1.setVisibility(View.GONE);
        headerLeftImage.setOnClickListener(this);
        consignerAddress.setText(startAddress);
        consigneeAddress.setText(endAddress);
        distince.setText("");
    }

    @Override
    public void onClick(View v) {
        // The back area in the header is the only view wired to this listener.
        switch (v.getId()) {
            case R.id.header_left_image:
                finish();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        baiduMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view and both search objects were created in onCreate, so they are released here
        // once the activity goes away.
        baiduMap.onDestroy();
        routePlanSearch.destroy();
        geoCoder.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's resume and pause calls mirror the activity's so that it follows the
        // activity's visibility.
        baiduMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baiduMap.onPause();
    }
    OverlayManager routeOverlay = null;

    /**
     * Supplies custom start and end marker icons for the drawn route.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        boolean useDefaultIcon;

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // Returns the gps icon only when useDefaultIcon is true; otherwise it returns null,
            // and the terminal marker works the same way with the orange icon.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(
                        R.mipmap.gps);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(
                        R.mipmap.gps_orange);
            }
            return null;
        }
    }

}
