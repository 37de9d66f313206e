package com.dralatec.appinfo;

import android.widget.TextView;

import com.dralatec.CommonAdapter;
import com.dralatec.R;
import com.dralatec.ViewHolder;
import com.dralatec.model.appinfo.PlatformResultModel;

import java.util.List;

/**
 * The platforms the user is bound to, a name a row.
 */
class PlatformAdapter extends CommonAdapter<PlatformResultModel> {

    PlatformAdapter(List<PlatformResultModel> list) {
        super(R.layout.item_platform);
        setDatas(list);
    }

    public void setPlatformsList(List<PlatformResultModel> list) {
        setDatas(list);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PlatformResultModel platform) {
        holder.<TextView>getView(R.id.tv_platform_name).setText(platform.getBindInfo());
    }
}
