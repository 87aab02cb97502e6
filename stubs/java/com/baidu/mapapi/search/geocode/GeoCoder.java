// Stand-in for the Baidu search SDK's GeoCoder (Baidu's geocoding web service). A reverse lookup
// answers from its input: the address is made from the coordinates ("纬度…,经度…"), with no
// nearby places and empty region names. The answer arrives on the main looper, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(String.format(Locale.US,
                "纬度%.6f,经度%.6f", option.location.latitude, option.location.longitude));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
