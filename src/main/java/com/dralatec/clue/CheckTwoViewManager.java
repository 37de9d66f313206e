/*
 * Builds the second form screen. Two radio groups feed problem4 and problem6 of the shared mData,
 * and a growing list of CheckDeviceView rows feeds problem5. mDeviceList holds each row's model in
 * the same order as the rows in mDeviceLayout. Adding or removing changes both by the same index
 * and then calls renumber, which keeps each row's reported position correct for its click
 * callback. checkDevice validates every row before CheckTwoActivity moves on.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.CheckDeviceModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CheckDeviceView;

import java.util.LinkedList;

class CheckTwoViewManager extends CheckSendViewManager implements OnClueClickListener {

    /**
     * Parallel to the children of mDeviceLayout. The same list object is handed to mData as
     * problem5 after every change.
     */
    private LinkedList<CheckDeviceModel> mDeviceList;

    private RadioGroup mStepFour, mStepSix;

    private Button mCheckNextBtn;

    private Button mAddDeviceBtn;

    private LinearLayout mDeviceLayout;

    CheckTwoViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_check_steptwo);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("现场稽查单");
        mCheckNextBtn = (Button) view.findViewById(R.id.btn_check_next);
        mAddDeviceBtn = (Button) view.findViewById(R.id.btn_add_device);
        mStepFour = (RadioGroup) view.findViewById(R.id.step_four);
        mStepSix = (RadioGroup) view.findViewById(R.id.step_six);
        mDeviceLayout = (LinearLayout) view.findViewById(R.id.layout_device);
        setListeners();
        initData();
    }

    private void setListeners() {
        mStepFour.setOnCheckedChangeListener(this);
        mStepSix.setOnCheckedChangeListener(this);
    }

    private void initData() {
        mDeviceList = new LinkedList<>();
        mData.setProblem4(getCheckedValue(mStepFour, mStepFour.getCheckedRadioButtonId()));
        // Runs between the two radio reads, so the screen opens with one row already present,
        // marked by setFirst.
        addDevice(true);
        mData.setProblem6(getCheckedValue(mStepSix, mStepSix.getCheckedRadioButtonId()));
    }

    void addDevice(boolean isFirst) {
        CheckDeviceView cdv = new CheckDeviceView(mActivity);
        if (isFirst) {
            cdv.setFirst();
        }
        cdv.setListener(this);
        mDeviceLayout.addView(cdv);
        mDeviceList.add(cdv.getDeviceModel());
        mData.setProblem5(mDeviceList);
        renumber();
    }

    private void removeDevice(int index) {
        // Both removals use the same index, which relies on the layout holding only device rows in
        // list order. For example, with rows 0, 1 and 2, removing 1 shifts the old row 2 to index
        // 1, and renumber then updates its position.
        mDeviceLayout.removeViewAt(index);
        mDeviceList.remove(index);
        mData.setProblem5(mDeviceList);
        renumber();
    }

    // Keeps each device view's position in step with its index in the layout
    private void renumber() {
        for (int i = 0; i < mDeviceLayout.getChildCount(); i++) {
            View child = mDeviceLayout.getChildAt(i);
            if (child instanceof CheckDeviceView) {
                ((CheckDeviceView) child).setPosition(i);
            }
        }
    }

    /**
     * The position is refreshed by renumber after every add or remove, so it still matches after
     * earlier rows are deleted.
     */
    @Override
    public void click(View v, final int position) {
        DialogUtil.showAlertDialog(mActivity, "确定删除吗？", view -> removeDevice(position));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (group == mStepFour) {
            mData.setProblem4(getCheckedValue(group, checkedId));

        } else if (group == mStepSix) {
            mData.setProblem6(getCheckedValue(group, checkedId));
        }
    }

    boolean checkDevice() {
        boolean check;
        // Stops at the first row missing any of the four fields and shows the hint for 4000 ms. An
        // empty list passes.
        for (int i = 0; i < mDeviceList.size(); i++) {
            CheckDeviceModel cdm = mDeviceList.get(i);
            if (StringUtil.isEmpty(cdm.getLogTerm())
                    || StringUtil.isEmpty(cdm.getTerminal())
                    || StringUtil.isEmpty(cdm.getTerminalIp())
                    || StringUtil.isEmpty(cdm.getHasProblem())) {
                FastToast.get().show(mActivity.getString(R.string.clue_tip_check_device), 4000L);
                check = false;
                return check;
            }
        }
        check = true;
        return check;
    }

    Button getCheckNextBtn() {
        return mCheckNextBtn;
    }

    Button getAddDeviceBtn() {
        return mAddDeviceBtn;
    }
}
