/*
 * Declares one permission-name constant, MIPUSH_RECEIVE, under this app's package.
 */
package com.dralatec;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.dralatec.permission.MIPUSH_RECEIVE";
    }
}
