/*
 * Callback that fills the swipe menu it is given with items.
 */
package com.quateno.maillibrary.pulldownlistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
