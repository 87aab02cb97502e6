// Stand-in for the Baidu search SDK's PoiSearch (Baidu's place web service). It answers from its
// input: one place named after the keyword, at the searched point (the centre of a box), with an
// address made from the coordinates. A city search has no point, so it finds nothing. The answer
// arrives on the main looper, as the SDK's does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option.keyword, option.location);
    }

    public boolean searchInBound(PoiBoundSearchOption option) {
        return answer(option.keyword, option.bound.getCenter());
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(option.keyword, null);
    }

    private boolean answer(String keyword, LatLng point) {
        List<PoiInfo> found = new ArrayList<>();
        if (point != null) {
            PoiInfo info = new PoiInfo();
            info.name = keyword;
            info.address = String.format(Locale.US, "纬度%.6f,经度%.6f", point.latitude, point.longitude);
            info.location = point;
            found.add(info);
        }
        final PoiResult result = new PoiResult(found);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
