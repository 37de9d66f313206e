/*
 * Manages a single-list search screen: it finds the header controls and a PullRefreshLayout bound
 * to an adapter over mData. onResponse handles request type 8 by decrypting and parsing the body
 * and advancing the owning SurveySearchActivity's currentPage. It then either replaces or appends
 * results, depending on the list's refresh state. initSurveyTypes builds a row of check boxes that
 * allow at most one selection, whose index is kept in currentSurveyTypePosition.
 * setClearTextListener links the clear icon to the keyword box. The other methods use views found
 * in initUI, so initUI must run first.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.model.clue.EasySearchModel;
import com.dralatec.util.CompatUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

class SurveySearchViewManager extends BaseViewManager {

    RelativeLayout mRlLeftBack;
    PullRefreshLayout mListView;
    /**
     * Built over the same mData list, so changes to mData are pushed to it through notityData.
     */
    private SurveySearchAdapter mAdapter;
    TextView mTvSearch;
    EditText mEtKeyWord;
    private ImageView mIvClear;
    private GridLayout mGlSureyTypes;
    private ArrayList<SelectModel> surveyClueTypes;
    /**
     * -1 means no type is selected. Any other value is an index into surveyClueTypes and equals
     * the check box id.
     */
    private int currentSurveyTypePosition = -1;

    /**
     * Filled by onResponse. It is cleared on refresh and extended on load-more.
     */
    List<EasySearchModel.Data.SearchData> mData = new ArrayList<>();

    SurveySearchViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_survey_search);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        getTitleView().setVisibility(View.GONE);
        mRlLeftBack = view.findViewById(R.id.rl_left_back);
        mListView = view.findViewById(R.id.lv_survey_search);
        mTvSearch = view.findViewById(R.id.search_btn);
        mEtKeyWord = view.findViewById(R.id.edit_txt);
        mIvClear = view.findViewById(R.id.edit_clear_img);
        mEtKeyWord.setHint(R.string.survey_search);
        mGlSureyTypes = view.findViewById(R.id.gl_sursey_clue_types);
        mAdapter = new SurveySearchAdapter(mActivity, mData);
        mListView.setAdapter(mAdapter);
        // mAdapter was just assigned, so this takes the setData branch.
        notityData();
    }

    /**
     * Must follow initUI, because the boxes are added to mGlSureyTypes. They are appended without
     * clearing the grid first.
     */
    void initSurveyTypes() {
        surveyClueTypes = new ArrayList<>();
        surveyClueTypes.add(new SelectModel("微信", "1031028"));
        surveyClueTypes.add(new SelectModel("QQ", "1031002"));
        surveyClueTypes.add(new SelectModel("手机", "101"));
        surveyClueTypes.add(new SelectModel("身份证", "111"));
        surveyClueTypes.add(new SelectModel("MAC地址", "102"));
        surveyClueTypes.add(new SelectModel("IMSI", "103"));
        addSurveyTypeViews();
    }

    private void addSurveyTypeViews() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        for (int i = 0; i < surveyClueTypes.size(); i++) {
            CheckBox checkBox = new CheckBox(mActivity);
            // The id equals the list index (0 to 5), which the listener stores as the selected
            // position.
            checkBox.setId(i);
            checkBox.setText(surveyClueTypes.get(i).getName());
            checkBox.setTextColor(CompatUtil.getColor(mActivity, R.color.black));
            // Each box is at least a quarter of the screen width; on a 1080 px wide screen that is
            // 270 px.
            checkBox.setMinimumWidth(dm.widthPixels / 4);
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                CheckBox radioButton = (CheckBox) compoundButton;
                // Unchecking every box and then restoring the tapped one leaves at most one box
                // checked. The field then holds that box's id, or -1 when the tap unchecked it.
                for (int j = 0; j < mGlSureyTypes.getChildCount(); j++) {
                    ((CheckBox) mGlSureyTypes.getChildAt(j)).setChecked(false);
                }
                currentSurveyTypePosition = isChecked ? radioButton.getId() : -1;
                compoundButton.setChecked(isChecked);
            });
            // Keeps an earlier selection when the boxes are rebuilt.
            if (currentSurveyTypePosition == i) {
                checkBox.setChecked(true);
            }
            mGlSureyTypes.addView(checkBox);
        }
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        mListView.loadComplete();
        // Only request type 8 is parsed. Other types just dismiss the progress and end the pull
        // state above.
        if (requestType == 8) {
            String info = responseObj.toString();
            // The body is decrypted before JSON parsing, and success is the status string "200".
            info = StringUtil.getDecrypt(info);
            EasySearchModel result = Utils.jsonStringToEntity(info, EasySearchModel.class);
            if (result != null && "200".equals(result.getStatus())) {
                ((SurveySearchActivity) mActivity).currentPage++;
                List<EasySearchModel.Data.SearchData> searchResults = null;
                if (result.getData() != null && result.getData().size() > 0) {
                    // Only the first element of the data list supplies results.
                    searchResults = result.getData().get(0).getData();
                }
                // REFRESH and NORMAL clear mData first, so the results replace the list; LOAD
                // appends. For example, with 20 rows shown, a load that returns nothing switches
                // the footer to no-more and the rows stay at 20.
                switch (mListView.getCurrentState()) {
                    case REFRESH:
                    case NORMAL:
                        mData.clear();
                        if (searchResults == null || searchResults.size() == 0) {
                            Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                        } else {
                            mListView.setSelection(0);
                        }
                        break;
                    case LOAD:
                        if (searchResults == null || searchResults.size() == 0) {
                            mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                            mListView.setFooterNomoreView();
                        }
                        break;
                }
                if (searchResults != null) {
                    mData.addAll(searchResults);
                }
                notityData();
            } else {
                // Reached when parsing yields null or the status is not "200".
                Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
            }
        }
    }

    @Override
    public void onErrorResponse(String errorMessage, int requestType) {
        super.onErrorResponse(errorMessage, requestType);
        dissmissProgress();
        mListView.loadComplete();
        Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
    }

    /**
     * Creates and binds the adapter if none exists yet; otherwise it hands the current mData to
     * setData.
     */
    private void notityData() {
        if (mAdapter == null) {
            mAdapter = new SurveySearchAdapter(mActivity, mData);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mData);
        }
    }

    void setClearTextListener() {
        mEtKeyWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shown on every change, and afterTextChanged then hides it when the box is empty.
                mIvClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mIvClear.setOnClickListener(v -> mEtKeyWord.setText(""));
    }
}
