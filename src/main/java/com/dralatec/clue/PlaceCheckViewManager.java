/*
 * Runs the place-check search screen: it builds the filters and the pull-to-refresh list, keeps
 * the paging state and result list that PlaceCheckActivity reads for each request, and merges each
 * response into that list. A successful response advances mPage. In REFRESH or NORMAL state it
 * replaces the rows; in LOAD state it appends them, and an empty page marks the end. Date picking
 * validates the range and triggers a fresh first-page search by itself.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.clue.PlaceCheckResultModel;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.widget.ChooseDateDialog;
import com.dralatec.widget.PullRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class PlaceCheckViewManager extends BaseViewManager {

    /**
     * Read from the intent and sent with every search; may be null.
     */
    String mPlaceCode;

    EditText mKeyEt;

    TextView mStartTimeTv;

    TextView mEndTimeTv;

    TextView mSearchBtn;

    PullRefreshLayout mListView;

    private PlaceCheckAdapter mPlaceCheckAdapter;

    /**
     * Created in initUI and handed to the adapter on each response, so both share one list.
     */
    List<PlaceCheckResultModel> mPlaceCheckResultModels;

    /**
     * Page of the next request; starts at 1 and is incremented only by a successful response.
     */
    int mPage = 1;

    PlaceCheckViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_place_check);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        String placeName = mActivity.getIntent().getStringExtra("placeName");
        if (StringUtil.isEmptyString(placeName)) {
            placeName = "场所检查";
        }
        setTitle(placeName);
        mPlaceCode = mActivity.getIntent().getStringExtra("placeCode");
        mKeyEt = (EditText) view.findViewById(R.id.et_place_check_key);
        mStartTimeTv = (TextView) view.findViewById(R.id.tv_place_check_start_time);
        mEndTimeTv = (TextView) view.findViewById(R.id.tv_place_check_end_time);
        Calendar now = Calendar.getInstance();
        // The range defaults to one year back from today through today; Calendar months start at
        // 0, hence +1, so a date in March shows month 3 and is not zero-padded. The "-" separated
        // text is what chooseDate splits and checkDate parses.
        mStartTimeTv.setText(now.get(Calendar.YEAR) - 1 + "-" + (now.get(Calendar.MONTH) + 1) + "-" +
                now.get(Calendar.DATE));
        mEndTimeTv.setText(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" +
                now.get(Calendar.DATE));
        mSearchBtn = (TextView) view.findViewById(R.id.btn_place_check_search);
        mListView = (PullRefreshLayout) view.findViewById(R.id.lv_place_check);
        mListView.setDefaultDivider();
        mPlaceCheckAdapter = new PlaceCheckAdapter(mActivity);
        mListView.setAdapter(mPlaceCheckAdapter);

        mPlaceCheckResultModels = new ArrayList<>();
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        dissmissProgress();
        // Loading ends before the type check, so an unknown type also stops the spinner.
        mListView.loadComplete();
        switch (requestType) {
            case 11:
                PlaceCheckResultModel result = PlaceCheckResultModel.parseJson(json);
                if (result != null && result.resultSuccess()) {
                    // Incremented even when the page is empty, so after the last page further
                    // load-more calls skip ahead.
                    mPage++;
                    List<PlaceCheckResultModel> list = result.getData();
                    switch (mListView.getCurrentState()) {
                        // Refresh and first loads discard the old rows before the new page is
                        // added; an empty first page shows a no-data hint.
                        case REFRESH:
                        case NORMAL:
                            if (mPlaceCheckResultModels != null) {
                                mPlaceCheckResultModels.clear();
                            }
                            if (list == null || list.size() <= 0) {
                                FastToast.get().show(R.string.common_nodata);
                            }
                            break;
                        // Load-more with nothing returned marks the list as having no more and
                        // shows the end footer, leaving the existing rows.
                        case LOAD:
                            if (list == null || list.size() <= 0) {
                                mListView.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mListView.setFooterNomoreView();
                            }
                            break;
                        default:
                            break;
                    }
                    if (list != null && list.size() > 0) {
                        mPlaceCheckResultModels.addAll(list);
                    }
                    // Passing the same list again is what triggers notifyDataSetChanged.
                    mPlaceCheckAdapter.setPlaceCheckResultModels(mPlaceCheckResultModels);
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        mListView.loadComplete();
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * Splits the current text on "-" into year, month and day for the dialog, so the text must
     * keep three parts; empty text opens it with no preset date.
     */
    void chooseDate(final TextView textView) {
        String birth = String.valueOf(textView.getText());
        ChooseDateDialog birthTimeDialog;
        if (TextUtils.isEmpty(birth)) {
            birthTimeDialog = new ChooseDateDialog(mActivity, 102, null, null, null, null,
                    null);
        } else {
            String[] strs = birth.split("-");
            birthTimeDialog = new ChooseDateDialog(mActivity, 102, strs[0], strs[1], strs[2],
                    null, null);
        }
        birthTimeDialog.setTitle("请选择日期");
        // The picked date is written before validation, so an invalid range stays on screen
        // without searching; a valid one resets to page 1 and reloads with the loader shown.
        birthTimeDialog.setOnChooseListener((year, month, day, hour, minute) -> {
            textView.setText(year + "-" + month + "-" + day);
            if (checkDate()) {
                mPage = 1;
                ((PlaceCheckActivity) mActivity).refreshData(true);
            } else {
                Toasts.shortToast("开始时间不能大于结束时间");
            }
        });
        birthTimeDialog.show();
    }

    /**
     * Equal dates pass; a date that cannot be parsed makes the check return false, which blocks
     * the search.
     */
    private boolean checkDate() {
        try {
            String start = mStartTimeTv.getText().toString();
            String end = mEndTimeTv.getText().toString();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return format.parse(end).getTime() >= format.parse(start).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
