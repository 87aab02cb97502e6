// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the (undrawn) location layer looks.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }

    /**
     * The SDK's LocationMode also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {
        NORMAL
    }
}
