// Stand-in for the Baidu navigation SDK: thrown for unusable navigation parameters.
package com.baidu.mapapi.navi;

public class IllegalNaviArgumentException extends RuntimeException {
}
