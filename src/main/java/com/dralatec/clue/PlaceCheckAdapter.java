/*
 * Binds place-check records to list rows showing the unit, place, check time and issue count. It
 * holds the same list object that PlaceCheckViewManager fills, so a call to
 * setPlaceCheckResultModels followed by notifyDataSetChanged is what redraws the rows after that
 * list is cleared or extended. Tapping a row's issue area opens a dialog with the record's error
 * message, with line breaks restored.
 */
package com.dralatec.clue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.clue.PlaceCheckResultModel;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.ProblemsDialog;

import java.util.List;

class PlaceCheckAdapter extends BaseAdapter {

    private Context mContext;
    private List<PlaceCheckResultModel> mPlaceCheckResultModels;

    PlaceCheckAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list, as before the first response, shows zero rows.
        return mPlaceCheckResultModels != null ? mPlaceCheckResultModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; callers read from the list they
        // supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // Recycled rows reuse the holder stored in their tag, so the view lookups run once per
        // inflated row.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_check, parent, false);
            vh.unit = (TextView) convertView.findViewById(R.id.tv_item_check_unit);
            vh.place = (TextView) convertView.findViewById(R.id.tv_item_check_place);
            vh.time = (TextView) convertView.findViewById(R.id.tv_item_check_time);
            vh.problemNum = (TextView) convertView.findViewById(R.id.tv_item_check_problems);
            vh.llShowProblems = (LinearLayout) convertView.findViewById(R.id.rl_item_check_problems);
            convertView.setTag(vh);
        }

        // No bounds or null check is needed here because getCount limits positions to the list
        // size.
        PlaceCheckResultModel pcrm = mPlaceCheckResultModels.get(position);
        vh.unit.setText(StringUtil.parseObject2String(pcrm.getName()));
        vh.place.setText(StringUtil.parseObject2String(pcrm.getServiceName()));
        vh.time.setText(StringUtil.parseObject2DateTimeStr(pcrm.getCheckDate()));
        vh.problemNum.setText(StringUtil.parseObject2String(pcrm.getIssue()));
        // A new listener is set on every bind, so a recycled row always opens the dialog for the
        // record it currently shows.
        vh.llShowProblems.setOnClickListener(new ProblemsOnClick(pcrm));
        return convertView;
    }

    /**
     * Stores the reference, not a copy; later changes to the caller's list appear after the next
     * notify.
     */
    void setPlaceCheckResultModels(List<PlaceCheckResultModel> placeCheckResultModels) {
        mPlaceCheckResultModels = placeCheckResultModels;
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView unit;
        TextView place;
        TextView time;
        TextView problemNum;
        LinearLayout llShowProblems;
    }

    /**
     * Holds one record so the click can show that record's message.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private class ProblemsOnClick implements View.OnClickListener {

        private PlaceCheckResultModel model;

        ProblemsOnClick(PlaceCheckResultModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // An empty message opens nothing; otherwise each "<br>" becomes a newline, so "A<br>B"
            // shows as two lines.
            if (!StringUtil.isEmptyString(model.getErrorMsg())) {
                new ProblemsDialog(mContext, R.style.dialog_fullscreen, model.getErrorMsg().replaceAll("<br>", "\n"))
                        .show();
            }

        }
    }
}
