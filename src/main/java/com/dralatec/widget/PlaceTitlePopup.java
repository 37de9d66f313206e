/*
 * Shows a dropdown list of platform entries below an anchor view and reports the tapped entry to a
 * listener. The constructor inflates the popup layout, and initUI wires a ListView to an inline
 * adapter that reads the shared mActionItems list. As a result, setItems, addItem and clearItems
 * change what is shown by editing that list and notifying the adapter. mSelectedPosition marks the
 * one highlighted row: setItems sets it from the platform id stored under "platformId" via
 * SharedUtil, and a tap with a listener present moves it to the tapped row.
 */
package com.dralatec.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.model.appinfo.PlatformResultModel;
import com.dralatec.util.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceTitlePopup extends PopupWindow {

    /**
     * Padding in pixels applied on all four sides of each row's TextView.
     */
    protected final int LIST_PADDING = 10;

    /**
     * Reused buffer for getLocationOnScreen, holding the anchor's x at index 0 and y at index 1.
     */
    private final int[] mLocation = new int[2];

    /**
     * Anchor bounds in screen coordinates, rebuilt on each show; only its bottom edge is used to
     * place the popup.
     */
    private Rect mRect = new Rect();

    private Context mContext;

    /**
     * Set by every list change and cleared by populateActions the next time show runs.
     */
    private boolean mIsDirty;

    /**
     * Index into mActionItems of the row drawn with the gray3 background; -1 means no row is
     * highlighted.
     */
    private int mSelectedPosition = -1;

    private BaseAdapter mAdapter;

    private OnItemClickListener mItemOnClickListener;

    private List<PlatformResultModel> mActionItems = new ArrayList<>();

    public PlaceTitlePopup(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PlaceTitlePopup(Context context, int width, int height) {
        mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(width);
        setHeight(height);

        // A transparent background keeps the popup see-through outside its layout while still
        // giving PopupWindow a background for its outside-touch dismissal.
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent)));

        LayoutInflater inflater = LayoutInflater.from(mContext);
        setContentView(inflater.inflate(R.layout.widget_title_popup, null));

        initUI();
    }

    private void initUI() {
        ListView listView = (ListView) getContentView().findViewById(R.id.title_popup_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                // Dismisses before calling back, so the listener runs with the popup already
                // closed; the highlight index moves only when a listener is set.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(pos), pos);
                    mSelectedPosition = pos;
                }
            }
        });

        mAdapter = new BaseAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                // New rows get white, single-line, end-ellipsized styling once; recycled rows keep
                // that styling, and only their text and background are reset below.
                if (convertView == null) {
                    textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(android.R.color.white));
                    textView.setTextSize(16);
                    textView.setGravity(Gravity.START);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setPadding(LIST_PADDING, LIST_PADDING, LIST_PADDING, LIST_PADDING);
                    textView.setSingleLine(true);
                } else {
                    textView = (TextView) convertView;
                }
                textView.setText(mActionItems.get(position).getBindInfo());
                // The background is set on both branches so that a recycled row which was
                // highlighted loses the highlight.
                if (mSelectedPosition == position) {
                    textView.setBackgroundResource(R.color.gray3);
                } else {
                    textView.setBackgroundResource(R.color.transparent);
                }
                return textView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public int getCount() {
                return mActionItems.size();
            }
        };

        listView.setAdapter(mAdapter);
    }

    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);

        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

        if (mIsDirty) {
            populateActions();
        }

        final int xPos = 0;
        final int xGravity = Gravity.NO_GRAVITY;

        // With NO_GRAVITY the popup's top-left corner lands at x 0 and y equal to the anchor's
        // bottom; for example, an anchor at y 200 with height 48 puts the popup at y 248.
        showAtLocation(anchor, xGravity, xPos, mRect.bottom);
    }

    private void populateActions() {
        mIsDirty = false;
    }

    /**
     * Replace the actions of the popup window
     *
     * @param actionItems
     */
    public void setItems(List<PlatformResultModel> actionItems) {
        // Copies the caller's entries into the popup's own list, so later changes to the argument
        // list do not reach the popup.
        mActionItems.clear();
        mActionItems.addAll(actionItems);
        mIsDirty = true;
        // Runs before notifyDataSetChanged so that the redrawn rows already use the new highlight
        // index.
        setCurrentPosition();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Add actions to the popup window
     *
     * @param action
     */
    public void addItem(PlatformResultModel action) {
        // Unlike setItems, this does not recompute the highlight.
        if (action != null) {
            mActionItems.add(action);
            mIsDirty = true;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Remove all actions from the popup window
     */
    public void clearItems() {
        // An empty list returns without notifying the adapter; in either case mSelectedPosition is
        // left as it is.
        if (!mActionItems.isEmpty()) {
            mActionItems.clear();
            mIsDirty = true;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public PlatformResultModel getItem(int position) {
        // Returns null for any index outside 0 to size-1 instead of throwing.
        return (position >= 0 && position < mActionItems.size()) ? mActionItems.get(position) : null;
    }

    /**
     * Set listener on item click.
     */
    public void setItemOnClickListener(OnItemClickListener onItemClickListener) {
        mItemOnClickListener = onItemClickListener;
    }

    /**
     * 将当前选中的平台设置为高亮
     */
    private void setCurrentPosition() {
        // Highlights the first item whose system id equals the stored platform id, and leaves the
        // previous index if none matches; for example, stored "b" with ids a, b, b gives index 1.
        String currentPlatform = SharedUtil.getString("platformId");
        for (int i = 0; i < mActionItems.size(); i++) {
            if (currentPlatform.equals(mActionItems.get(i).getSystemId())) {
                mSelectedPosition = i;
                break;
            }
        }
    }

    /**
     * Listener for item click
     */
    public interface OnItemClickListener {
        void onItemClick(PlatformResultModel platformResultModel, int pos);
    }
}
