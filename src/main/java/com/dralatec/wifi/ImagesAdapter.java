package com.dralatec.wifi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dralatec.R;
import com.dralatec.YiDaApplication;

/**
 * The grid of a patrol record's photos (YiDaApplication.filePathList), then a tile that adds one.
 */
class ImagesAdapter extends BaseAdapter {

    private final Context mContext;

    ImagesAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return YiDaApplication.filePathList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < YiDaApplication.filePathList.size() ? YiDaApplication.filePathList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < YiDaApplication.filePathList.size()) {
            Glide.with(mContext).load(YiDaApplication.filePathList.get(position)).into(image);
        } else {
            Glide.clear(image);
            image.setImageResource(R.drawable.ic_add);
        }
        return image;
    }
}
