/*
 * Binds a list of place-personnel records to row views, one row per record, and on phones lets the
 * user call the number shown in a row. getView inflates a row or reuses a recycled one, keeping
 * its child views in a ViewHolder stored as the row's tag. fillData then copies the record's
 * fields into those views. It also uses the screen size to decide whether the call control is
 * hidden or wired to a TelephoneDialogListener. That listener opens a confirmation dialog and then
 * starts either a direct call or the dialer, depending on the CALL_PHONE grant.
 */
package com.dralatec.policeMgr;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.BaseListAdapter;
import com.dralatec.R;
import com.dralatec.model.policeMgr.PlacePersonResultModel;

import java.util.List;

class PlacePersonListAdapter extends BaseListAdapter {

    /**
     * Backing records, held by reference and possibly null; a null list makes getCount report zero
     * rows.
     */
    private List<PlacePersonResultModel> mList = null;
    /**
     * Kept for the tablet check, for building the call dialog and for starting the call
     * activities.
     */
    private Context mContext;

    PlacePersonListAdapter(Context context, List<PlacePersonResultModel> list) {
        super(context);
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Replaces the backing list and asks the list view to redraw every visible row.
     */
    public void setList(List<PlacePersonResultModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a record only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its
        // children are looked up once. Otherwise the holder saved on the recycled row is reused,
        // so findViewById is not repeated on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.palce_person_item_layout,
                    parent, false);
            holder.personNameTv = (TextView) convertView.findViewById(R.id.place_person_person_name_tv);
            holder.placeNameTv = (TextView) convertView.findViewById(R.id.place_person_place_name_tv);
            holder.personTypeTv = (TextView) convertView.findViewById(R.id.place_person_person_type_tv);
            holder.phoneNumTv = (TextView) convertView.findViewById(R.id.place_person_phone_number_tv);
            holder.placeCodeTv = (TextView) convertView.findViewById(R.id.place_person_place_code_tv);
            holder.trainingDataTv = (TextView) convertView.findViewById(R.id.place_person_training_date_tv);
            holder.placePhotoIv = (ImageView) convertView.findViewById(R.id.iv_head_photo);
            holder.callTelephone = convertView.findViewById(R.id.icon_tel_layout);
            holder.callTelephoneImg = (ImageView) convertView.findViewById(R.id.icon_tel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fillData(holder, mList.get(position));
        return convertView;
    }

    private void fillData(ViewHolder holder, PlacePersonResultModel data) {
        holder.personNameTv.setText(data.getName());
        holder.placeNameTv.setText(data.getPlaceName());
        holder.personTypeTv.setText(data.getSaftyManType());
        holder.phoneNumTv.setText(data.getContactTel());
        holder.placeCodeTv.setText(data.getPlacecode());
        holder.trainingDataTv.setText(data.getTrainYear());
        displayImage("http://img.zcool.cn/community/016daa5629ac1e32f8755701ea5ba0.jpg", holder.placePhotoIv);

        // On screens classed as large or bigger the call control is hidden. On smaller screens a
        // new listener is attached on every bind, replacing the one left by the row's previous
        // record.
        if (isTablet(mContext)) {
            holder.callTelephone.setVisibility(View.GONE);
        } else {
            holder.callTelephone.setOnClickListener(new PlacePersonListAdapter.TelephoneDialogListener(
                    holder.phoneNumTv
            ));
        }
    }

    /**
     * Reads the number from the row's TextView at click time rather than copying it when the
     * listener is created, so it dials whatever that row currently shows.
     */
    private class TelephoneDialogListener implements View.OnClickListener{

        private TextView phoneNumTv;

        TelephoneDialogListener(TextView phoneNumTv) {
            this.phoneNumTv = phoneNumTv;
        }

        @Override
        public void onClick(View v) {
            AlertDialog ad = new AlertDialog.Builder(mContext).create();
            ad.setMessage("手机:" + phoneNumTv.getText().toString());
            // The positive button builds a tel: URI from the displayed text.
            ad.setButton("拨号", (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phoneNumTv.getText().toString()));
                // ACTION_CALL needs CALL_PHONE. Without the grant, the dialer opens with the
                // number filled in instead.
                if (ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                }
            });

            // The negative button has an empty handler, so pressing it only closes the dialog.
            ad.setButton2("取消",((dialog, which) -> {
            }));
            ad.show();
        }
    }

    /**
     * Masks the size bits out of screenLayout and compares them with SCREENLAYOUT_SIZE_LARGE. For
     * example, a normal phone gives SCREENLAYOUT_SIZE_NORMAL (2), which is below LARGE (3), so
     * this returns false; LARGE (3) and XLARGE (4) return true.
     */
    private static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Per-row cache of child views, stored as the row's tag. callTelephone is the clickable
     * container and callTelephoneImg is its icon.
     */
    class ViewHolder {
        TextView personNameTv;
        TextView placeNameTv;
        TextView personTypeTv;
        TextView phoneNumTv;
        TextView placeCodeTv;
        TextView trainingDataTv;
        ImageView placePhotoIv;
        View callTelephone;
        ImageView callTelephoneImg;
    }
}
