// Stand-in for shizhefei's ViewPagerIndicator (not served by any registry): the bar drawn under
// the chosen tab, sized from the tab's size.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class DrawableBar {

    private final Drawable mDrawable;

    public DrawableBar(Context context, int drawableId) {
        mDrawable = ContextCompat.getDrawable(context, drawableId);
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    public int getHeight(int tabHeight) {
        return mDrawable.getIntrinsicHeight();
    }
}
