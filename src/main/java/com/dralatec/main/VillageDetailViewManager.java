package com.dralatec.main;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.garbeto.proto.WarningProto;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.quateno.superutil.TimeUtils;

class VillageDetailViewManager extends BaseViewManager {
    WarningProto.Housing mVillage;
    RelativeLayout mRlHeigherVisit;
    RelativeLayout mRlFaLunGong;
    RelativeLayout mRlWeiNationality;
    RelativeLayout mRlOthers;

    VillageDetailViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_village_detail);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        try {
            mVillage = WarningProto.Housing.parseFrom(mActivity.getIntent().getByteArrayExtra("village"));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        setTitle(mVillage.getHousingName());
        TextView tvResidentPopulation = (TextView) view.findViewById(R.id.tv_resident_population);
        TextView tvTemporaryPopulation = (TextView) view.findViewById(R.id.tv_temporary_population);
        TextView tvYesterdayVistors = (TextView) view.findViewById(R.id.tv_yesterday_vistors);
        TextView tvYesterdayLeanes = (TextView) view.findViewById(R.id.tv_yesterday_leaves);
        TextView tvOtherPopulation = (TextView) view.findViewById(R.id.tv_other_population);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_village_time);
        TextView tvWarnTime = (TextView) view.findViewById(R.id.tv_village_warning_time);

        tvResidentPopulation.setText(mActivity.getString(R.string.people_mount, mVillage.getResident()));
        tvTemporaryPopulation.setText(mActivity.getString(R.string.people_mount, mVillage.getNonResident()));
        tvYesterdayVistors.setText(mActivity.getString(R.string.people_mount, mVillage.getYesterdayVisitor()));
        tvYesterdayLeanes.setText(mActivity.getString(R.string.people_mount, mVillage.getYesterdayNoSee()));
        tvOtherPopulation.setText(mActivity.getString(R.string.people_mount, mVillage.getOther()));
        tvTime.setText(TimeUtils.millis2String(mVillage.getStatDate(), "yyyy年MM月dd日"));
        tvWarnTime.setText(TimeUtils.millis2String(mVillage.getWarningDate(), "yyyy年MM月dd日"));

        mRlHeigherVisit = (RelativeLayout) view.findViewById(R.id.rl_person_heigher_visit_detail);
        mRlFaLunGong = (RelativeLayout) view.findViewById(R.id.rl_falun_gong_detail);
        mRlWeiNationality = (RelativeLayout) view.findViewById(R.id.rl_wei_nationality_detail);
        mRlOthers = (RelativeLayout) view.findViewById(R.id.rl_others_detail);
        TextView tvHeigherVisit = (TextView) view.findViewById(R.id.tv_person_heigher_visit);
        TextView tvFaLunGong = (TextView) view.findViewById(R.id.tv_falun_gong);
        TextView tvWeiNationality = (TextView) view.findViewById(R.id.tv_wei_nationality);
        TextView tvOthers = (TextView) view.findViewById(R.id.tv_others);
        tvHeigherVisit.setText(mActivity.getString(R.string.people_mount, mVillage.getInterview()));
        tvFaLunGong.setText(mActivity.getString(R.string.people_mount, mVillage.getFalun()));
        tvWeiNationality.setText(mActivity.getString(R.string.people_mount, mVillage.getUygur()));
        tvOthers.setText(mActivity.getString(R.string.people_mount, mVillage.getOtherWarning()));
    }
}
