package com.dralatec.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.widget.wheelview.SimpleWheelView;

import java.util.ArrayList;

public class CaseSurveyQueryFragment extends BaseFragment {

    View mView;
    EditText mEtSurveyKeyWords;
    SimpleWheelView mWvType;
    String mSelectedSurveyClueType;

    public static final String KEY_WORDS = "key_words";
    public static final String Clue_TYPE_NAME = "clue_type_name";

    public CaseSurveyQueryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_survey_query, container, false);
            initView(mView);
        }
        if (mView.getParent() != null)
            ((ViewGroup) mView.getParent()).removeView(mView);
        return mView;
    }


    private void initView(View view) {
        mEtSurveyKeyWords = (EditText) view.findViewById(R.id.et_survey_keywords);
        mWvType = (SimpleWheelView) view.findViewById(R.id.wheelview_survey_main_search_type);
        view.findViewById(R.id.btn_survey_main_search).setOnClickListener(this);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        mWvType.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                scrollView.requestDisallowInterceptTouchEvent(false);
            else
                scrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        this.initSurveyTypes();
    }


    @Override
    public void doRequest(String pm, int act) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_survey_main_search:
                Intent intent = new Intent(mParentActivity, SurveySearchMainActivity.class);
                intent.putExtra(KEY_WORDS, mEtSurveyKeyWords.getText().toString());
                intent.putExtra(Clue_TYPE_NAME, mSelectedSurveyClueType);
                startActivity(intent);
                break;
        }
    }

    private void initSurveyTypes() {
        ArrayList<String> surveyClueTypes = new ArrayList<>();
        surveyClueTypes.add("IMSI");
        surveyClueTypes.add("MAC地址");
        surveyClueTypes.add("身份证");
        surveyClueTypes.add("手机号");
        surveyClueTypes.add("微信");
        surveyClueTypes.add("QQ");
        surveyClueTypes.add("电子邮件");

        mSelectedSurveyClueType = surveyClueTypes.get(3);
        mWvType.setItems(surveyClueTypes, 3);
        mWvType.setOnItemSelectedListener((selectedIndex, item) -> {
            mSelectedSurveyClueType = surveyClueTypes.get(selectedIndex);
        });
    }

}
