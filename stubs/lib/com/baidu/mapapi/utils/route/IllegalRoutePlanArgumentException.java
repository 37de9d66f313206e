// Stand-in for the Baidu route-plan SDK: thrown for unusable route parameters.
package com.baidu.mapapi.utils.route;

public class IllegalRoutePlanArgumentException extends RuntimeException {
}
