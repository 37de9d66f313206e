/*
 * Opens a detail view for one search category: onCreate reads the "esouType" label from the
 * launching intent, and requestData turns it into a numeric request type that it posts with a
 * progress indicator. doRequest switches on those same type codes and calls the matching
 * CaseServerManager method. Each call gets the view manager's request manager, so
 * EsouTempViewManager receives the replies. Most categories are looked up by the "esouSid" extra;
 * the virtual and real categories use account or certificate extras instead.
 */
package com.dralatec.monitor;

import android.os.Bundle;

import com.dralatec.BaseActivity;
import com.dralatec.params.CaseServerManager;

public class EsouTempActivity extends BaseActivity {
    EsouTempViewManager mEsouTempViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any request is posted, because doRequest reads its mServerRequestManager.
        mEsouTempViewManager = new EsouTempViewManager(this);
        // Must be non-null: switching on a null String in requestData throws NullPointerException.
        String docType = getIntent().getStringExtra("esouType");
        requestData(docType);
    }

    private void requestData(String docType) {
        // Maps each label to a type code. For example "论坛" (forum) posts 16, which doRequest sends
        // to getEasySearchBbsDetail. A label not listed here posts nothing, so no data loads.
        switch (docType) {
            case "虚拟":
                postRequest(21, true);
                break;
            case "真实":
                postRequest(22, true);
                break;
            case "聊天":
                postRequest(23, true);
                break;
            case "网页":
                postRequest(14, true);
                break;
            case "搜索":
                postRequest(15, true);
                break;
            case "论坛":
                postRequest(16, true);
                break;
            case "微博":
                postRequest(17, true);
                break;
            case "游戏":
                postRequest(20, true);
                break;
            case "文件":
                postRequest(13, true);
                break;
            case "购物":
                postRequest(18, true);
                break;
            case "邮件":
                postRequest(19, true);
                break;
        }
    }

    @Override
    public void doRequest(String extraUrl, int type) {
        // The extras are read again on each call, and only the ones the chosen type needs are
        // used.
        String sid = getIntent().getStringExtra("esouSid");
        String account = getIntent().getStringExtra("account");
        String appId = getIntent().getStringExtra("protocolType");
        String card = getIntent().getStringExtra("certificateCode");
        String cardType = getIntent().getStringExtra("certificateType");
        switch (type) {
            case 14:
                CaseServerManager.getInstance().getEasySearchHttpDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 15:
                CaseServerManager.getInstance().getEasySearchQueryDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 16:
                CaseServerManager.getInstance().getEasySearchBbsDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 17:
                CaseServerManager.getInstance().getEasySearchWeiBoDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 18:
                CaseServerManager.getInstance().getEasySearchShoppingDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 19:
                CaseServerManager.getInstance().getEasySearchEmailDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 20:
                CaseServerManager.getInstance().getEasySearchGameDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 13:
                CaseServerManager.getInstance().getEasySearchFileDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            case 23:
                CaseServerManager.getInstance().getEasySearchChatDetail(mEsouTempViewManager.mServerRequestManager, sid);
                break;
            // Types 21 and 22 pass account and protocolType, or certificate code and type, instead
            // of sid, each with the literal "1" as the last argument; a type not listed in this
            // switch sends nothing.
            case 21:
                CaseServerManager.getInstance().getEasySearchVirtualDetail(mEsouTempViewManager.mServerRequestManager, account, appId, "1");
                break;
            case 22:
                CaseServerManager.getInstance().getEasySearchRealDetail(mEsouTempViewManager.mServerRequestManager, card, cardType, "1");
                break;
        }
    }
}
