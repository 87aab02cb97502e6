// Stand-in for the Baidu map SDK's OverlayManager (overlay helper): overlays on a map that draws
// nothing, so adding them shows nothing and no marker is ever clicked.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap mBaiduMap;

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void addToMap() {
    }

    /** Moves the map so the overlay is in view. */
    public abstract void zoomToSpan();

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
