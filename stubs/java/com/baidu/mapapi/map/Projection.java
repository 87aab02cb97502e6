// Stand-in for the Baidu map SDK's Projection. No tiles are drawn, so every screen point stands for
// the map's centre (the point under the screens' fixed pin).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.status.target;
    }
}
