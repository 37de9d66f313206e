/*
 * Radius choices for a nearby filter: none, 100, 300, 500 and 1000 metres.
 */
package com.dralatec.near;

public enum PlaceDistance {

    /**
     * 附近不要
     */
    no,

    /**
     * 100米
     */
    onehundred,

    /**
     * 300米
     */
    threehundred,

    /**
     * 500米
     */
    fivehundred,

    /**
     * 1000米
     */
    onethousand
}
