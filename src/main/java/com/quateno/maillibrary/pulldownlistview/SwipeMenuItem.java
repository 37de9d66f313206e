package com.quateno.maillibrary.pulldownlistview;

import android.content.Context;

/**
 * The mail library's name for the app's swipe menu item.
 */
public class SwipeMenuItem extends com.dralatec.widget.swipemenulistview.SwipeMenuItem {

    public SwipeMenuItem(Context context) {
        super(context);
    }
}
