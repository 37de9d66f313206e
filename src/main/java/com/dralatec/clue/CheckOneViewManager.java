/*
 * Builds the first inspection step: two radio groups whose selections are written to problem1 and
 * problem2, and a growable list of netizen entry views whose models form problem3. mData comes
 * from CheckSendViewManager and is the same object that CheckReadyActivity reaches as
 * CheckSendViewManager.mData. Each CheckNetizenView in mNetizenLayout has its model at the same
 * index in mNetizenList. renumber tells every view its index, so delete requests can name the
 * entry to remove.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.CheckNetizenModel;
import com.dralatec.util.DialogUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CheckNetizenView;

import java.util.LinkedList;

class CheckOneViewManager extends CheckSendViewManager implements OnClueClickListener {

    private Button mCheckNextBtn;
    private Button mAddNetizenBtn;
    private RadioGroup mStepOne;
    private RadioGroup mStepTwo;
    private LinearLayout mNetizenLayout;
    /**
     * Kept index-aligned with the children of mNetizenLayout; add and remove always change both
     * together.
     */
    private LinkedList<CheckNetizenModel> mNetizenList;

    CheckOneViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_check_stepone);
    }

    @Override
    public void initUI(View rootView) {
        super.initUI(rootView);
        setTitle("现场稽查单");
        mCheckNextBtn = (Button) rootView.findViewById(R.id.btn_check_next);
        mAddNetizenBtn = (Button) rootView.findViewById(R.id.btn_add_netmin);
        mStepOne = (RadioGroup) rootView.findViewById(R.id.step_one);
        mStepTwo = (RadioGroup) rootView.findViewById(R.id.step_two);
        mNetizenLayout = (LinearLayout) rootView.findViewById(R.id.layout_netizen);
        setListeners();
        initData();
    }

    private void initData() {
        mNetizenList = new LinkedList<>();
        // The default selections are recorded once here, because the change listener fires only
        // when the user picks a different button.
        mData.setProblem1(getCheckedValue(mStepOne, mStepOne.getCheckedRadioButtonId()));
        mData.setProblem2(getCheckedValue(mStepTwo, mStepTwo.getCheckedRadioButtonId()));
        addNetizen(true);
    }

    private void setListeners() {
        mStepOne.setOnCheckedChangeListener(this);
        mStepTwo.setOnCheckedChangeListener(this);
    }

    void addNetizen(boolean isFirst) {
        CheckNetizenView cnv = new CheckNetizenView(mActivity);
        if (isFirst) {
            // Only the entry created from initData is marked first.
            cnv.setFirst();
        }
        cnv.setListener(this);
        mNetizenLayout.addView(cnv);
        mNetizenList.add(cnv.getNetizenModel());
        // The whole list is handed over again after each change, so problem3 reflects the current
        // entries.
        mData.setProblem3(mNetizenList);
        renumber();
    }

    private void removeNetizen(int position) {
        mNetizenLayout.removeViewAt(position);
        mNetizenList.remove(position);
        mData.setProblem3(mNetizenList);
        renumber();
    }

    private void renumber() {
        // The index counts every child, which matches the positions used by removeViewAt and
        // mNetizenList.remove while the layout holds only netizen views.
        for (int i = 0; i < mNetizenLayout.getChildCount(); i++) {
            View child = mNetizenLayout.getChildAt(i);
            if (child instanceof CheckNetizenView) {
                ((CheckNetizenView) child).setPosition(i);
            }
        }
    }

    @Override
    public void click(View view, int position) {
        // The position the view reports is used when the dialog is confirmed. Renumbering after
        // each removal keeps later deletions pointing at the right entry.
        DialogUtil.showAlertDialog(mActivity, "确定删除吗？", v -> removeNetizen(position));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mStepOne) {
            mData.setProblem1(getCheckedValue(group, checkedId));
        } else if (group == mStepTwo) {
            mData.setProblem2(getCheckedValue(group, checkedId));
        }
    }

    boolean checkNetizen() {
        // Stops at the first entry missing a card number, a person name or a reg problem, and
        // shows the tip for 4000 ms. An empty list passes.
        for (int i = 0; i < mNetizenList.size(); i++) {
            CheckNetizenModel cnm = mNetizenList.get(i);
            if (StringUtil.isEmpty(cnm.getCardNo()) || StringUtil.isEmpty(cnm.getPersonName()) ||
                    StringUtil.isEmpty(cnm.getRegProblem())) {
                FastToast.get().show(mActivity.getString(R.string.clue_tip_check_netizen), 4000L);
                return false;
            }
        }
        return true;
    }

    Button getCheckNextBtn() {
        return mCheckNextBtn;
    }

    Button getAddNetizenBtn() {
        return mAddNetizenBtn;
    }

}
