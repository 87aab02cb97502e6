// Stand-in for the Baidu search SDK's PoiCitySearchOption: keyword within a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String keyword;

    /**
     * The city is ignored here; the SDK searches within it.
     */
    public PoiCitySearchOption city(String city) {
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        return this;
    }
}
