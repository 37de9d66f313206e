package com.dralatec.location;

import android.content.Context;
import android.widget.TextView;

import com.dralatec.CommonAdapter;
import com.dralatec.R;
import com.dralatec.ViewHolder;
import com.dralatec.model.PlaceOnlineLogModel;

import java.util.List;

/**
 * A place's online log: each row its status, from, to and how long.
 */
class OnlineLogAdapter extends CommonAdapter<PlaceOnlineLogModel> {

    OnlineLogAdapter(Context context, List<PlaceOnlineLogModel> list) {
        super(R.layout.item_online_log);
        setDatas(list);
    }

    public void setOnlineLogList(List<PlaceOnlineLogModel> list) {
        setDatas(list);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PlaceOnlineLogModel model) {
        holder.<TextView>getView(R.id.tv_online_log_status).setText(model.getOnlineStatusStr());
        holder.<TextView>getView(R.id.tv_online_log_begin).setText(model.getBegstringime());
        holder.<TextView>getView(R.id.tv_online_log_end).setText(model.getEndTime());
        holder.<TextView>getView(R.id.tv_online_log_duration).setText(model.getTimeDuration());
    }
}
