package com.dralatec;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The base of the app's list adapters: the context, and images loaded by the image loader.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    public BaseListAdapter(Context context) {
    }

    /** @return null; adapters whose rows stand for items give them */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void displayImage(String imageUrl, ImageView imageView) {
        ImageLoader.getInstance().displayImage(imageUrl, imageView);
    }
}
