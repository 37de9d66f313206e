/*
 * Shows QQ, WeChat or email search results in one shared row layout, handling each item by
 * whichever of the three protobuf record types it turns out to be. setList swaps the backing list
 * and triggers a redraw. getView reuses rows through a ViewHolder kept in the row's tag, then
 * fills the same four text fields with the record's account number, use count, last location and
 * last online time.
 */
package com.dralatec.clue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbeto.proto.QueryProto;
import com.dralatec.R;
import com.quateno.superutil.TimeUtils;

import java.util.List;

class ESouChatAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Untyped because it can hold any of the three record types; getView picks the type of each
     * item with instanceof.
     */
    private List mList;

    ESouChatAdapter(Context context) {
        mContext = context;
    }

    public void setList(List list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty.
        return mList == null ? 0 : mList.size();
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
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_esou_qq, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the three known record types are written; for any other item, the row keeps
        // whatever text its views already hold.
        if (mList != null && mList.size() > 0) {
            Object model = mList.get(position);
            // Every branch writes to the QQ-named views, since all three account kinds share one
            // layout.
            if (model instanceof QueryProto.QQInfoListResponse.QQInfo) {
                QueryProto.QQInfoListResponse.QQInfo qqInfo = (QueryProto.QQInfoListResponse.QQInfo) model;
                mViewHolder.tvQqNumber.setText(qqInfo.getQqNum());
                mViewHolder.tvQqUsedTimesValue.setText(String.valueOf(qqInfo.getUsedNum()));
                mViewHolder.tvQqLastPlaceValue.setText(qqInfo.getLastInternetLocation());
                // The last time is taken as epoch milliseconds and formatted by
                // TimeUtils.millis2String.
                mViewHolder.tvQqLastTimeValue.setText(TimeUtils.millis2String(qqInfo.getLastInternetTime()));
            } else if (model instanceof QueryProto.WeChatInfoListResponse.WeChatInfo) {
                QueryProto.WeChatInfoListResponse.WeChatInfo weChatInfo = (QueryProto.WeChatInfoListResponse.WeChatInfo) model;
                mViewHolder.tvQqNumber.setText(weChatInfo.getWechatNum());
                mViewHolder.tvQqUsedTimesValue.setText(String.valueOf(weChatInfo.getUsedNum()));
                mViewHolder.tvQqLastPlaceValue.setText(weChatInfo.getLastInternetLocation());
                mViewHolder.tvQqLastTimeValue.setText(TimeUtils.millis2String(weChatInfo.getLastInternetTime()));
            } else if (model instanceof QueryProto.EmailInfoListResponse.EmailInfo) {
                QueryProto.EmailInfoListResponse.EmailInfo emailInfo = (QueryProto.EmailInfoListResponse.EmailInfo) model;
                mViewHolder.tvQqNumber.setText(emailInfo.getEmailNum());
                mViewHolder.tvQqUsedTimesValue.setText(String.valueOf(emailInfo.getUsedNum()));
                mViewHolder.tvQqLastPlaceValue.setText(emailInfo.getLastInternetLocation());
                mViewHolder.tvQqLastTimeValue.setText(TimeUtils.millis2String(emailInfo.getLastInternetTime()));
            }
        }
        return convertView;
    }

    /**
     * Holds the four text fields, looked up once for each inflated row.
     */
    class ViewHolder {
        TextView tvQqNumber;
        TextView tvQqUsedTimesValue;
        TextView tvQqLastPlaceValue;
        TextView tvQqLastTimeValue;
        /**
         * The row's root view, kept alongside its fields.
         */
        View view;

        ViewHolder(View view) {
            this.view = view;
            this.tvQqNumber = (TextView) view.findViewById(R.id.tv_qq_number);
            this.tvQqUsedTimesValue = (TextView) view.findViewById(R.id.tv_qq_used_times_value);
            this.tvQqLastPlaceValue = (TextView) view.findViewById(R.id.tv_qq_last_place_value);
            this.tvQqLastTimeValue = (TextView) view.findViewById(R.id.tv_qq_last_time_value);
        }
    }
}
