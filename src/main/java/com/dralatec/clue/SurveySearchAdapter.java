package com.dralatec.clue;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralatec.CommonAdapter;
import com.dralatec.R;
import com.dralatec.ViewHolder;
import com.dralatec.model.clue.EasySearchModel;

import java.util.List;

/**
 * The hits of an easy search: each row its kind and the account or certificate it found (a place:
 * its code).
 */
class SurveySearchAdapter extends CommonAdapter<EasySearchModel.Data.SearchData> {

    SurveySearchAdapter(Context context, List<EasySearchModel.Data.SearchData> data) {
        super(R.layout.item_survey_search);
        setDatas(data);
    }

    public void setData(List<EasySearchModel.Data.SearchData> data) {
        setDatas(data);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, EasySearchModel.Data.SearchData data) {
        boolean real = !TextUtils.isEmpty(data.getCERTIFICATE_CODE());
        holder.<TextView>getView(R.id.tv_survey_search_type).setText(data.getDocType());
        holder.<TextView>getView(R.id.tv_survey_search_account).setText(
                real ? data.getCERTIFICATE_CODE() : TextUtils.isEmpty(data.getACCOUNT()) ? data.getSid() : data.getACCOUNT());
        holder.<TextView>getView(R.id.tv_survey_search_kind).setText(
                real ? data.getCERTIFICATE_TYPE() : data.getPROTOCOL_TYPE());
    }
}
