/*
 * Shows a popup list of KeyValueModel entries, each drawn as a single-line white TextView with its
 * value text. Entries given through setItems are copied into mActionItems, and the entry whose key
 * equals MailConfig's stored place code is highlighted. Tapping an entry dismisses the popup,
 * passes the entry and its position to the registered listener, and marks that position as
 * selected. show places the popup using the anchor's bottom edge on screen.
 */
package com.quateno.maillibrary;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quateno.maillibrary.model.KeyValueModel;
import com.quateno.maillibrary.utils.CompatUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceTitlePopup extends PopupWindow {
  protected final int LIST_PADDING = 10;

  private Context mContext;

  private final int[] mLocation = new int[2];

  private Rect mRect = new Rect();

  /**
   * Set whenever the entries change; show clears it through populateActions.
   */
  private boolean mIsDirty;

  /**
   * -1 means no entry is highlighted.
   */
  private int mSelectedPosition = -1;

  private BaseAdapter mAdapter;

  private OnItemClickListener mItemOnClickListener;

  private List<KeyValueModel> mActionItems = new ArrayList<>();


  /**
   * Focusable and outside-touchable, so a touch outside closes the popup. The transparent
   * background drawable lets the rounded or custom layout show through.
   */
  public PlaceTitlePopup(Context context,int width,int height) {
    mContext = context;
    setFocusable(true);
    setTouchable(true);
    setOutsideTouchable(true);
    setWidth(width);
    setHeight(height);
    setBackgroundDrawable(new ColorDrawable(CompatUtil.getColor(mContext, android.R.color.transparent)));
    setContentView(LayoutInflater.from(mContext).inflate(R.layout.title_popup_layout, null));
    initUI();
  }

  private void initUI() {
    ListView listView = (ListView) getContentView().findViewById(R.id.title_popup_listview);
    // The popup is dismissed first. The selection is recorded only when a listener is set, so
    // without one a tap does not move the highlight.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      dismiss();

      if (mItemOnClickListener != null){
        mItemOnClickListener.onItemClick(mActionItems.get(position), position);
        mSelectedPosition = position;
      }
    });        //列表项的点击事件

    mAdapter = new BaseAdapter() {

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView;
        // Recycled rows keep the style set when they were created, so only the text and background
        // are refreshed below.
        if (convertView == null) {
          textView = new TextView(mContext);
          textView.setTextColor(CompatUtil.getColor(mContext, R.color.white));
          textView.setTextSize(16);
          textView.setGravity(Gravity.START);
          textView.setEllipsize(TextUtils.TruncateAt.END);
          textView.setPadding(LIST_PADDING, LIST_PADDING, LIST_PADDING, LIST_PADDING);
          textView.setSingleLine(true);
        } else {
          textView = ((TextView) convertView);
        }
        textView.setText(mActionItems.get(position).getValueStr());

        // Every row gets an explicit background, because a recycled view might otherwise keep the
        // gray of an earlier selected row.
        if (mSelectedPosition == position) {
          textView.setBackgroundResource(R.color.gray1);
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
    // Records the anchor's screen rectangle. Only its bottom edge is used, as the y offset passed
    // to showAtLocation with gravity 0 and x 0.
    anchor.getLocationOnScreen(mLocation);

    mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1] + anchor.getHeight());

    if (mIsDirty) {
      populateActions();
    }
    int x = 0;
    showAtLocation(anchor, x , 0, mRect.bottom);
  }

  /**
   * Only resets the dirty flag; the row views are rebuilt by the adapter.
   */
  private void populateActions() {
    mIsDirty = false;
  }


  /**
   * Copies the given entries rather than keeping the caller's list, then recomputes the
   * highlighted row before refreshing the adapter so the new highlight is drawn.
   */
  public void setItems(List<KeyValueModel> items){
    mActionItems.clear();
    mActionItems.addAll(items);
    mIsDirty = true;
    setCurrentPosition();
    if (mAdapter != null){
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * A null entry is ignored. The highlight and the adapter are not updated here.
   */
  public void addItem(KeyValueModel action) {
    if (action != null){
      mActionItems.add(action);
      mIsDirty = true;
    }
  }

  public void clearItems() {
    if (!mActionItems.isEmpty()) {
      mActionItems.clear();
      mIsDirty = true;
    }
  }

  /**
   * Returns null for any position outside 0 to size − 1 instead of throwing.
   */
  public KeyValueModel getItem(int position) {
    return position >= 0 && position < mActionItems.size() ? mActionItems.get(position) : null;
  }

  public void setItemOnClickListener(OnItemClickListener listener) {
    this.mItemOnClickListener = listener;
  }

  /**
   * 设置当前选中的item，现在placeCode的位置。
   */
  private void setCurrentPosition(){
    // Reads the stored place code for each entry and stops at the first entry whose key equals it.
    // With no match the selection stays -1.
    mSelectedPosition = -1;
    for (int i = 0, l = mActionItems.size(); i < l; i++) {
      if (MailConfig.getPlaceCode().equals(mActionItems.get(i).getKeyStr())){
        mSelectedPosition = i;
        return;
      }
    }
  }


  public interface OnItemClickListener {
    void onItemClick(KeyValueModel actionItem, int position);
  }
}
