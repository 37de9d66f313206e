/*
 * Shows a dialog with five wheels for year, month, day, hour and minute, each label carrying a
 * unit character, starting from the given values or the current time. onCreate binds the views,
 * hides wheels according to the type, loads the two text sizes, builds the lists with initData and
 * then wires the adapters in setListeners. A wheel change or a finished scroll calls
 * changeSizeAndValue, which enlarges the centered label and stores its digits in the mTemp fields.
 * A finished year or month scroll also rebuilds the day list. The confirm button hands the mTemp
 * values to OnChooseListener and cancels the dialog.
 */
package com.dralatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.widget.wheelview.AbstractWheelTextAdapter;
import com.dralatec.widget.wheelview.OnWheelChangedListener;
import com.dralatec.widget.wheelview.OnWheelScrollListener;
import com.dralatec.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The dialog itself listens to both buttons and every wheel, so each callback tells the wheels
 * apart by comparing the reference with the stored WheelView fields.
 */
public class ChooseDateDialog extends Dialog implements
        View.OnClickListener, OnWheelScrollListener, OnWheelChangedListener {

    /**
     * Holds one of the three type constants below; onCreate reads it to decide what to hide, and
     * any other value leaves every wheel shown.
     */
    private int mCurrentType;
    public static final int DEFAULT_TIME = 100;
    public static final int HALF_TIME = 101;
    public static final int BIRTH_TIME = 102;

    private Button mPositiveBtn;
    private Button mNegetiveBtn;

    private WheelView mYearWv;
    private ArrayList<String> mYears;
    private CalendarTextAdapter mYearAdapter;

    private WheelView mMonthWv;
    private ArrayList<String> mMonths;
    private CalendarTextAdapter mMonthAdapter;

    private WheelView mDayWv;
    private ArrayList<String> mDays;
    private CalendarTextAdapter mDayAdapter;

    private WheelView mHourWv;
    private ArrayList<String> mHours;
    private CalendarTextAdapter mHourAdapter;

    private WheelView mMinuteWv;
    private ArrayList<String> mMins;
    private CalendarTextAdapter mMinAdapter;

    /**
     * Selection being edited, as bare digits without the unit character (e.g. "2024", "03"); these
     * are what the confirm button reports.
     */
    private String mTempYear;
    private String mTempMonth;
    private String mTempDay;
    private String mTempHour;
    private String mTempMin;

    /**
     * Initial values from the constructor; they build the first day list and give each wheel its
     * starting index.
     */
    private String mCurrentYear;
    private String mCurrentMonth;
    private String mCurrentDay;
    private String mCurrentHour;
    private String mCurrentMin;

    /**
     * Pixel sizes for the centered label (maxSize) and all other labels (minSize); both are read
     * before setListeners because every adapter receives them.
     */
    private int maxSize;
    private int minSize;

    /**
     * Null or empty arguments fall back to the current date and time. The month adds 1 because
     * Calendar.MONTH counts from 0, and month, day, hour and minute are zero-padded so they match
     * the labels once the unit is stripped. Given values are kept as passed, so "3" instead of
     * "03" matches no month label.
     */
    public ChooseDateDialog(Context context, int currentType, String year,
                            String month, String day, String hour, String min) {
        super(context);
        mCurrentType = currentType;
        mCurrentYear = TextUtils.isEmpty(year) ? String.valueOf(Calendar
                .getInstance().get(Calendar.YEAR)) : year;
        mCurrentMonth = TextUtils.isEmpty(month) ? String.format(
                Locale.getDefault(), "%02d",
                Calendar.getInstance().get(Calendar.MONTH)+1) : month;
        mCurrentDay = TextUtils.isEmpty(day) ? String.format(
                Locale.getDefault(), "%02d",
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) : day;
        mCurrentHour = TextUtils.isEmpty(hour) ? String.format(
                Locale.getDefault(), "%02d",
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) : hour;
        mCurrentMin = TextUtils.isEmpty(min) ? String
                .format(Locale.getDefault(),
                        "%02d",
                        Calendar.getInstance().get(Calendar.MINUTE)) : min;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choose_date_dialog);

        mPositiveBtn = (Button) findViewById(R.id.btn_date_positive);
        mNegetiveBtn = (Button) findViewById(R.id.btn_date_negetive);
        mYearWv = (WheelView) findViewById(R.id.wv_year);
        mMonthWv = (WheelView) findViewById(R.id.wv_month);
        mDayWv = (WheelView) findViewById(R.id.wv_day);
        mHourWv = (WheelView) findViewById(R.id.wv_hour);
        mMinuteWv = (WheelView) findViewById(R.id.wv_minute);

        // HALF_TIME hides the year wheel and the wv_empty view; BIRTH_TIME hides the
        // ll_choose_time_layer view. Hidden wheels still keep their initial value in the mTemp
        // fields.
        switch (mCurrentType) {
            case HALF_TIME:
                mYearWv.setVisibility(View.GONE);
                findViewById(R.id.wv_empty).setVisibility(View.GONE);
                break;
            case BIRTH_TIME:
                findViewById(R.id.ll_choose_time_layer).setVisibility(
                        View.GONE);
                break;

            default:
                break;
        }

        maxSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.text_size_8);
        minSize = getContext().getResources().getDimensionPixelSize(
                R.dimen.text_size_5);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // initData has to run before setListeners, since the index lookups and the adapters read
        // the lists it builds.
        initData();

        setListeners();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        changeSizeAndValue(wheel);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Moving the day wheel to item 0 before a year or month change ensures that the index
        // resetDays later passes to the new adapter exists even in a shorter month, e.g. leaving
        // day 31 for February.
        if (wheel == mYearWv || wheel == mMonthWv) {
            mDayWv.setCurrentItem(0);
            TextView tempTv = ((TextView) mDayAdapter.getTextViews().get(0));
            tempTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The value is stored first so that resetDays parses the newly chosen mTempYear and
        // mTempMonth.
        changeSizeAndValue(wheel);
        if (wheel == mYearWv || wheel == mMonthWv) {
            resetDays();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the mTemp values even if nothing was scrolled, in which case they equal the
        // initial values.
        if (v == mPositiveBtn) {
            if (mOnChooseListener != null) {
                mOnChooseListener.choose(mTempYear, mTempMonth, mTempDay,
                        mTempHour, mTempMin);
            }
            finish();
        } else if (v == mNegetiveBtn) {
            finish();
        }
    }

    /**
     * Cancels only while shown, so a second call, or a call before show, does nothing.
     */
    public void finish() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initData() {
        mYears = initYears();
        mMonths = initMonths();
        // Integer.parseInt throws NumberFormatException if the year or month is not a plain
        // number.
        mDays = initDays(Integer.parseInt(mCurrentYear),
                Integer.parseInt(mCurrentMonth));
        mHours = initHours();
        mMins = initMins();

        // 赋初始化时间数据
        mTempYear = mCurrentYear;
        mTempMonth = mCurrentMonth;
        mTempDay = mCurrentDay;
        mTempHour = mCurrentHour;
        mTempMin = mCurrentMin;
    }

    private void setListeners() {
        mPositiveBtn.setOnClickListener(this);
        mNegetiveBtn.setOnClickListener(this);

        // 年
        mYearWv.addScrollingListener(this);
        mYearWv.addChangingListener(this);
        // Each wheel shows five rows and is positioned on the index of its initial value once its
        // adapter is set.
        mYearWv.setVisibleItems(5);
        mYearAdapter = new CalendarTextAdapter(getContext(), mYears,
                currentYearIndex(), maxSize, minSize);
        mYearWv.setViewAdapter(mYearAdapter);
        mYearWv.setCurrentItem(currentYearIndex());

        // 月
        mMonthWv.addScrollingListener(this);
        mMonthWv.addChangingListener(this);
        mMonthWv.setVisibleItems(5);
        mMonthAdapter = new CalendarTextAdapter(getContext(), mMonths,
                currentMonthIndex(), maxSize, minSize);
        mMonthWv.setViewAdapter(mMonthAdapter);
        mMonthWv.setCurrentItem(currentMonthIndex());

        // 日
        mDayWv.addScrollingListener(this);
        mDayWv.addChangingListener(this);
        mDayWv.setVisibleItems(5);
        mDayAdapter = new CalendarTextAdapter(getContext(), mDays,
                currentDayIndex(), maxSize, minSize);
        mDayWv.setViewAdapter(mDayAdapter);

        mDayWv.setCurrentItem(currentDayIndex());

        // 时
        mHourWv.addScrollingListener(this);
        mHourWv.addChangingListener(this);
        mHourWv.setVisibleItems(5);
        mHourAdapter = new CalendarTextAdapter(getContext(), mHours,
                currentHourIndex(), maxSize, minSize);
        mHourWv.setViewAdapter(mHourAdapter);
        mHourWv.setCurrentItem(currentHourIndex());

        // 分
        mMinuteWv.addScrollingListener(this);
        mMinuteWv.addChangingListener(this);
        mMinuteWv.setVisibleItems(5);
        mMinAdapter = new CalendarTextAdapter(getContext(), mMins,
                currentMinIndex(), maxSize, minSize);
        mMinuteWv.setViewAdapter(mMinAdapter);
        mMinuteWv.setCurrentItem(currentMinIndex());
    }

    private ArrayList<String> initYears() {
        ArrayList<String> list = new ArrayList<String>();
        // 200 labels from "1900年" to "2099年"; a year outside this range finds no label and starts
        // at index 0.
        for (int i = 1900; i < 2100; i++) {
            list.add(i + "年");
        }
        return list;
    }

    private ArrayList<String> initMonths() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            list.add(String.format(Locale.getDefault(), "%02d月", i));
        }
        return list;
    }

    private ArrayList<String> initDays(int year, int month) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= getDays(year, month); i++) {
            list.add(String.format(Locale.getDefault(), "%02d日", i));
        }
        return list;
    }

    /**
     * Returns 31 unless changed: 30 for April, June, September and November. February has 29 when
     * the year is divisible by 4 but not by 100, or by 400, so 2024 and 2000 give 29 and 1900
     * gives 28.
     */
    private int getDays(int year, int month) {
        int days = 31;
        switch (month) {
            case 2:
                days = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29
                        : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
        }
        return days;
    }

    private ArrayList<String> initHours() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            list.add(String.format(Locale.getDefault(), "%02d时", i));
        }
        return list;
    }

    private ArrayList<String> initMins() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < 60; i++) {
            list.add(String.format(Locale.getDefault(), "%02d分", i));
        }
        return list;
    }

    private int currentYearIndex() {
        // 当前年的位置
        int iSel = 0;
        // Strips the unit from each label and compares the text with mCurrentYear; no match leaves
        // 0, i.e. 1900.
        for (int i = 0; i < mYears.size(); i++) {
            if (mYears.get(i).replace("年", "").equals(mCurrentYear)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }

    private int currentMonthIndex() {
        // 当前月的位置
        int iSel = 0;
        // Needs a two-digit month such as "03"; no match leaves 0, i.e. January.
        for (int i = 0; i < mMonths.size(); i++) {
            if (mMonths.get(i).replace("月", "").equals(mCurrentMonth)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }

    private int currentDayIndex() {
        // 当前日的位置
        int iSel = 0;
        // Searches the day list built for the initial month, so a day beyond that month, e.g. "31"
        // in April, leaves index 0.
        for (int i = 0; i < mDays.size(); i++) {
            if (mDays.get(i).replace("日", "").equals(mCurrentDay)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }

    private int currentHourIndex() {
        // 当前小时的位置
        int iSel = 0;
        // Same search over "00" to "23"; no match leaves midnight.
        for (int i = 0; i < mHours.size(); i++) {
            if (mHours.get(i).replace("时", "").equals(mCurrentHour)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }

    private int currentMinIndex() {
        // 当前分钟的位置
        int iSel = 0;
        // Same search over "00" to "59".
        for (int i = 0; i < mMins.size(); i++) {
            if (mMins.get(i).replace("分", "").equals(mCurrentMin)) {
                iSel = i;
                break;
            }
        }
        return iSel;
    }

    /**
     * Rebuilds the day list for the month now selected, e.g. February 2024 gives 29 entries. The
     * highlighted index is the item the day wheel is currently on.
     */
    private void resetDays() {
        // Reads the mTemp fields, which changeSizeAndValue has just updated, so the list follows
        // the wheels rather than the constructor values.
        int year = Integer.parseInt(mTempYear);
        mDays = initDays(year, Integer.parseInt(mTempMonth));
        // 重新设置天
        mDayAdapter = new CalendarTextAdapter(getContext(), mDays,
                mDayWv.getCurrentItem(), maxSize, minSize);
        mDayWv.setViewAdapter(mDayAdapter);
    }

    /**
     * Adapter over a label list held by reference, inflating item_choose_date with the label in
     * R.id.tempValue; the highlighted index and both sizes go to AbstractWheelTextAdapter.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> list;

        CalendarTextAdapter(Context context,
                            ArrayList<String> list,
                            int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_choose_date,
                    0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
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
     * 改变字体大小及数据
     */
    private void changeSizeAndValue(WheelView wheel) {
        // Each branch reads the label at the wheel's current item, highlights it and strips the
        // unit character to store the bare value, e.g. "05月" becomes "05".
        if (wheel == mYearWv) {
            String currentText = mYearAdapter.getItemText(wheel
                    .getCurrentItem());
            setTextSize(currentText, mYearAdapter);
            mTempYear = currentText.replace("年", "");
        } else if (wheel == mMonthWv) {
            String currentText = mMonthAdapter.getItemText(wheel
                    .getCurrentItem());
            setTextSize(currentText, mMonthAdapter);
            mTempMonth = currentText.replace("月", "");
        } else if (wheel == mDayWv) {
            String currentText = mDayAdapter.getItemText(wheel.getCurrentItem());
            setTextSize(currentText, mDayAdapter);
            mTempDay = currentText.replace("日", "");
        } else if (wheel == mHourWv) {
            String currentText = mHourAdapter.getItemText(wheel
                    .getCurrentItem());
            setTextSize(currentText, mHourAdapter);
            mTempHour = currentText.replace("时", "");
        } else if (wheel == mMinuteWv) {
            String currentText = mMinAdapter.getItemText(wheel
                    .getCurrentItem());
            setTextSize(currentText, mMinAdapter);
            mTempMin = currentText.replace("分", "");
        }
    }

    /**
     * 设置字体大小
     */
    private void setTextSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Every text view whose text equals the selected label gets maxSize and every other gets
        // minSize, so the previous highlight shrinks back.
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
     * Optional; when null, confirm only closes the dialog.
     */
    private OnChooseListener mOnChooseListener;

    public void setOnChooseListener(OnChooseListener l) {
        mOnChooseListener = l;
    }

    /**
     * Receives bare values without the unit characters, e.g. "2024", "02", "29", "08", "05".
     */
    public interface OnChooseListener {
        void choose(String year, String month, String day, String hour,
                String min);
    }

}
