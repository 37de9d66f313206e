/*
 * Drives the clue-entry form. It binds the form's views, fills one wheel with six clue types and
 * another with case names, and reshapes the clue-content field's input rules whenever the clue
 * type changes. Picking a type sets mSelectedSurveyClueType and the matching mSurveyClueTypeId,
 * and picking a case sets mSurveyCaseId and the case label. The caller must fill mSurveyCase
 * before calling initSurveyCase. checkSurveyParams reads this same state to validate the form, and
 * the getters hand the views to the owning screen.
 */
package com.dralatec.alarm;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.main.BaseIconViewManager;
import com.dralatec.util.IDcardValidator;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.widget.wheelview.SimpleWheelView;

import java.util.ArrayList;

public class CaseViewManager extends BaseIconViewManager {
    private EditText mEtClueName;//线索名称
    private EditText mEtClueContent;//线索内容
    private EditText mEtClueRemark;//线索备注
    /**
     * Set from the chosen SelectModel's getNums(), not its name; stays null until initSurveyCase
     * runs.
     */
    public String mSurveyCaseId;//案件id
    /**
     * Code paired by index with the selected clue type label; it starts at the index-2 entry.
     */
    public String mSurveyClueTypeId;//线索类型id
    private TextView mTvTitle;
    private TextView mTvSurveyClueMgr;//线索管理
    public SimpleWheelView mWvSurveySearchOther;//调查其他
    public SimpleWheelView mWvSurveySearchCase;//调查案件
    private String mSelectedSurveyClueType; //调查线索类型
    private TextView mTvSelectCase;//选择案件
    /**
     * The caller fills this list before calling initSurveyCase; its order defines the case wheel's
     * indices.
     */
    public ArrayList<SelectModel> mSurveyCase;//案件列表
    private Button mBtnSubmitSurvey;//提交线索
    private LinearLayout mSearchView; //局部调查
    /**
     * initView runs after the superclass constructor and uses the inherited mActivity for
     * resources.
     */
    public CaseViewManager(FragmentActivity activity, View view) {
        super(activity,view);
        initView(view);

    }

    /**
     * Finds every view by id, so the layout must contain all these ids or later calls hit a null
     * view. It then sets up the clue types and the scroll hand-off for both wheels.
     */
    public void initView(View mContentView) {
        ScrollView scrollView = (ScrollView) mContentView.findViewById(R.id.scrollview);
        mTvTitle = (TextView) mContentView.findViewById(R.id.tv_survey_section_title);
        mTvSurveyClueMgr = (TextView) mContentView.findViewById(R.id.tv_survey_clue_mgr);
        mWvSurveySearchOther = (SimpleWheelView) mContentView.findViewById(R.id.wheelview_survey_main_search_other);
        mWvSurveySearchCase = (SimpleWheelView) mContentView.findViewById(R.id.wheelview_survey_main_search_case);
        mTvSelectCase = (TextView) mContentView.findViewById(R.id.tv_survey_main_search_select_case);
        mBtnSubmitSurvey = (Button) mContentView.findViewById(R.id.btn_survey_main_search_submit);
        mEtClueName = (EditText) mContentView.findViewById(R.id.tv_survey_main_clue_name);
        mEtClueContent = (EditText) mContentView.findViewById(R.id.tv_survey_main_clue_content);
        mEtClueRemark = (EditText) mContentView.findViewById(R.id.et_survey_main_search_remark);
        TextView mTvKeyword = (TextView) mContentView.findViewById(R.id.edit_txt);
        mSearchView = (LinearLayout) mContentView.findViewById(R.id.search_view);
        mTvKeyword.setHint(mActivity.getResources().getString(R.string.survey_search));
        // Starts empty; initSurveyCase is called separately once cases have been added.
        mSurveyCase = new ArrayList<>();
        initSurveyView();
        // While a finger is down or moving on the wheel, the enclosing ScrollView is told not to
        // intercept, so drags spin the wheel instead of scrolling the page; ACTION_UP gives
        // control back. Returning false leaves the event for the wheel's own handling.
        mWvSurveySearchOther.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;

        });
        // Same scroll hand-off for the case wheel.
        mWvSurveySearchCase.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;

        });
    }

    /**
     * Hides the search area, the clue-management label and the section title together, leaving the
     * form fields visible.
     */
    public void goneSearchViews(){
        mSearchView.setVisibility(View.GONE);
        mTvSurveyClueMgr.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
    }
    private void initSurveyView() {
        initSurveyTypes();
    }

    /**
     * The keys array and the labels list are parallel: one index gives both a label and its code,
     * so the two must change together.
     */
    private void initSurveyTypes() {
        String[] surveyClueTypeKeys = { "1031028", "1031002", "101", "111", "102", "103" };
        //设置其他字段的内容
        final ArrayList<String> surveyClueTypes = new ArrayList<>();
        surveyClueTypes.add("微信");
        surveyClueTypes.add("QQ");
        surveyClueTypes.add("手机");
        surveyClueTypes.add("身份证");
        surveyClueTypes.add("MAC地址");
        surveyClueTypes.add("IMSI");

        // Index 2 is '手机'; the lines after the listener put the label, input rules and type id
        // into the same index-2 state.
        mWvSurveySearchOther.setItems(surveyClueTypes, 2);
        mWvSurveySearchOther.setOnItemSelectedListener(
                (selectedIndex, item) -> {
                    // Hides the keyboard, switches the field's input rules to the new type,
                    // records its code and clears the content so text typed under the previous
                    // type's rules is not kept. Example: index 5 gives 'IMSI', number input capped
                    // at 15 characters, and surveyClueTypeKeys[5] as the id.
                    hiddenSoftInput(mWvSurveySearchOther.getWindowToken());
                    mSelectedSurveyClueType = surveyClueTypes.get(selectedIndex);
                    limitInput(mSelectedSurveyClueType);
                    mSurveyClueTypeId = surveyClueTypeKeys[selectedIndex];
                    mEtClueContent.setText("");
                });
        mSelectedSurveyClueType = surveyClueTypes.get(2);
        limitInput(mSelectedSurveyClueType);
        mSurveyClueTypeId = surveyClueTypeKeys[2];
    }

    /**
     * 调查内容限制条件
     */
    private void limitInput(String selectedSurveyClueType) {
        // Matches on the label text, so these cases must match the labels added in initSurveyTypes
        // exactly; an unknown label leaves the field's current rules unchanged.
        switch (selectedSurveyClueType) {
            case "微信":
                // WeChat and MAC address set only a capitalization input flag and a length cap (30
                // and 12 characters), without going through orderEditText.
                mEtClueContent.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                mEtClueContent.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(30)
                });
                break;
            case "QQ":
                orderEditText(InputType.TYPE_CLASS_NUMBER, 20, null);
                break;
            case "IMSI":
                orderEditText(InputType.TYPE_CLASS_NUMBER, 15, null);
                break;
            case "手机":
                orderEditText(InputType.TYPE_CLASS_NUMBER, 11, null);
                break;
            case "身份证":
                // ID numbers allow digits plus X in either case, up to 18 characters, as a text
                // field so letters can be typed.
                final char[] limitArray = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X', 'x'};
                orderEditText(InputType.TYPE_CLASS_TEXT, 18, limitArray);
                break;

            case "MAC地址":
                mEtClueContent.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                mEtClueContent.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(12)
                });
                break;
            default:
                break;
        }
    }

    /**
     * Applies the input type, a single length filter that replaces any earlier filters, and a key
     * listener. The listener accepts only limitArray's characters, or DigitsKeyListener's default
     * digits when limitArray is null, and reports inputType so the keyboard matches. For example,
     * QQ gets number input capped at 20 digits.
     */
    private void orderEditText(int inputType, int length, final char[] limitArray) {
        mEtClueContent.setInputType(inputType);
        mEtClueContent.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(length)
        });
        mEtClueContent.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return limitArray != null ? limitArray : super.getAcceptedChars();
            }

            @Override
            public int getInputType() {
                return inputType;
            }
        });


    }

    /**
     * 初始化所有案件类型数据
     */
    public void initSurveyCase() {
        // Copies case names in the same order as mSurveyCase, so a wheel index maps back to the
        // case that supplies its id.
        final ArrayList<String> mSurveyCaseList = new ArrayList<>();
        for (int i = 0; i < mSurveyCase.size(); i++) {
            mSurveyCaseList.add(mSurveyCase.get(i).getName());
        }
        mWvSurveySearchCase.setItems(mSurveyCaseList, 0);
        mWvSurveySearchCase.setOnItemSelectedListener(
                (selectedIndex, item) -> {
                    // The same index picks the id from mSurveyCase and the label from the name
                    // list.
                    mSurveyCaseId = mSurveyCase.get(selectedIndex).getNums();
                    mTvSelectCase.setText(mSurveyCaseList.get(selectedIndex));
                });
        // Defaults the id to the first case, so mSurveyCase must be non-empty here or get(0)
        // throws. The case label stays unset until the user picks a case, and checkSurveyParams
        // requires that pick.
        mSurveyCaseId = mSurveyCase.get(0).getNums();
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: clue name, clue
     * content, phone format when the type is '手机', ID number format when it is '身份证', then a
     * chosen case. Returns true only when every check passes.
     */
    public boolean checkSurveyParams() {
        boolean isPass = false;
        if (TextUtils.isEmpty(mEtClueName.getText())) {
            Toasts.shortToast(mActivity.getString(R.string.survey_clue_name_hint));

        } else if (TextUtils.isEmpty(mEtClueContent.getText())) {
            Toasts.shortToast(mActivity.getString(R.string.survey_clue_content_hint));

        } else if ("手机".equals(mSelectedSurveyClueType)
                && !StringUtil.isPhoneNumber(mEtClueContent.getText().toString())) {
            // 验证是不是手机号
            Toasts.shortToast("请输入正确的手机号");
        } else if ("身份证".equals(mSelectedSurveyClueType)
                && !IDcardValidator.isValidatedAllIdcard(mEtClueContent.getText().toString())) {
            // 验证是不是身份证号
            Toasts.shortToast("请输入正确的身份证号码");
        } else if (TextUtils.isEmpty(mTvSelectCase.getText())
                || mActivity.getString(R.string.survey_select_case).equals(mTvSelectCase.getText())) {
            // The case label counts as unset when it is empty or still shows the select-case
            // prompt text.
            Toasts.shortToast(mActivity.getString(R.string.survey_select_case));
        } else {
            isPass = true;
        }
        return isPass;
    }
    private void hiddenSoftInput(IBinder token) {
        // A null token means the wheel has no window yet, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
public Button getBtnSubmitSurvey() {
    return mBtnSubmitSurvey;
}

    public TextView getTvSelectCase() {
        return mTvSelectCase;
    }
    public TextView getTvSurveyClueMgr() {
        return mTvSurveyClueMgr;
    }
    public EditText getEtClueName() {
        return mEtClueName;
    }
    public EditText getEtClueContent() {
        return mEtClueContent;
    }
    public EditText getEtClueRemark() {
        return mEtClueRemark;
    }
    public LinearLayout getSearchView() {
        return mSearchView;
    }
}
