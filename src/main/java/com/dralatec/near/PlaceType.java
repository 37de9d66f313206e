/*
 * Place categories that a summary screen can be opened for.
 */
package com.dralatec.near;

/**
 * 枚举 场所类型的枚举类
 **/
public enum PlaceType {
    all,
    interBar,
    noprofit,
    wifi,
    sniffer
}
