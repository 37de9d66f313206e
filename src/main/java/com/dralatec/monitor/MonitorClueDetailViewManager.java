/*
 * Builds the clue detail screen and handles both server replies for it. Each response is decrypted
 * once and checked for success as a CommonResult, then handled by request type. For type 2
 * (delete), it ends the activity with MONITOR_CLUE_DETAILS_RESULT so the list can drop the row.
 * For any other type, it parses a MonitorClueDetailResult and shows the first entry. Views are
 * bound in initUI and filled in showResult, and mBtnDelete is exposed so the activity can attach
 * its click listener.
 */
package com.dralatec.monitor;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.model.monitor.MonitorClueDetailResult;
import com.dralatec.util.DateUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

class MonitorClueDetailViewManager extends BaseViewManager {
    private TextView mCaseTv;//案件
    private TextView mObjectTv;//对象
    private TextView mClueTv;//线索名
    private TextView mClueContentTv;//线索内容
    private TextView mClueTypeTv;//线索类型
    private TextView mStartTimeTv;//起始时间
    private TextView mEndTimeTv;//截止时间
    private TextView mCreatorTv;//发布者
    private TextView mCreateTimeTv;//发布时间
    private TextView mClueStatusTv;//线索状态

    /**
     * Not private because MonitorClueDetailActivity sets itself as this button's click listener.
     */
    protected Button mBtnDelete;

    MonitorClueDetailViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_monitor_clue_detail);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("线索详情");
        mCaseTv = (TextView) view.findViewById(R.id.tv_monitor_detail_case);
        mObjectTv = (TextView) view.findViewById(R.id.tv_monitor_detail_object);
        mClueTv = (TextView) view.findViewById(R.id.tv_monitor_detail_clue_name);
        mClueContentTv = (TextView) view.findViewById(R.id.tv_monitor_detail_clue_content);
        mClueTypeTv = (TextView) view.findViewById(R.id.tv_monitor_detail_clue_type);
        mStartTimeTv = (TextView) view.findViewById(R.id.tv_monitor_detail_start_time);
        mEndTimeTv = (TextView) view.findViewById(R.id.tv_monitor_detail_end_time);
        mCreatorTv = (TextView) view.findViewById(R.id.tv_monitor_detail_creator);
        mCreateTimeTv = (TextView) view.findViewById(R.id.tv_monitor_detail_create_time);
        mClueStatusTv = (TextView) view.findViewById(R.id.tv_monitor_detail_clue_status);
        mBtnDelete = (Button) view.findViewById(R.id.btn_clue_delete);//删除按钮
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        // Closed before any branching, so the progress indicator goes away on every outcome,
        // success or failure.
        dissmissProgress();
        // The same decrypted JSON is parsed twice: first into CommonResult only to test success,
        // then into the detail model.
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        CommonResult result = Utils.jsonStringToEntity(json, CommonResult.class);
        if (result != null && result.resultSuccess()) {
            if (requestType == 2) {//删除线索
                FastToast.get().show(R.string.common_delete_success);
                // This is the result code that MonitorClueListActivity.onActivityResult checks
                // before it calls doDeleteSuccess.
                mActivity.setResult(MonitorClueListActivity.MONITOR_CLUE_DETAILS_RESULT);
                mActivity.finish();
            } else {
                MonitorClueDetailResult mcdr = MonitorClueDetailResult.parseJson(json);
                // Only the first entry is displayed; a null or empty data list is treated as a
                // failed load.
                if (mcdr.getData() != null && mcdr.getData().size() > 0) {
                    showResult(mcdr.getData().get(0));
                } else {
                    FastToast.get().show(R.string.fail_need_reload);
                }
            }
        } else {
            FastToast.get().show(R.string.fail_need_reload);
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        // Network errors get the same reload message as unsuccessful replies, and the content
        // layout stays hidden.
        FastToast.get().show(R.string.fail_need_reload);
    }

    private void showResult(MonitorClueDetailResult mcdr) {
        // A null entry leaves the content layout hidden, as the activity hid it before requesting.
        if (mcdr != null) {
            showContentLayout();
            mCaseTv.setText(mcdr.getCaseName());
            mObjectTv.setText(mcdr.getObjectName());
            mClueTv.setText(mcdr.getClueName());
            mClueContentTv.setText(mcdr.getClueContent());
            mClueTypeTv.setText(mcdr.getClueTypeName());
            // Start, end and create times are all reformatted to "yyyy-MM-dd HH:mm:ss".
            mStartTimeTv.setText(DateUtil.str(DateUtil.parseToData(mcdr.getStartTime()), "yyyy-MM-dd HH:mm:ss"));
            mEndTimeTv.setText(DateUtil.str(DateUtil.parseToData(mcdr.getEndTime()), "yyyy-MM-dd HH:mm:ss"));
            mCreatorTv.setText(mcdr.getCreateUser());
            mCreateTimeTv.setText(DateUtil.str(DateUtil.parseToData(mcdr.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            mClueStatusTv.setText(getClueStatus(mcdr.getClueAuditStatus()));
        }
    }

    /**
     * 线索状态码转为显示名称
     */
    private String getClueStatus(String status) {
        String s;
        // Unknown codes show as empty text. A null status also shows as empty text.
        if (status == null) {
            return "";
        }
        // Only codes 2, 1, 0 and 5 have labels; for example, "1" yields "在侦", while "3" falls to
        // the default.
        switch (status) {
            case "2":
                s = "捕获";
                break;
            case "1":
                s = "在侦";
                break;
            case "0":
                s = "停侦";
                break;
            case "5":
                s = "嫌疑排除";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }
}
