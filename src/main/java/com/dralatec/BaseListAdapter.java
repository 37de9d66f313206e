package com.dralatec;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The base of the app's list adapters: the context, and images loaded by the image loader with
 * the place placeholder while they load or when they fail.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context mContext;
    protected DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_default_place)
            .showImageForEmptyUri(R.drawable.icon_default_place)
            .showImageOnFail(R.drawable.icon_default_place)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public BaseListAdapter(Context context) {
        mContext = context;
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
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
    }
}
