/*
 * Drop-down popup that lists items of any type in a ListView and reports taps to the click
 * listener given at construction. init builds the transparent, focusable content view and a
 * CommonAdapter whose rows the subclass renders through convertItem. setDataList later replaces
 * the adapter's data and refreshes the list.
 */
package com.dralatec.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralatec.CommonAdapter;
import com.dralatec.R;
import com.dralatec.ViewHolder;

import java.util.List;

public abstract class SpinerPopWindow<T> extends PopupWindow {

    private List<T> list;
    private LayoutInflater inflater;
    private ListView mListView;
    private CommonAdapter mCommonAdapter;

    public SpinerPopWindow(Context context, AdapterView.OnItemClickListener listener) {
        super(context);
        inflater = LayoutInflater.from(context);
        init(listener);
    }

    public void setDataList(List<T> list) {
        this.list = list;
        mCommonAdapter.setDatas(list);
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 and 25 only, the height is fixed to the screen space below the anchor. For
        // example, a 1920-pixel screen with yoff 0 and the anchor's bottom at 400 gives a popup
        // height of 1520 pixels.
        if(Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25){
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - yoff - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void init(AdapterView.OnItemClickListener listener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Colour value 0 is fully transparent, so only the content view is visible.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);

        mListView = (ListView) view.findViewById(R.id.listview);
        mCommonAdapter = new CommonAdapter<T>(R.layout.spiner_item_layout) {
            @Override
            public void convert(ViewHolder holder, T t) {
                convertItem((TextView) holder.getView(R.id.tv_name), t);
            }
        }.setDatas(list);

        mListView.setAdapter(mCommonAdapter);
        mListView.setOnItemClickListener(listener);
    }

    /**
     * Called for each row to fill its tv_name TextView from the item.
     */
    public abstract void convertItem(TextView itemTv,T t);
}
