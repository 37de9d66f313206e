/*
 * Shows a village's warning details; each of the four rows opens WarningActivity with its own
 * warning type plus the village's warning date, housing name and housing id.
 */
package com.dralatec.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralatec.BaseActivity;
import com.dralatec.R;
import com.dralatec.alarm.WarningActivity;

public class VillageDetailActivity extends BaseActivity {
    VillageDetailViewManager mViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view manager is built before setListeners, which reads its four row fields.
        mViewManager = new VillageDetailViewManager(this);
        setListeners();
    }

    private void setListeners() {
        mViewManager.mRlFaLunGong.setOnClickListener(this);
        mViewManager.mRlHeigherVisit.setOnClickListener(this);
        mViewManager.mRlWeiNationality.setOnClickListener(this);
        mViewManager.mRlOthers.setOnClickListener(this);
    }

    @Override
    public void doRequest(String extraUrl, int type) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // rl_person_heigher_visit_detail sends warnType 0, rl_falun_gong_detail 1,
        // rl_wei_nationality_detail 2 and rl_others_detail 3; any other id only reaches
        // super.onClick.
        switch (v.getId()) {
            case R.id.rl_falun_gong_detail://法轮功
                toWarningActivity(1);
                break;
            case R.id.rl_others_detail://其他
                toWarningActivity(3);
                break;
            case R.id.rl_person_heigher_visit_detail:
                toWarningActivity(0);
                break;
            case R.id.rl_wei_nationality_detail:
                toWarningActivity(2);
                break;
        }
    }

    /**
     * Reads mViewManager.mVillage at each tap, so the view manager must have set it before any row
     * is tapped.
     */
    private void toWarningActivity(int warnType) {
        Intent intent = new Intent(this, WarningActivity.class);
        intent.putExtra("warnType", warnType);
        intent.putExtra("warnTime", mViewManager.mVillage.getWarningDate());
        intent.putExtra("houseName", mViewManager.mVillage.getHousingName());
        intent.putExtra("houseId", mViewManager.mVillage.getHousingId());
        startActivity(intent);
    }

}
