/*
 * Runs a keyword search screen whose list pages through results from
 * CaseServerManager.getEasySearchList, sending the keyword field's text and currentPage. Requests
 * go out through postRequest with type 8, the only type doRequest acts on. A keyword passed as the
 * key_words extra fills the field and starts a search at once. Tapping a result opens a place
 * detail screen or an EsouTempActivity, depending on the item's doc type.
 */
package com.dralatec.clue;

import android.content.Intent;
import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.interfaces.PullRefreshListener;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.monitor.EsouTempActivity;
import com.dralatec.params.CaseServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.PullRefreshLayout;

//简易搜索
public class SurveySearchActivity extends BaseActivity {
    private SurveySearchViewManager mViewManager;
    /**
     * Page number sent with each request; a new search and a pull-to-refresh reset it to 1, while
     * load-more sends it unchanged.
     */
    public int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 初始化视图管理器
         */
        mViewManager = new SurveySearchViewManager(this);

        /**
         * 为各个元素设置监听
         */
        setListeners();
        String keyWords = getIntent().getStringExtra("key_words");
        if (!StringUtil.isEmptyString(keyWords)) {
            mViewManager.mEtKeyWord.setText(keyWords);
            // Searches at once with the prefilled keyword; the true flag is passed here and on the
            // search button, while the pull gestures pass false.
            postRequest(8, true);
        }
        mViewManager.initSurveyTypes();
    }

    @Override
    protected void onPause() {
        //禁用动画
        overridePendingTransition(0, 0);
        // Passing 0, 0 as the transition resources turns off the animation when this activity is
        // paused.
        super.onPause();
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        // Any other request type is ignored. The keyword is read from the field when the request
        // goes out, so an edit made after a search also changes the next load-more request.
        if (type == 8) {
            CaseServerManager.getInstance().getEasySearchList(mViewManager.mServerRequestManager, mViewManager.mEtKeyWord.getText().toString(), currentPage);
        }
    }

    /**
     * 顶部搜索点击事件的监听
     */
    private void setListeners() {
        mViewManager.mRlLeftBack.setOnClickListener(v -> finish());
        mViewManager.setClearTextListener();

        /**
         * 搜索按钮的点击事件
         */
        mViewManager.mTvSearch.setOnClickListener(v -> {
            // A new search starts again from page 1 and puts the list back into NORMAL state,
            // replacing any earlier state such as no-more.
            currentPage = 1;
            mViewManager.mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
            postRequest(8, true);
        });

        mViewManager.mListView.setListenr(new PullRefreshListener() {

            @Override
            public void onRefresh() {
                currentPage = 1;
                mViewManager.mListView.setCurrentState(PullRefreshLayout.T.NORMAL);
                postRequest(8, false);
            }

            @Override
            public void onLoadMore() {
                postRequest(8, false);
            }

            @Override
            public void onItemClick(int position) {
                String docType = mViewManager.mData.get(position).getDocType();
                String sid = mViewManager.mData.get(position).getSid();
                String account = mViewManager.mData.get(position).getACCOUNT();
                String protocolType = mViewManager.mData.get(position).getPROTOCOL_TYPE();
                String certificateCode = mViewManager.mData.get(position).getCERTIFICATE_CODE();
                String certificateType = mViewManager.mData.get(position).getCERTIFICATE_TYPE();

                // Items missing a doc type or sid are ignored.
                if (StringUtil.isEmpty(docType) || StringUtil.isEmpty(sid))
                    return;

                // The "场所" type opens PlaceDetailsActivity with the sid as placeId; every other
                // type goes to EsouTempActivity with the doc type as esouType.
                if ("场所".equals(docType)) { //场所

                    Intent intent = new Intent(SurveySearchActivity.this, PlaceDetailsActivity.class);
                    intent.putExtra("placeId", sid);
                    startActivity(intent);

                } else { //实有物品/实有人口/虚拟人口
                 Intent intent = new Intent(SurveySearchActivity.this, EsouTempActivity.class);
                    intent.putExtra("esouType", docType);
                    // "真实" sends the certificate pair and "虚拟" sends account and protocol type,
                    // each only when both values are present; otherwise, and for any other type,
                    // only the sid is sent. For example, a "虚拟" item with an empty account falls
                    // through to esouSid.
                    if ("真实".equals(docType)&&!StringUtil.isEmpty(certificateCode)&&!StringUtil.isEmpty(certificateType)){
                        intent.putExtra("certificateCode",certificateCode);
                        intent.putExtra("certificateType",certificateType);
                    }else if("虚拟".equals(docType)&&!StringUtil.isEmpty(account)&&!StringUtil.isEmpty(protocolType)) {
                        intent.putExtra("account", account);
                        intent.putExtra("protocolType", protocolType);
                    }else{
                        intent.putExtra("esouSid", sid);
                    }
                    startActivity(intent);
                }
            }
        });
    }

}
