/*
 * Shows a single-wheel dialog for picking one label from a fixed list, either the two-entry list
 * for TYPE_SEX or the nine-entry list for TYPE_CARD, with every label mapped to a code string. The
 * constructor fills the map and both lists; onCreate wires the done button and the wheel
 * listeners, then installs the adapter for the type, starting on the label equal to defText. Done
 * hands the centered label and its mapped code to OnChooseMapListener and cancels the dialog.
 */
package com.dralatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.widget.wheelview.AbstractWheelTextAdapter;
import com.dralatec.widget.wheelview.OnWheelChangedListener;
import com.dralatec.widget.wheelview.OnWheelScrollListener;
import com.dralatec.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseMapDialog extends Dialog {

	private WheelView mWheelView;
	private MapTextAdapter mMapTextAdapter;
	
	private ArrayList<String> mSexList;
	private ArrayList<String> mCardList;
	private HashMap<String, String> mMap;
	public static final int TYPE_SEX = 1;
	public static final int TYPE_CARD = 2;
	/**
	 * Holds TYPE_SEX or TYPE_CARD; any other value leaves the wheel without an adapter.
	 */
	private int mCurrentType;
	private String mCurrentText;
	
	private int maxSize;
    private int minSize;
	
	/**
	 * defText is matched exactly against the labels to pick the starting row.
	 */
	public ChooseMapDialog(Context context, int type, String defText) {
		super(context);
		mCurrentType = type;
		mCurrentText = defText;
		initSexMap();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_choose_map_dialog);
		
		findViewById(R.id.btn_choose_map_done).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Label and code are both looked up from the wheel's current item at click
                        // time; the map turns the label into its code, e.g. "男" gives "1".
                        if(mOnChooseMapListener != null)
                            mOnChooseMapListener.choose(mMapTextAdapter.getItemText(mWheelView.getCurrentItem()), mMap.get(mMapTextAdapter.getItemText(mWheelView.getCurrentItem())));
                        if(isShowing()) {
                            cancel();
                        }
                    }
                });
		
		mWheelView = (WheelView) findViewById(R.id.wv_choose_map);
		// A change and a finished scroll both re-highlight the centered label; the start of a
		// scroll does nothing.
		mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = mMapTextAdapter.getItemText(wheel.getCurrentItem());
                setTextSize(currentText, mMapTextAdapter);
            }
        });

        mWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = mMapTextAdapter.getItemText(wheel.getCurrentItem());
                setTextSize(currentText, mMapTextAdapter);
            }
        });
        // Three rows are visible.
        mWheelView.setVisibleItems(3);
        
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        
        maxSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.text_size_8);
        minSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.text_size_5);
        
        // The adapter is created after maxSize and minSize are read, since it receives them.
        switch (mCurrentType) {
            case TYPE_SEX:
                mMapTextAdapter = new MapTextAdapter(getContext(), mSexList,
                        currentIndex(mSexList), maxSize, minSize);
                mWheelView.setViewAdapter(mMapTextAdapter);
                mWheelView.setCurrentItem(currentIndex(mSexList));
                break;
            
            case TYPE_CARD:
                mMapTextAdapter = new MapTextAdapter(getContext(), mCardList,
                        currentIndex(mCardList), maxSize, minSize);
                mWheelView.setViewAdapter(mMapTextAdapter);
                mWheelView.setCurrentItem(currentIndex(mCardList));
                break;
                
            default:
                break;
        }
	}
	
	/**
	 * One map holds the labels of both lists, which works because no label appears in both. Both
	 * lists are cleared before refilling, so a repeated call adds no duplicates.
	 */
	private void initSexMap() {
		if (mMap == null) {
			mMap = new HashMap<String, String>();
		}
		mMap.put("男", "1");
		mMap.put("女", "0");
		
		mMap.put("身份证", "111");
		mMap.put("临时身份证", "112");
		mMap.put("户口簿", "113");
		mMap.put("军官证", "114");
		mMap.put("中国人民武装警察部队警官证", "115");
		mMap.put("暂住证", "116");
		mMap.put("出生医学证明", "117");
		mMap.put("学生证", "133");
		mMap.put("机动车驾驶证", "335");
		
		if (mSexList == null) {
			mSexList = new ArrayList<String>();
		}else {
			mSexList.clear();
		}
		
		mSexList.add("男");
        mSexList.add("女");
        
        if (mCardList == null) {
            mCardList = new ArrayList<String>();
        }else {
            mCardList.clear();
        }
        
        mCardList.add("身份证");
        mCardList.add("临时身份证");
        mCardList.add("户口簿");
        mCardList.add("军官证");
        mCardList.add("中国人民武装警察部队警官证");
        mCardList.add("暂住证");
        mCardList.add("出生医学证明");
        mCardList.add("学生证");
        mCardList.add("机动车驾驶证");
	}
	
	/**
	 * Returns the first label equal to mCurrentText; null or unknown text gives 0.
	 */
	private int currentIndex(ArrayList<String> list) {
        int iSel = 0;
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).equals(mCurrentText)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }
	
	/**
	 * The text view whose text equals the selected label gets maxSize, every other minSize.
	 */
	private void setTextSize(String curriteItemText, MapTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String currentText = String.valueOf(textvew.getText());
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
            } else {
                textvew.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
            }
        }
    }
	
	/**
	 * Same layout and text view as the date dialog's adapter, over a list held by reference.
	 */
	private class MapTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        MapTextAdapter(Context context,
                       ArrayList<String> list,
                       int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_choose_date,
                    0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected String getItemText(int index) {
            return list.get(index);
        }
    }
    
    /**
     * Optional; when null, done only closes the dialog.
     */
    private OnChooseMapListener mOnChooseMapListener;
    
    public void setOnChooseMapListener(OnChooseMapListener l) {
        mOnChooseMapListener = l;
    }
    
    /**
     * text is the label shown on the wheel, code the value mMap gives for it.
     */
    public interface OnChooseMapListener {
        void choose(String text, String code);
    }
}
