/*
 * Callback for a click on a view at a list position.
 */
package com.dralatec.interfaces;

import android.view.View;

/**
 * <p>线索点击事件
 */
public interface OnClueClickListener {
    public void click(View view, int position);
}
