package com.dralatec.monitor;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.CommonResult;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.Map;

/**
 * Screen half of an easy-search detail: each field of the record the server answers, as
 * "name: value" lines.
 */
class EsouTempViewManager extends BaseViewManager {

    private LinearLayout mFieldsLayout;

    EsouTempViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_esou_temp);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle(StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("esouType")) + "详情");
        mFieldsLayout = (LinearLayout) view.findViewById(R.id.ll_esou_temp_fields);
    }

    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        CommonResult<?> result = Utils.jsonStringToEntity(StringUtil.getDecrypt(String.valueOf(responseObj)), CommonResult.class);
        if (result == null || !result.resultSuccess() || result.getData() == null || result.getData().isEmpty()) {
            FastToast.get().show(R.string.fail_need_reload);
            return;
        }
        mFieldsLayout.removeAllViews();
        for (Object record : result.getData()) {
            if (record instanceof Map) {
                for (Map.Entry<?, ?> field : ((Map<?, ?>) record).entrySet()) {
                    TextView line = new TextView(mActivity);
                    line.setPadding(0, 8, 0, 8);
                    line.setText(field.getKey() + ": " + StringUtil.parseObject2String(field.getValue()));
                    mFieldsLayout.addView(line);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(String error, int requestType) {
        super.onErrorResponse(error, requestType);
        dissmissProgress();
        FastToast.get().show(R.string.fail_need_reload);
    }
}
