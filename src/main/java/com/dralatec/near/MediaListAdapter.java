/*
 * Binds a list of place media to rows with a checkbox, thumbnail, month group header, time and
 * size. The media type and upload flag are fixed at construction and decide how thumbnails load.
 * For type 1 the image comes from a local file or from base64 data, for type 2 from a fixed icon,
 * and for type 3 from a first-frame file. The boolean array checkList holds one selection flag per
 * position. It is reallocated all false whenever the list is set, onItemClick toggles its entries,
 * and getSelectedMediaList and hasSelectedMedia read them. Taps on a thumbnail are passed to the
 * ClickListener as positions.
 */
package com.dralatec.near;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dralatec.AppConstant;
import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.dralatec.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends BaseListAdapter {

    private List<PlaceMediaModel> mediaList = null;
    /**
     * Expected to be 1, 2 or 3; any other value leaves the thumbnail as inflated, with no
     * type-specific image.
     */
    private int currentMediaType;
    /**
     * Used only for type 1: true loads from the local file at the media URL with the checkbox
     * shown, false decodes base64 data and hides the checkbox.
     */
    private boolean isUnUpload;
    /**
     * One selection flag per item, indexed like mediaList. A null or empty list gives an empty
     * array.
     */
    protected boolean[] checkList;
    private ClickListener listener;

    public MediaListAdapter(Context context, List<PlaceMediaModel> list, int mediaType, boolean isUnUpload) {
        super(context);
        this.mediaList = list;
        this.currentMediaType = mediaType;
        this.isUnUpload = isUnUpload;
        if (list != null && list.size() > 0){
            checkList = new boolean[list.size()];
        } else {
            checkList = new boolean[0];
        }
    }

    /**
     * Replacing the list also clears every selection, because checkList is rebuilt to the new
     * size.
     */
    public void setMediaList(List<PlaceMediaModel> list){
        mediaList = list;
        if (list != null && list.size() > 0){
            checkList = new boolean[list.size()];
        } else {
            checkList = new boolean[0];
        }
        notifyDataSetChanged();
    }

    public List<PlaceMediaModel> getSelectedMediaList() {
        List<PlaceMediaModel> selectedList = new ArrayList<>();
        // Flag i is paired with mediaList.get(i), so the result keeps list order and relies on
        // checkList matching the current list.
        for (int i = 0; i < checkList.length; i++) {
            if (checkList[i]){
                selectedList.add(mediaList.get(i));
            }
        }
        return selectedList;
    }

    @Override
    public int getCount() {
        return mediaList != null ? mediaList.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int id) {

        return 0;
    }

    public class ViewHolder {
        CheckBox checkBox;
        ImageView ivPhoto;
        ImageView ivVideoPlay;
        TextView tvGroupTime;
        TextView tvDateTime;
        TextView tvSize;
        RelativeLayout rlTitle;
    }

    /**
     * A header shows on row 0 and wherever the year-month differs from the previous row. For
     * months A, A, B, headers appear at rows 0 and 2, so grouping only works when the list is
     * ordered by month.
     */
    private boolean needShowGroup(int position) {
        return position != 0 ? !mediaList.get(position).getCreateTimeYearMonth().
                equals(mediaList.get(position - 1).getCreateTimeYearMonth()) : true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Type-specific setup such as the scale type and play icon is done only when a row is
        // inflated; this holds because currentMediaType does not change after construction.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_layout, null);
            holder.rlTitle = (RelativeLayout) convertView.findViewById(R.id.rl_media_title);
            holder.tvGroupTime = (TextView) convertView.findViewById(R.id.tv_media_datetime);
            holder.ivPhoto = (ImageView) convertView.findViewById(R.id.iv_head_photo);
            holder.ivVideoPlay = (ImageView) convertView.findViewById(R.id.iv_head_video_play);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_media_upload_item);
            // 2 = audio, 3 = video
            if (currentMediaType == 2){
                holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivPhoto.setBackgroundResource(R.color.transparent);
            } else if (currentMediaType == 3){
                holder.ivVideoPlay.setVisibility(View.VISIBLE);
            }
            holder.tvDateTime = (TextView) convertView.findViewById(R.id.tv_datetime);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
            convertView.setTag(holder);
        }
        // The click handler is set again on each bind to capture this position, so a reused row
        // reports its current index.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.previewMedia(position);
            }
        });
        // The checkbox is restored from checkList on every bind, so a recycled row does not keep a
        // stale tick.
        holder.checkBox.setChecked(checkList[position]);
        PlaceMediaModel placeMediaModel = mediaList.get(position);
        holder.rlTitle.setVisibility(needShowGroup(position) ? View.VISIBLE : View.GONE);
        switch (currentMediaType){
            case 1:
                if (isUnUpload) {
                    File imageFile = new File(placeMediaModel.getMediaUrl());
                    if (imageFile.exists()) {
                        Glide.with(parent.getContext()).load(imageFile).into(holder.ivPhoto);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    try {
                        Glide.with(parent.getContext()).load(Base64.decode(placeMediaModel.getMediaBase64())).into(holder.ivPhoto);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                holder.ivPhoto.setImageResource(R.drawable.ic_music);
                break;
            case 3:
                // The video thumbnail is looked up as a file named after the media name under the
                // first-frame path. Loading null when it is missing clears any image left on a
                // recycled row.
                File videoPicPile = new File(AppConstant.VEDIO_FIRSTFRAME_PIC_PATH + placeMediaModel.getMediaName());
                if (videoPicPile.exists()) {
                    Glide.with(parent.getContext()).load(videoPicPile).into(holder.ivPhoto);
                } else {
                    Glide.with(parent.getContext()).load((File) null).into(holder.ivPhoto);
                }
                break;
        }
        holder.tvGroupTime.setText(placeMediaModel.getCreateTimeYearMonth());
        holder.tvDateTime.setText(placeMediaModel.getCreateTime());
        // A size of 0 shows empty text; any other size is formatted by Formatter.formatFileSize
        // into a readable unit.
        holder.tvSize.setText(placeMediaModel.getMediaSize() != 0 ? Formatter.formatFileSize(parent.getContext(), Long.valueOf(placeMediaModel.getMediaSize())) : "");
        return convertView;
    }

    /**
     * Stops at the first set flag; an empty array gives false.
     */
    protected boolean hasSelectedMedia() {
        boolean hasSelected = false;
        for (int i = 0; i < checkList.length; i++) {
            if (checkList[i]){
                hasSelected = true;
                break;
            }
        }
        return hasSelected;
    }

    /**
     * Toggles one flag and redraws; position must be within checkList.
     */
    public void onItemClick(int position) {
        checkList[position] = !checkList[position];
        notifyDataSetChanged();
    }

    interface ClickListener{
        void previewMedia(int position);
    }

    public void setClickListener(ClickListener clickListener){
        listener = clickListener;
    }

}
