package com.dralatec.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are text: each item is the item layout with its text view set to
 * the item's text, the current item in the large size and the others in the small one.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    private final int currentItem;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> textViews = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    /**
     * @param maxsize text size of the current item, in pixels
     * @param minsize text size of the other items, in pixels
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** @return the text views of the items made so far */
    public ArrayList<View> getTextViews() {
        return textViews;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            textViews.add(textView(view));
        }
        TextView text = textView(view);
        text.setText(getItemText(index));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, index == currentItem ? maxsize : minsize);
        return view;
    }

    private TextView textView(View view) {
        return (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView != null) {
            return convertView;
        }
        View view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        textView(view).setText("");
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
