// Stand-in for the Baidu map SDK's Marker. Nothing is drawn, so no marker is ever clicked.
package com.baidu.mapapi.map;

public class Marker {
}
