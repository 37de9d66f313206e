package com.dralatec.util;

/**
 * The app's name for the maker's CompatUtil.
 */
public class CompatUtil extends com.quateno.library.baseres.util.CompatUtil {
}
