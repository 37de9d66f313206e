package com.dralatec.clue;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.clue.EasySearchModel;

import java.util.List;

/**
 * The hits of an easy search: each row its kind and the account or certificate it found.
 */
class SurveySearchAdapter extends BaseAdapter {

    private final Context mContext;
    private List<EasySearchModel.Data.SearchData> mData;

    SurveySearchAdapter(Context context, List<EasySearchModel.Data.SearchData> data) {
        mContext = context;
        mData = data;
    }

    public void setData(List<EasySearchModel.Data.SearchData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_survey_search, parent, false);
        EasySearchModel.Data.SearchData data = mData.get(position);
        boolean real = !TextUtils.isEmpty(data.getCERTIFICATE_CODE());
        ((TextView) view.findViewById(R.id.tv_survey_search_type)).setText(data.getDocType());
        ((TextView) view.findViewById(R.id.tv_survey_search_account)).setText(
                real ? data.getCERTIFICATE_CODE() : data.getACCOUNT());
        ((TextView) view.findViewById(R.id.tv_survey_search_kind)).setText(
                real ? data.getCERTIFICATE_TYPE() : data.getPROTOCOL_TYPE());
        return view;
    }
}
