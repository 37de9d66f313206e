package com.quateno.maillibrary.utils;

/**
 * The mail library's name for the app's DateUtil.
 */
public class DateUtil extends com.dralatec.util.DateUtil {
}
