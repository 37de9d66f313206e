package com.quateno.maillibrary.utils;

/**
 * The mail library's name for the maker's CompatUtil.
 */
public class CompatUtil extends com.quateno.library.baseres.util.CompatUtil {
}
