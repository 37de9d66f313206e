/*
 * Callback run when a check of the home key is made.
 */
package com.dralatec.interfaces;

public interface OnHomeKeyListener {
    public void onHomeKeyCheck();
}
