package com.quateno.maillibrary.pulldownlistview;

import android.content.Context;

/**
 * The mail library's name for the app's swipe menu.
 */
public class SwipeMenu extends com.dralatec.widget.swipemenulistview.SwipeMenu {

    public SwipeMenu(Context context) {
        super(context);
    }
}
