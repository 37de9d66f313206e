/*
 * Lists the people currently online at a place, with a search box and pull-to-refresh paging.
 * initUI reads the place, the illegal-entry flag and the register type from the intent and binds
 * an adapter to one shared list. The owning activity reads the search text, register type and page
 * from here to build each request. onResponse decrypts and parses the reply and advances the page.
 * It then replaces or extends the list depending on the refresh layout's state.
 */
package com.dralatec.location;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.PopWindowManager;
import com.dralatec.R;
import com.dralatec.model.CurrentOnlineMemsModel;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.policeMgr.ClueDetailsActivity;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>当前场所在线人数
 */

public class OnlineNumViewManager extends BaseViewManager implements PopWindowManager
        .onClickPopWindowListener {

    private String registerType;
    /**
     * Page number kept as a decimal string, starting at "1". It goes up by one after each
     * successful response, and the activity sets it back to "1" on refresh or search.
     */
    protected String mCurrentPage = "1";

    private EditText mSearchEdt;
    private TextView mSearchBtn;
    private ImageView mClearImg;
    private OnlineNumberAdapter mAdapter;
    /**
     * Set only by whether the intent has an illegalNumber extra; the value itself is not read.
     */
    private boolean isIllegal = false;//判断是不是非法侵入


    private PlaceDetailsResult mCurrentPlace;
    private PullRefreshLayout mPullRefreshLayout;
    /**
     * The one list the adapter is built with; it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<CurrentOnlineMemsModel.CurrentOnlineModel> mList = new ArrayList<CurrentOnlineMemsModel
                .CurrentOnlineModel>();


    public OnlineNumViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_online_number);

    }

    public PullRefreshLayout getPullRefreshLayout() {
        return mPullRefreshLayout;

    }

    public void initUI(View rootView) {
        super.initUI(rootView);
        mSearchBtn = (TextView) rootView.findViewById(R.id.search_btn);
        mClearImg = (ImageView) rootView.findViewById(R.id.edit_clear_img);
        mSearchEdt = (EditText) rootView.findViewById(R.id.edit_txt);
        mSearchEdt.setHint("证件号/姓名");
        Utils.clearEditText(mSearchEdt, mClearImg);
        Intent intent = mActivity.getIntent();
        mCurrentPlace = (PlaceDetailsResult) intent.getSerializableExtra("place");
        if (mCurrentPlace != null)
            setTitle(StringUtil.parseObject2String(mCurrentPlace.getPlaceName()));
        isIllegal = intent.hasExtra("illegalNumber");
        if (intent.hasExtra("registerType"))
            registerType = intent.getStringExtra("registerType");
        mPullRefreshLayout = (PullRefreshLayout) rootView.findViewById(R.id.layout_online_num);
        mPullRefreshLayout.setDefaultDivider();
        // The first call creates the adapter and attaches it to the layout.
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (mAdapter == null) {
            mAdapter = new OnlineNumberAdapter(mActivity, mList);
            mPullRefreshLayout.setAdapter(mAdapter);

        } else {
            // Later calls hand the same list back so the adapter can redraw.
            mAdapter.setOnlineList(mList);
        }

    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }


    @Override
    public void onResponse(Object response, int requestType) {
        super.onResponse(response, requestType);
        // The progress and the loading indicator are stopped before parsing, so they end even when
        // the reply is a failure.
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        switch (requestType) {
            case 1:

                String result = StringUtil.getDecrypt(String.valueOf(response));
                CurrentOnlineMemsModel model = Utils.jsonStringToEntity(result, CurrentOnlineMemsModel.class);
                // The model can be null, for example when parsing fails, so the data is read only
                // when the model is present.
                List<CurrentOnlineMemsModel.CurrentOnlineModel> onlineModelResults = model != null ? model.getData() : null;
                if (model != null && model.resultSuccess()) {
                    // Advances only on success: "1" becomes "2", so the next load more asks for
                    // page 2. A non-numeric page would make parseInt throw.
                    mCurrentPage = StringUtil.parseObject2String(Integer.parseInt(mCurrentPage) + 1);
                    switch (mPullRefreshLayout.getCurrentState()) {
                        case REFRESH:
                        case NORMAL:
                            // A refresh or a new search replaces the list: it is cleared here and
                            // the new rows are added below. An empty reply shows a no-data toast;
                            // otherwise the list scrolls to the top.
                            clearData();
                            //判断获取的数据集合是否为空
                            if (onlineModelResults == null || onlineModelResults.size() == 0) {
                                Toasts.shortToast(mActivity, mActivity.getString(R.string.common_nodata));
                            } else
                                mPullRefreshLayout.setSelection(0);
                            break;
                        case LOAD:
                            //没有更多数据
                            if (onlineModelResults == null || onlineModelResults.size() == 0) {
                                // An empty page while loading more sets the NOMORE state and shows
                                // the footer, so no further pages are asked for.
                                mPullRefreshLayout.setCurrentState(PullRefreshLayout.T.NOMORE);
                                mPullRefreshLayout.setFooterNomoreView();
                            }
                            break;
                    }

                    //1.第一次刷新数据加载
                    //2.继续加载更多
                    if (onlineModelResults != null)
                        mList.addAll(onlineModelResults);
                    notifyAdapter();

                } else {
                    // On failure the page is not advanced and the list is left as it was.
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;


        }
    }


    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        mPullRefreshLayout.loadComplete();
        switch (requestType) {
            case 1:
                // Only request type 1 shows the reload message; the list and page stay unchanged.
                Toasts.shortToast(mActivity.getResources().getString(R.string.fail_need_reload));
                break;

        }
    }

    public ImageView getClearImg() {
        return mClearImg;
    }

    public String getRegiestTypeStr() {
        return registerType;
    }

    public TextView getSearchBtn() {
        return mSearchBtn;
    }

    public String getSearchEdtText() {
        // Read each time a request is built, so the current text is sent even without pressing
        // search.
        return mSearchEdt.getText().toString();
    }


    public PlaceDetailsResult getPlace() {
        return mCurrentPlace;
    }

    public void onItemClick(int index) {
        // The index is not used. In illegal-entry mode any row opens the clue details with isToday
        // set to "0"; otherwise a click does nothing.
        if (isIllegal) {
            //非法侵入线索详情
            Intent clueIntent = new Intent(mActivity, ClueDetailsActivity.class);
            clueIntent.putExtra("isToday", "0");
            mActivity.startActivity(clueIntent);
        }
    }


    public String getCurrentPageIndex() {

        return mCurrentPage;
    }

    @Override
    public void onClickPopWindowItem(View view, Object tag) {

    }

    @Override
    public void initPopListData(TextView tv, TextView tv2, Object model) {

    }

    public void clearEdit() {
        // Only empties the box; no new request is sent.
        mSearchEdt.setText("");
    }
}
