/*
 * Shows a full-screen drop-down popup under an anchor view, holding a first-level list and an
 * optional second-level list whose rows a caller-supplied listener fills. The popup content is
 * built by initPopWindow, which runs only from the list-data constructor, from setListData, and
 * from nofifyAdapter when no adapter exists yet; with the other constructors showPopView does
 * nothing until one of those has run. Both lists use the inner ListAdapter, which reads the outer
 * type, the showSecondLevel flag and the listeners, so setOnClickPopWindListener must be set
 * before rows are bound. A row tap records the selection, reports the item to the matching
 * listener with the anchor view, and may close the popup.
 */
package com.dralatec;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatec.util.AndroidUtil;
import com.dralatec.widget.CompatPopupWindow;

import java.util.List;

/**
 * popupWindow通用弹窗
 *
 */
public class PopWindowManager<T> extends BaseViewManager implements View.OnClickListener {


    /**
     * Anchor that the popup drops down under, and the view passed back to both listeners as
     * popRoot.
     */
    protected View mView;
    private ListView mLvFirstLevel;
    private ListView mLvSecondLevel;
    private View mViewLine;
    private ListAdapter mFirstLevelAdapter;
    private List<T> mFirstLevelData;
    /**
     * Fixed by the constructor; decides which row extras show and whether a tap closes the popup.
     */
    private ITEM_TYPE mCurrentType;
    /**
     * Created on the first initPopWindow and kept; later calls only swap in a new content view.
     */
    private CompatPopupWindow mPopupWindow;
    private onClickPopWindowListener mListener;
    private onSecondLevelClickPopWindowListener mSecondLevelListener;
    private ListAdapter mSecondLevelAdapter;


    /**
     * Only this constructor calls initPopWindow, so the popup exists right after construction; the
     * click listener still has to be set before rows are bound, because getView calls it for every
     * row.
     */
    public PopWindowManager(FragmentActivity mActivity, View inflateView, List<T> firstLevelData, ITEM_TYPE type) {
        super(mActivity, inflateView);
        this.mView = inflateView;
        this.mCurrentType = type;
        mFirstLevelData = firstLevelData;
        initPopWindow();
    }

    /**
     * Leaves the popup unbuilt, so setListData or nofifyAdapter must run before showPopView has
     * any effect; showSecondLevel stays false.
     */
    public PopWindowManager(FragmentActivity mActivity, View inflateView, ITEM_TYPE nORMAL) {
        super(mActivity, inflateView);
        this.mView = inflateView;
        this.mCurrentType = nORMAL;
    }

    /**
     * When true, the selected row's text turns blue and a first-level tap keeps the popup open so
     * a second-level row can be picked. Only the four-argument constructor sets it.
     */
    private boolean showSecondLevel;

    public PopWindowManager(FragmentActivity mActivity, ITEM_TYPE nORMAL, View inflateView, boolean showSecondLevel) {
        super(mActivity, inflateView);
        this.mView = inflateView;
        this.mCurrentType = nORMAL;
        this.showSecondLevel = showSecondLevel;
    }

    /**
     * Takes the same arguments as the three-argument constructor above in a different order, and
     * likewise leaves the popup unbuilt.
     */
    public PopWindowManager(FragmentActivity mActivity, ITEM_TYPE nORMAL, View inflateView) {
        super(mActivity, inflateView);
        this.mView = inflateView;
        this.mCurrentType = nORMAL;
    }

    /**
     * Each call inflates a fresh content view and replaces every view reference and the first
     * adapter. mSecondLevelAdapter is reset to null so that setSecondLevelListData builds a new
     * adapter on the new second ListView instead of updating one attached to the discarded view.
     */
    private void initPopWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.list_popwindow_layout, null);
        mLvFirstLevel = (ListView) contentView.findViewById(R.id.select_list);
        mLvSecondLevel = (ListView) contentView.findViewById(R.id.select_second_list);
        mSecondLevelAdapter = null;
        mViewLine = contentView.findViewById(R.id.view_line);
        TextView resetBtn = (TextView) contentView.findViewById(R.id.reset_btn);
        TextView sureBtn = (TextView) contentView.findViewById(R.id.sure_btn);
        View optionView = contentView.findViewById(R.id.option_view);
        resetBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        contentView.findViewById(R.id.back_img).setOnClickListener(this);
        mFirstLevelAdapter = new ListAdapter<>(mFirstLevelData, false);
        mLvFirstLevel.setAdapter(mFirstLevelAdapter);
        if (mPopupWindow == null) {
            mPopupWindow = new CompatPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setAnimationStyle(-1);
            mPopupWindow.setOutsideTouchable(true);
        } else {
            mPopupWindow.setContentView(contentView);
        }
        // Lists of more than six items are capped at six 40dp rows and scroll. For example, 10
        // items get a height of 6 × dip2px(40), while 6 items keep the layout's own height.
        if (mFirstLevelData != null && mFirstLevelData.size() > 6) {
            ViewGroup.LayoutParams layoutParams = mLvFirstLevel.getLayoutParams();
            layoutParams.height = AndroidUtil.dip2px(40) * 6;
            mLvFirstLevel.setLayoutParams(layoutParams);
        }
        // Hides the bar that holds the reset and confirm buttons; onClick acts only on back_img in
        // any case.
        optionView.setVisibility(View.GONE);
    }

    public void hidePopView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Replaces the data by rebuilding the whole content view, which also discards the second-level
     * adapter and any selection.
     */
    public void setListData(List<T> mFirstLevelData) {
        this.mFirstLevelData = mFirstLevelData;
        initPopWindow();
    }

    /**
     * A null or empty list hides the second column and its divider and closes the popup. Otherwise
     * both are shown. Requires initPopWindow to have run, because mViewLine and mLvSecondLevel are
     * assigned only there.
     */
    public void setSecondLevelListData(List<T> list) {
        if (list == null || list.size() == 0) {
            mViewLine.setVisibility(View.GONE);
            mLvSecondLevel.setVisibility(View.GONE);
            hidePopView();
        } else {
            // The second adapter is created once per content view and then reused. setListData
            // clears its selected position before the refresh.
            if (mSecondLevelAdapter == null) {
                mSecondLevelAdapter = new ListAdapter<>(list, true);
                mLvSecondLevel.setAdapter(mSecondLevelAdapter);
            } else {
                mSecondLevelAdapter.setListData(list);
                mSecondLevelAdapter.notifyDataSetChanged();
            }
            mViewLine.setVisibility(View.VISIBLE);
            mLvSecondLevel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setListData, this reuses the existing first adapter when there is one, so the popup
     * and its second list stay in place. Only the selected position is cleared, inside
     * setListData.
     */
    public void nofifyAdapter(List<T> list) {
        this.mFirstLevelData = list;
        if (mFirstLevelAdapter == null)
            initPopWindow();
        else {
            mFirstLevelAdapter.setListData(mFirstLevelData);
            mFirstLevelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts as a toggle: calling it while the popup is shown closes it. The offsets place the popup
     * 1px right of and 2px below the anchor's bottom-left corner.
     */
    public void showPopView() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(mView, 1, 2);
            }
        }
    }

    public void setSelection(int position) {
        if (mLvFirstLevel != null) {
            mLvFirstLevel.setSelection(position);
        }
    }

    /**
     * initPopListData is called for rows of both lists, because both adapters bind through
     * mListener; secondTxt is visible only for TWO_COLUMS. onClickPopWindowItem receives
     * first-level taps only.
     */
    public interface onClickPopWindowListener<T> {
        void initPopListData(TextView firstTxt, TextView secondTxt, T t);

        void onClickPopWindowItem(View popRoot, T data);
    }

    public interface onSecondLevelClickPopWindowListener<T> {

        void onSecondLevelItemClick(View popRoot, T data);
    }

    /**
     * A non-static inner class, so it reads the outer mCurrentType, showSecondLevel, listeners and
     * popup; its T shadows the outer T.
     */
    public class ListAdapter<T> extends BaseAdapter {

        private List<T> mList;
        /**
         * -1 means nothing is selected, since it never equals a row position.
         */
        private int currentSelectedPosition = -1;
        private boolean isSecondLevel;


        public ListAdapter(List<T> list, boolean isSecondTop) {
            this.mList = list;
            this.isSecondLevel = isSecondTop;

        }

        public void setSelectedPosition(int position) {
            currentSelectedPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Does not refresh the list itself; both outer callers follow it with
         * notifyDataSetChanged.
         */
        public void setListData(List<T> list) {
            this.mList = list;
            currentSelectedPosition = -1;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        /**
         * Rows read their items from mList inside getView, not through getItem.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_popwindow_item, parent, false);
                holder.itemText = (TextView) convertView.findViewById(R.id.item_txt);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_btn);
                holder.otherTxt = (TextView) convertView.findViewById(R.id.nums);
                convertView.setTag(holder);
            }
            // Both types hide the checkbox; TWO_COLUMS additionally shows otherTxt.
            switch (mCurrentType) {
                case NORMAL:
                    holder.otherTxt.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.GONE);
                    break;
                case TWO_COLUMS:
                    holder.otherTxt.setVisibility(View.VISIBLE);
                    holder.checkBox.setVisibility(View.GONE);
                    break;
            }
            // Rows are highlighted only when showSecondLevel is set, and each list highlights its
            // own selection.
            if (showSecondLevel) {
                holder.itemText.setTextColor(AndroidUtil.getColor(parent.getContext(), currentSelectedPosition == position ? R.color.blue_text : R.color.black));
            }
            mListener.initPopListData(holder.itemText, holder.otherTxt, mList.get(position));
            // A new listener is set on every bind so that the captured position matches the row a
            // recycled view currently shows.
            convertView.setOnClickListener((View view) -> {
                // setSelectedPosition redraws the list, so the highlight moves before the listener
                // runs.
                setSelectedPosition(position);
                if (isSecondLevel) {
                    mSecondLevelListener.onSecondLevelItemClick(mView, mList.get(position));
                    // With TWO_COLUMS the popup stays open after a second-level tap.
                    if (mCurrentType == ITEM_TYPE.NORMAL) {
                        hidePopView();
                    }
                } else {
                    mListener.onClickPopWindowItem(mView, mList.get(position));
                    // A first-level tap closes the popup only for NORMAL lists without a second
                    // level, so that a second-level pick remains possible.
                    if (!showSecondLevel) {
                        if (mCurrentType == ITEM_TYPE.NORMAL) {
                            hidePopView();
                        }
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView itemText;
            CheckBox checkBox;
            TextView otherTxt;
        }

    }

    public void setOnClickPopWindListener(onClickPopWindowListener listener) {
        this.mListener = listener;
    }

    public void setSecondLevelOnClickPopWindListener(onSecondLevelClickPopWindowListener listener) {
        this.mSecondLevelListener = listener;
    }

    /**
     * NORMAL shows the item text only; TWO_COLUMS also shows the otherTxt field.
     */
    public enum ITEM_TYPE {
        NORMAL,//普通
        TWO_COLUMS;

    }

    @Override
    public void onClick(View v) {
        // Reset and confirm clicks are routed here as well but fall through to default.
        switch (v.getId()) {
            case R.id.back_img:
                hidePopView();
                break;
            default:
                break;
        }

    }
}
