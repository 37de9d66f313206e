/*
 * Builds the read-only detail form for one place check and fills it from the decrypted server
 * response. The response handler parses type 12 and shows the first record in the data list. Each
 * yes/no item is checked from a "y" flag or, for items 3 and 5, from whether the related list has
 * entries, which also adds one row per entry. Signature images are decoded from strings on the
 * record, and the unit name comes from the launching intent rather than the response.
 */
package com.dralatec.clue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.model.clue.PlaceCheckDetailResultModel;
import com.dralatec.model.clue.PlaceDeviceResultModel;
import com.dralatec.model.clue.PlaceNetizenResultModel;
import com.dralatec.util.BitmapUtil;
import com.dralatec.util.FastToast;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.CheckDeviceShowView;
import com.dralatec.widget.CheckNetizenShowView;

import java.util.List;

class PlaceCheckDetailViewManager extends BaseViewManager {

    private TextView mUnitTv;
    private TextView mNumberTv;
    private TextView mPlaceNameTv;
    private TextView mPlaceAddrTv;
    private TextView mCorporTv;
    private TextView mContactTv;
    private RadioGroup mCase1;
    private RadioGroup mCase2;
    private RadioGroup mCase3;
    private RadioGroup mCase4;
    private RadioGroup mCase5;
    private RadioGroup mCase6;
    private RadioGroup mCase7;
    private RadioGroup mCase8;
    private RadioGroup mCase9;
    private RadioGroup mCase10;
    private EditText mReasonEt;
    private ImageView mPoliceOneSignIv;
    private ImageView mPoliceTwoSignIv;
    private ImageView mCorporSignIv;
    /**
     * The unit name passed from the list screen, shown instead of a field from the detail
     * response.
     */
    private String mCheckUnit;
    private LinearLayout mCase3Container;
    private LinearLayout mCase5Container;

    PlaceCheckDetailViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_place_check_detail);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        setTitle("场所检查详情");
        mCheckUnit = mActivity.getIntent().getStringExtra("checkUnit");
        mUnitTv = (TextView) view.findViewById(R.id.tv_check_detail_unit);
        mNumberTv = (TextView) view.findViewById(R.id.tv_check_detail_number);
        mPlaceNameTv = (TextView) view.findViewById(R.id.tv_check_detail_place_name);
        mPlaceAddrTv = (TextView) view.findViewById(R.id.tv_check_detail_place_addr);
        mCorporTv = (TextView) view.findViewById(R.id.tv_check_detail_corporation);
        mContactTv = (TextView) view.findViewById(R.id.tv_check_detail_contact);
        mCase1 = (RadioGroup) view.findViewById(R.id.rg_case1);
        mCase2 = (RadioGroup) view.findViewById(R.id.rg_case2);
        mCase3 = (RadioGroup) view.findViewById(R.id.rg_case3);
        mCase4 = (RadioGroup) view.findViewById(R.id.rg_case4);
        mCase5 = (RadioGroup) view.findViewById(R.id.rg_case5);
        mCase6 = (RadioGroup) view.findViewById(R.id.rg_case6);
        mCase7 = (RadioGroup) view.findViewById(R.id.rg_case7);
        mCase8 = (RadioGroup) view.findViewById(R.id.rg_case8);
        mCase9 = (RadioGroup) view.findViewById(R.id.rg_case9);
        mCase10 = (RadioGroup) view.findViewById(R.id.rg_case10);
        mCase3Container = (LinearLayout) view.findViewById(R.id.ll_check_detail_case3_container);
        mCase5Container = (LinearLayout) view.findViewById(R.id.ll_check_detail_case5_container);
        mReasonEt = (EditText) view.findViewById(R.id.et_check_detail_else_reason);
        mPoliceOneSignIv = (ImageView) view.findViewById(R.id.iv_check_detail_police1_sign);
        mPoliceTwoSignIv = (ImageView) view.findViewById(R.id.iv_check_detail_police2_sign);
        mCorporSignIv = (ImageView) view.findViewById(R.id.iv_check_detail_corporation_sign);
    }

    /**
     * Progress is dismissed before parsing, so a malformed reply still removes the loader.
     */
    @Override
    public void onResponse(Object responseObj, int requestType) {
        super.onResponse(responseObj, requestType);
        dissmissProgress();
        // The raw response is decrypted before parsing; a null response becomes the string "null".
        String json = StringUtil.getDecrypt(String.valueOf(responseObj));
        switch (requestType) {
            case 12:
                PlaceCheckDetailResultModel result = PlaceCheckDetailResultModel.parseJson(json);
                // Requires a successful result with at least one record, and only the first record
                // is shown; anything else shows a reload hint.
                if (result != null && result.resultSuccess() && result.getData() != null
                        && result.getData().size() > 0) {
                    PlaceCheckDetailResultModel pcdrm = (PlaceCheckDetailResultModel) result.getData().get(0);
                    showResult(pcdrm);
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
        FastToast.get().show(R.string.fail_need_reload);
    }

    /**
     * A null record leaves the content hidden.
     */
    private void showResult(PlaceCheckDetailResultModel pcdrm) {
        if (pcdrm != null) {
            showContentLayout();
            mUnitTv.setText(StringUtil.parseObject2String(mCheckUnit));
            // The number field shows the record's check unit value, while the unit field above
            // uses the intent extra.
            mNumberTv.setText(StringUtil.parseObject2String(pcdrm.getCheckUnit()));
            mPlaceNameTv.setText(StringUtil.parseObject2String(pcdrm.getServiceName()));
            mPlaceAddrTv.setText(StringUtil.parseObject2String(pcdrm.getServiceAddress()));
            mCorporTv.setText(StringUtil.parseObject2String(pcdrm.getPrincipalName()));
            mContactTv.setText(StringUtil.parseObject2String(pcdrm.getContactType()));
            mReasonEt.setText(StringUtil.parseObject2String(pcdrm.getProblemDetail()));

            // Only "y", in any case, checks yes; "n", an empty string or null all check no, since
            // equalsIgnoreCase returns false for null.
            mCase1.check("y".equalsIgnoreCase(pcdrm.getProblem1()) ? R.id.rb_case1_yes : R.id.rb_case1_no);
            mCase2.check("y".equalsIgnoreCase(pcdrm.getProblem2()) ? R.id.rb_case2_yes : R.id.rb_case2_no);
            // Items 3 and 5 have no flag; their answer follows from their lists, so a list of two
            // entries checks yes and adds two rows.
            showCase3(pcdrm.getInternetList());
            mCase4.check("y".equalsIgnoreCase(pcdrm.getProblem4()) ? R.id.rb_case4_yes : R.id.rb_case4_no);
            showCase5(pcdrm.getIssueEndingList());
            mCase6.check("y".equalsIgnoreCase(pcdrm.getPoblem6()) ? R.id.rb_case6_yes : R.id.rb_case6_no);
            mCase7.check("y".equalsIgnoreCase(pcdrm.getProblem7()) ? R.id.rb_case7_yes : R.id.rb_case7_no);
            mCase8.check("y".equalsIgnoreCase(pcdrm.getProblem8()) ? R.id.rb_case8_yes : R.id.rb_case8_no);
            mCase9.check("y".equalsIgnoreCase(pcdrm.getPoblem9()) ? R.id.rb_case9_yes : R.id.rb_case9_no);
            mCase10.check("y".equalsIgnoreCase(pcdrm.getPblem10()) ? R.id.rb_case10_yes : R.id.rb_case10_no);
            // A null signature skips the call, so the view keeps whatever image it already had.
            if (pcdrm.getPoliceName1() != null) {
                mPoliceOneSignIv.setImageDrawable(BitmapUtil.strToDrawable(mActivity, pcdrm.getPoliceName1()));
            }
            if (pcdrm.getPoliceName2() != null) {
                mPoliceTwoSignIv.setImageDrawable(BitmapUtil.strToDrawable(mActivity, pcdrm.getPoliceName2()));
            }
            if (pcdrm.getBarMaster() != null) {
                mCorporSignIv.setImageDrawable(BitmapUtil.strToDrawable(mActivity, pcdrm.getBarMaster()));
            }
        }
    }

    private void showCase3(List<PlaceNetizenResultModel> internetList) {
        // Clearing first keeps repeated responses from stacking duplicate rows.
        mCase3Container.removeAllViews();
        if (internetList != null && internetList.size() > 0) {
            mCase3.check(R.id.rb_case3_yes);
            for (PlaceNetizenResultModel placeNetizenResultModel : internetList) {
                CheckNetizenShowView view = new CheckNetizenShowView(mActivity);
                view.setResultModel(placeNetizenResultModel);
                mCase3Container.addView(view);
            }
        } else {
            mCase3.check(R.id.rb_case3_no);
        }
    }

    /**
     * Same pattern as showCase3, using device entries for item 5.
     */
    private void showCase5(List<PlaceDeviceResultModel> issueEndingList) {
        mCase5Container.removeAllViews();
        if (issueEndingList != null && issueEndingList.size() > 0) {
            mCase5.check(R.id.rb_case5_yes);
            for (PlaceDeviceResultModel placeDeviceResultModel : issueEndingList) {
                CheckDeviceShowView view = new CheckDeviceShowView(mActivity);
                view.setResultModel(placeDeviceResultModel);
                mCase5Container.addView(view);
            }
        } else {
            mCase5.check(R.id.rb_case5_no);
        }
    }
}
