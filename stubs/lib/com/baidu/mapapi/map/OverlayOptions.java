// Stand-in for the Baidu map SDK (a map SDK is a renderer): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
