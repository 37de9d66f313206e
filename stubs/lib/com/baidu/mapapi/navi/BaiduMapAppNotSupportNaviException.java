// Stand-in for the Baidu navigation SDK: thrown where the Baidu Map app can't navigate.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {
}
