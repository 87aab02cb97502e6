// Stand-in for the Baidu map SDK's DrivingRouteOverlay (overlay helper): holds one driving route;
// zoomToSpan centres the map between its two ends.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** Start marker image; null means the default one. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** End marker image; null means the default one. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public void zoomToSpan() {
        if (route == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(route.getStarting().getLocation())
                .include(route.getTerminal().getLocation()).build();
        // Only moves the centre and keeps the zoom; the SDK's overlay fits the map to the route's
        // bounds.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(bounds.getCenter()));
    }
}
