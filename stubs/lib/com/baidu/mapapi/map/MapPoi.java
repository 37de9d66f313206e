// Stand-in for the Baidu map SDK (a map SDK is a renderer): a point of interest of the map's own
// (this map has none).
package com.baidu.mapapi.map;

public class MapPoi {
}
