package com.quateno.maillibrary.pulldownlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's swipe-menu list, fed by the mail library's menu creator.
 */
public class SwipeMenuListView extends com.dralatec.widget.swipemenulistview.SwipeMenuListView {

    /** The idle scroll state, for the lists built on this one. */
    protected static final int SCROLL_STATE_IDLE = OnScrollListener.SCROLL_STATE_IDLE;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        super.setMenuCreator(menu -> {
            SwipeMenu mailMenu = new SwipeMenu(menu.getContext());
            creator.create(mailMenu);
            for (com.dralatec.widget.swipemenulistview.SwipeMenuItem item : mailMenu.getMenuItems()) {
                menu.addMenuItem(item);
            }
        });
    }
}
