package com.quateno.photopicker.lib;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A grid of the chosen photos (view type 2), followed by an add tile (view type 1) while fewer
 * than the maximum are chosen.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int MAX = 5;

    private final Context mContext;
    private final ArrayList<String> mPhotoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        mContext = context;
        mPhotoPaths = photoPaths;
    }

    @Override
    public int getItemCount() {
        return mPhotoPaths.size() < MAX ? mPhotoPaths.size() + 1 : MAX;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mPhotoPaths.size() && position < MAX ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        View view;
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(mContext);
            add.setText("+");
            add.setTextSize(32);
            add.setGravity(Gravity.CENTER);
            add.setTextColor(Color.DKGRAY);
            add.setBackgroundColor(Color.LTGRAY);
            view = add;
        } else {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = image;
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            Glide.with(mContext).load(mPhotoPaths.get(position)).into((ImageView) holder.itemView);
        }
    }
}
