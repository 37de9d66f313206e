/*
 * Binds a list of online member records to list rows showing name, race, card id, IP, terminal
 * number and login time, each passed through StringUtil.parseObject2String. Rows are recycled
 * through a ViewHolder stored as the row's tag, and each row's background alternates by position.
 * Long-pressing the card number opens a popup whose copy button puts the trimmed card text on the
 * clipboard. setOnlineList swaps the list reference and triggers a redraw.
 */
package com.dralatec.location;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.CurrentOnlineMemsModel;
import com.dralatec.util.StringUtil;

import java.util.List;

public class OnlineNumberAdapter extends BaseAdapter {

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; one instance is
     * stored as the tag of each inflated row.
     */
    public class ViewHolder {

        public TextView tv_name;

        public TextView tv_family_name;

        public TextView tv_card_number;

        public TextView tv_ip;

        public TextView tv_terminal_number;

        public TextView tvLoginDateTime;
        public View mView;
    }

    /**
     * May be null; getCount then reports zero rows.
     */
    private List<CurrentOnlineMemsModel.CurrentOnlineModel> infoList = null;
    private Context context;
    /**
     * Shared by every row: each long press replaces it with a new popup, so the copy handler
     * dismisses the most recently created one.
     */
    private PopupWindow mPopWindow;

    public OnlineNumberAdapter(Context context, List<CurrentOnlineMemsModel.CurrentOnlineModel> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    /**
     * Replaces the backing list and asks the attached list view to redraw, so callers need no
     * separate notify call.
     */
    public void setOnlineList(List<CurrentOnlineMemsModel.CurrentOnlineModel> infoList) {
        this.infoList = infoList;
        notifyDataSetChanged();
    }

    public int getCount() {
        return infoList != null ? infoList.size() : 0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder is built and attached; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.online_number_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_family_name = (TextView) convertView.findViewById(R.id.tv_family_name);
            holder.tv_card_number = (TextView) convertView.findViewById(R.id.tv_card_number);
            holder.tv_ip = (TextView) convertView.findViewById(R.id.tv_ip);
            holder.tv_terminal_number = (TextView) convertView.findViewById(R.id.tv_terminal_number);
            holder.tvLoginDateTime = (TextView) convertView.findViewById(R.id.tv_login_datetime);
            holder.mView = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Even positions get the white selector and odd ones the blue, e.g. position 0 white, 1
        // blue, 2 white. It is set on every bind because a recycled row keeps the background of
        // its previous position.
        if (position % 2 == 0) {
            holder.mView.setBackgroundResource(R.drawable.common_listview_white_item_selector);
        } else {
            holder.mView.setBackgroundResource(R.drawable.common_listview_blue_item_selector);
        }



        CurrentOnlineMemsModel.CurrentOnlineModel shiftRecord = infoList.get(position);

        holder.tv_name.setText(StringUtil.parseObject2String(shiftRecord.getName()));

        holder.tv_family_name.setText(StringUtil.parseObject2String(shiftRecord.getRace()));

        holder.tv_card_number.setText(StringUtil.parseObject2String(shiftRecord.getCardid()));

        holder.tv_ip.setText(StringUtil.parseObject2String(shiftRecord.getIp()));

        holder.tv_terminal_number.setText(StringUtil.parseObject2String(shiftRecord.getTerminalNo()));

        // The listener is reattached on each bind and captures this call's holder, so it reads the
        // card number currently shown in the recycled row.
        holder.tv_card_number.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                View popView=LayoutInflater.from(context).inflate(R.layout.pw_long_click_layout, null);
                // Focus is passed as true, so the popup takes focus while it is shown.
                mPopWindow = new PopupWindow(popView ,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                mPopWindow.showAsDropDown(holder.tv_card_number);

                TextView copy=(TextView) popView.findViewById(R.id.tv_copy_popwindow);
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = (String) holder.tv_card_number.getText();
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(text.trim());
                        cmb.getText();
                        mPopWindow.dismiss();
                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        holder.tvLoginDateTime.setText(StringUtil.parseObject2String(shiftRecord.getLoginTime()));

        return convertView;
    }
}
