/*
 * Groups a flat list of clue records into collapsible ListView rows, one row per run of
 * consecutive records that share an illegal group id. filterList rebuilds mGroupList from mList,
 * and getCount, getItem and getView all read mGroupList, so the grouped list, not the raw one,
 * decides what appears. Each row shows an id card and a record count. Tapping its header fills a
 * nested LinearLayout with one child view per record and flips the group's visible flag, which
 * getView reads back when the row is recycled. Tapping a child passes its record to the
 * DataHolderListener, if one is set.
 */
package com.dralatec.clue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.clue.ClueGroupListModel;
import com.dralatec.model.clue.ClueListResultModel;
import com.dralatec.util.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class ClueListAdapter extends BaseAdapter {
    /**
     * Raw records; only adjacent records with equal group ids are merged, so records of one group
     * are expected to arrive next to each other.
     */
    private List<ClueListResultModel> mList;
    /**
     * Rebuilt in place by filterList, so any caller holding this public reference sees each
     * rebuild.
     */
    public List<ClueGroupListModel> mGroupList;
    private Context mContext;
    private DataHolderListener mDataHolderListener;

    public ClueListAdapter(Context context, List<ClueListResultModel> list) {
        this.mList = list;
        this.mContext = context;
        mGroupList = new LinkedList<>();
        // A null list leaves mGroupList empty, so getCount returns 0.
        if (list != null) {
            filterList();
        }
    }

    public void setList(List<ClueListResultModel> list) {
        mList = list;
        filterList();
        notifyDataSetChanged();
    }

    /**
     * Walks mList once and opens a new group whenever the group id differs from the previous
     * record's, comparing null-safely through the ternary, then appends the record to the newest
     * group. Example: ids A, A, B, A give three groups of sizes 2, 1 and 1, because the last A is
     * not adjacent to the first two. Each group takes its id card from its first record only.
     */
    private void filterList() {
        if (mGroupList != null)
            mGroupList.clear();

        if (mList.size() > 0) {
            // Starting value for the previous id, so the first record opens a group unless its id
            // equals this text.
            String temp = "!@#$%";

            for (int i = 0; i < mList.size(); i++) {
                if (temp == null ? mList.get(i).getIllegalGroupId() != null : !temp.equals(mList.get(i).getIllegalGroupId())) {
                    ClueGroupListModel clueGroupListModel = new ClueGroupListModel();
                    temp = mList.get(i).getIllegalGroupId();
                    clueGroupListModel.setIdcard(mList.get(i).getIdcard());
                    mGroupList.add(clueGroupListModel);
                }

                // Runs after any group was opened above, so the record joins either the group just
                // created or the run still in progress.
                mGroupList.get(mGroupList.size() - 1).getList().add(mList.get(i));
            }
        }
    }

    public void setDataHolderListener(DataHolderListener dataHolderListener) {
        mDataHolderListener = dataHolderListener;
    }

    @Override
    public int getCount() {
        return mGroupList != null ? mGroupList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setList regroups the data.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_clue_list_group, parent, false);
            holder = new ViewHolder();
            holder.idCardLayout = convertView.findViewById(R.id.clue_people);
            holder.icon = convertView.findViewById(R.id.icon_select);
            holder.idCard = convertView.findViewById(R.id.idcard);
            holder.clueNums = convertView.findViewById(R.id.item_clue_nums);
            holder.placeLayout = convertView.findViewById(R.id.clue_places);
            convertView.setTag(holder);
        }

        final ClueGroupListModel clueGroupListModel = mGroupList.get(position);

        String idcard = clueGroupListModel.getIdcard();
        // An empty id card shows placeholder text instead.
        holder.idCard.setText(StringUtil.isEmpty(idcard) ? "未知" : idcard);

        // The count is left blank, not "0", for an empty or missing record list.
        holder.clueNums.setText(clueGroupListModel.getList() != null && clueGroupListModel.getList().size() > 0 ? String.valueOf(clueGroupListModel.getList().size()) : "");
        // The handler reads the flag before toggling it. If the group was expanded, the nested
        // layout is hidden and the arrow points right; otherwise it is shown with the arrow down.
        // Children are rebuilt in both cases, and the flag is flipped last so both checks see the
        // old state.
        holder.idCardLayout.setOnClickListener(v -> {
            addChildView(holder.placeLayout, clueGroupListModel);
            holder.placeLayout.setVisibility(clueGroupListModel.isVisible() ? View.GONE : View.VISIBLE);
            if (clueGroupListModel.isVisible()) {
                holder.icon.setImageResource(R.drawable.icon_select_right);
            } else {
                holder.icon.setImageResource(R.drawable.icon_select_down);
            }

            clueGroupListModel.setVisible(!clueGroupListModel.isVisible());
        });

        // A recycled row may still hold another group's children, so expanded groups are rebuilt
        // here. Collapsed ones keep whatever children they had, but the visibility set below hides
        // them.
        if (clueGroupListModel.isVisible()) {
            addChildView(holder.placeLayout, clueGroupListModel);
            holder.icon.setImageResource(R.drawable.icon_select_down);
        } else {
            holder.icon.setImageResource(R.drawable.icon_select_right);
        }

        // Full width, with height wrapping so the nested layout grows with its children.
        holder.placeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder.placeLayout.setVisibility(clueGroupListModel.isVisible() ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Clears the layout and inflates one item_clue_list view per record on every call, so repeated
     * calls do not duplicate children. Each text field falls back to placeholder text when its
     * value is empty; the check-result field shows one of two fixed labels, chosen by whether
     * getConfirmed is exactly "1".
     */
    private void addChildView(LinearLayout placeLayout, ClueGroupListModel clueGroupListModel) {
        placeLayout.removeAllViews();
        for (int i = 0; i < clueGroupListModel.getList().size(); i++) {
            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_clue_list, placeLayout, false);
            final ClueListResultModel clrm = (ClueListResultModel) clueGroupListModel.getList().get(i);

            TextView tvName = childView.findViewById(R.id.name);
            tvName.setText(!StringUtil.isEmpty(clrm.getName()) ? clrm.getName() : "未知");

            TextView tvArea = childView.findViewById(R.id.area);
            tvArea.setText(!StringUtil.isEmpty(clrm.getAreaName()) ? clrm.getAreaName() : "未知");

            TextView tvPlace = childView.findViewById(R.id.place_name);
            tvPlace.setText(!StringUtil.isEmpty(clrm.getPlaceName()) ? clrm.getPlaceName() : "未知");

            TextView tvDevice = childView.findViewById(R.id.device_name);
            tvDevice.setText(!StringUtil.isEmpty(clrm.getTerminalNo()) ? clrm.getTerminalNo() : "未知");

            TextView tvIp = childView.findViewById(R.id.ip);
            tvIp.setText(!StringUtil.isEmpty(clrm.getIp()) ? clrm.getIp() : "未知");

            TextView tvOnBoard = childView.findViewById(R.id.start_time);
            tvOnBoard.setText(!StringUtil.isEmpty(clrm.getOnboardTime()) ? clrm.getOnboardTime() : "未知");

            TextView tvOffBoard = childView.findViewById(R.id.end_time);
            tvOffBoard.setText(!StringUtil.isEmpty(clrm.getOffboardTime()) ? clrm.getOffboardTime() : "未知");

            TextView tvResult = childView.findViewById(R.id.check_result);
            tvResult.setText("1".equals(clrm.getConfirmed()) ? "是" : "否");

            // The listener is read at click time, so one set after the rows are built still
            // receives clicks.
            childView.setOnClickListener(v -> {
                if (mDataHolderListener != null) {
                    mDataHolderListener.handleData(clrm);
                }
            });

            placeLayout.addView(childView);
        }
    }

    /**
     * Receives the record of a tapped child row.
     */
    public interface DataHolderListener {
        void handleData(ClueListResultModel clueListResultModel);
    }

    /**
     * Caches a row's subviews in its tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        View idCardLayout;
        TextView idCard, clueNums;
        LinearLayout placeLayout;
        ImageView icon;
    }
}
