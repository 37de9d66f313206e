/*
 * Binds a list of clue summaries to rows of the item_clue_pool layout, one row per
 * ClueResultModel. getView reuses or inflates a row and loads its ViewHolder into the shared
 * mHolder field. setOnClickListener and fillData then both write through that field, so they must
 * run right after it is set. Taps on five of the six cells are passed, with the row position, to
 * the listener given through setClueClickListener.
 */
package com.dralatec.policeMgr;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.ClueResultModel;
import com.dralatec.util.StringUtil;

import java.util.List;

class ClueAdapter extends BaseAdapter {
    /**
     * Held by reference; setList swaps it and refreshes the list, and getCount reports 0 while it
     * is null.
     */
    private List<ClueResultModel> mList;
    /**
     * Points at the holder of the row currently being bound; valid only within one getView call.
     */
    private ViewHolder mHolder;
    private OnClueClickListener mClueClickListener;

    ClueAdapter(List<ClueResultModel> list) {
        mList = list;
    }

    public void setList(List<ClueResultModel> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    void setClueClickListener(OnClueClickListener clueClickListener) {
        this.mClueClickListener = clueClickListener;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // once per inflated row.
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_pool, parent, false);
            mHolder = new ViewHolder();
            mHolder.area = convertView.findViewById(R.id.clue_area);
            mHolder.areaSum = convertView.findViewById(R.id.clue_sum);
            mHolder.inAreaNumber = convertView.findViewById(R.id.clue_in_area);
            mHolder.outAreaNumber = convertView.findViewById(R.id.clue_out_area);
            mHolder.checkedNumber = convertView.findViewById(R.id.clue_checked);
            mHolder.placeNum = convertView.findViewById(R.id.clue_place_sum);
            convertView.setTag(mHolder);
        }
        // Even positions get the white selector and odd ones the blue, giving alternating stripes;
        // position 3, for example, is blue.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.drawable.common_listview_white_item_selector);
        } else {
            convertView.setBackgroundResource(R.drawable.common_listview_blue_item_selector);
        }
        // Listeners are rebuilt on every bind because a recycled row may have shown a different
        // position.
        setOnClickListener(position);
        fillData(mList.get(position));
        return convertView;
    }

    /**
     * placeNum gets no listener, so only five cells report clicks.
     */
    private void setOnClickListener(int position) {
        OnClick oc = new OnClick(position);
        mHolder.area.setOnClickListener(oc);
        mHolder.areaSum.setOnClickListener(oc);
        mHolder.inAreaNumber.setOnClickListener(oc);
        mHolder.outAreaNumber.setOnClickListener(oc);
        mHolder.checkedNumber.setOnClickListener(oc);
    }

    private void fillData(ClueResultModel crm) {
        if (crm != null) {
            // Each clickable value is wrapped in underline markup; a value that StringUtil.isEmpty
            // accepts is shown as "-" instead.
            mHolder.area.setText(!StringUtil.isEmpty(crm.getAreaName()) ?
                    Html.fromHtml("<u>" + crm.getAreaName() + "</u>") : "-");
            mHolder.areaSum.setText(!StringUtil.isEmpty(crm.getTotalNum()) ?
                    Html.fromHtml("<u>" + crm.getTotalNum() + "</u>") : "-");
            mHolder.inAreaNumber.setText(!StringUtil.isEmpty(crm.getLocalNum()) ?
                    Html.fromHtml("<u>" + crm.getLocalNum() + "</u>") : "-");
            mHolder.outAreaNumber.setText(!StringUtil.isEmpty(crm.getAcrossNum()) ?
                    Html.fromHtml("<u>" + crm.getAcrossNum() + "</u>") : "-");
            mHolder.checkedNumber.setText(!StringUtil.isEmpty(crm.getCheckedNum()) ?
                    Html.fromHtml("<u>" + crm.getCheckedNum() + "</u>") : "-");
            // The place count is plain text, matching the fact that it has no click listener.
            mHolder.placeNum.setText(!StringUtil.isEmpty(crm.getPlaceNum()) ?
                    crm.getPlaceNum() : "-");
        }
    }

    class ViewHolder {
        TextView area;
        TextView areaSum;
        TextView inAreaNumber;
        TextView outAreaNumber;
        TextView checkedNumber;
        TextView placeNum;
    }

    /**
     * Carries the row position fixed at bind time; a click is dropped when no clue listener has
     * been set.
     */
    private class OnClick implements View.OnClickListener {

        private int position;

        OnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mClueClickListener != null) {
                mClueClickListener.click(v, position);
            }
        }
    }
}
