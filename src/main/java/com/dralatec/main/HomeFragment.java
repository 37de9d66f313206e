package com.dralatec.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbeto.proto.WarningProto;
import com.dralatec.BaseFragment;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.alarm.AlarmListActivity;
import com.dralatec.alarm.WarningActivity;
import com.dralatec.clue.SurveySearchMainActivity;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.model.policeMgr.AlarmCountModel;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.params.PlaceServerManager;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private View mView;
    private HomeViewManager mHomeViewManager;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_home, container, false);
            mHomeViewManager = new HomeViewManager((MainTabActivity) mParentActivity, mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefreshAlertCount();
    }

    public void onRefreshAlertCount() {
        postRequest(34, false);
        HttpProtoHelper.take()
                .url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("warningnum")
                .params(DefaultCommonRequest.get().toByteArray())
                .execute(new HttpProtoHelper.HandleResult() {
                    @Override
                    public void onBeforeRequest() {
                    }

                    @Override
                    public void onSuccess(int code, byte[] body) {
                        try {
                            WarningProto.WarningNumberResponse listResponse = WarningProto.WarningNumberResponse.parseFrom(body);
                            if (listResponse != null) {
                                mHomeViewManager.updateWarningNums(listResponse.getInterview(), listResponse.getFalun(), listResponse.getUygur(), listResponse.getOther());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    public void doRequest(String pm, int act) {
        switch (act) {
            case 34:
                PlaceServerManager.getInstance().getCaseAlertCount(mServerRequestManager, true);
                break;
        }

    }

    @Override
    public void onResponse(Object data, int act) {
        super.onResponse(data, act);
        String decryStr = StringUtil.getDecrypt(data.toString());
        switch (act) {
            case 34:
                AlarmCountModel object = Utils.jsonStringToEntity(decryStr, AlarmCountModel.class);
                mHomeViewManager.updateMgrAlarmNums(object);
                break;
        }
    }

    private class HomeViewManager extends BaseIconViewManager {
        LinearLayout alarmContainer;
        LinearLayout warningContainer;

        final int ID_ALARM_TERRORIST = 1;
        final int ID_ALARM_SAFEGUARD = 2;
        final int ID_ALARM_PROPERTY = 3;
        final int ID_ALARM_OTHER = 4;
        final int ID_WARNING_PETITION = 5;
        final int ID_WARNING_CULT = 6;
        final int ID_WARNING_HIWI = 7;
        final int ID_WARNING_OTHER = 8;

        HomeViewManager(FragmentActivity activity, View view) {
            super(activity, view);
            initUI();
        }

        private void initUI() {
            HomeFragment.this.mView.findViewById(R.id.search_view).setOnClickListener(this);
            alarmContainer = (LinearLayout) HomeFragment.this.mView.findViewById(R.id.ll_home_alarm_container);
            warningContainer = (LinearLayout) HomeFragment.this.mView.findViewById(R.id.ll_home_warning_container);
            TextView edit_txt = (TextView) HomeFragment.this.mView.findViewById(R.id.edit_txt);
            edit_txt.setHint(R.string.survey_search);
            initAlarmView();
            initWarningView();
        }

        void initAlarmView() {
            int page4;
            page4 = 4;
            addItem(alarmContainer, setManagerViewItem(ID_ALARM_TERRORIST, R.drawable.icon_alarm_terrorist, "涉恐", page4));
            addItem(alarmContainer, setManagerViewItem(ID_ALARM_SAFEGUARD, R.drawable.icon_alarm_safeguard, "维稳", page4));
            addItem(alarmContainer, setManagerViewItem(ID_ALARM_PROPERTY, R.drawable.icon_alarm_property, "侵财", page4));
            addItem(alarmContainer, setManagerViewItem(ID_ALARM_OTHER, R.drawable.icon_alarm_other, "其他", page4));
        }

        private void initWarningView() {
            int page4;
            page4 = 4;
            addItem(warningContainer, setManagerViewItem(ID_WARNING_PETITION, R.drawable.icon_warning_petition, "上访人群", page4));
            addItem(warningContainer, setManagerViewItem(ID_WARNING_CULT, R.drawable.icon_warning_cult, "法轮功", page4));
            addItem(warningContainer, setManagerViewItem(ID_WARNING_HIWI, R.drawable.icon_warning_hiwi, "维族", page4));
            addItem(warningContainer, setManagerViewItem(ID_WARNING_OTHER, R.drawable.icon_warning_other, "其他", page4));
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            Class clazz = null;

            switch (v.getId()) {
                case ID_ALARM_TERRORIST:
                case ID_ALARM_SAFEGUARD:
                case ID_ALARM_PROPERTY:
                case ID_ALARM_OTHER:
                    clazz = AlarmListActivity.class;
                    if (v.getId() == ID_ALARM_TERRORIST)
                        intent.putExtra("alarmType", "1");
                    else if (v.getId() == ID_ALARM_SAFEGUARD)
                        intent.putExtra("alarmType", "2");
                    else if (v.getId() == ID_ALARM_PROPERTY)
                        intent.putExtra("alarmType", "3");
                    else
                        intent.putExtra("alarmType", "4");
                    break;

                case ID_WARNING_PETITION:
                    toWarnActivity(0);
                    break;
                case ID_WARNING_CULT:
                    toWarnActivity(1);
                    break;
                case ID_WARNING_HIWI:
                    toWarnActivity(2);
                    break;
                case ID_WARNING_OTHER:
                    toWarnActivity(3);
                    break;

                case R.id.search_view:
                    startBaseActivity(mActivity, SurveySearchMainActivity.class, false);
                    HomeFragment.this.mParentActivity.overridePendingTransition(0, 0);//去除跳转时动画
                    return;
            }
            if (null != clazz) {
                intent.setClass(HomeFragment.this.getContext(), clazz);
                HomeFragment.this.startActivity(intent);
            }
        }

        void updateMgrAlarmNums(AlarmCountModel result) {
            updateNums(alarmContainer, ID_ALARM_TERRORIST, "");
            updateNums(alarmContainer, ID_ALARM_SAFEGUARD, "");
            updateNums(alarmContainer, ID_ALARM_PROPERTY, "");
            updateNums(alarmContainer, ID_ALARM_OTHER, "");
            if (null != result && result.resultSuccess() && null != result.getData()) {
                List<AlarmCountModel> alarmCountModelList = result.getData();
                for (int i = 0; i < alarmCountModelList.size(); i++) {
                    if (alarmCountModelList.get(i).getCasetype().equals("1")) {
                        updateNums(alarmContainer, ID_ALARM_TERRORIST, alarmCountModelList.get(i).getCount());
                    } else if (alarmCountModelList.get(i).getCasetype().equals("2")) {
                        updateNums(alarmContainer, ID_ALARM_SAFEGUARD, alarmCountModelList.get(i).getCount());
                    } else if (alarmCountModelList.get(i).getCasetype().equals("3")) {
                        updateNums(alarmContainer, ID_ALARM_PROPERTY, alarmCountModelList.get(i).getCount());
                    } else if (alarmCountModelList.get(i).getCasetype().equals("4")) {
                        updateNums(alarmContainer, ID_ALARM_OTHER, alarmCountModelList.get(i).getCount());
                    }
                }
            }
        }

        void updateWarningNums(int interview, int falun, int uygur, int other) {
            updateNums(warningContainer, ID_WARNING_PETITION, StringUtil.parseObject2String(interview));
            updateNums(warningContainer, ID_WARNING_CULT, StringUtil.parseObject2String(falun));
            updateNums(warningContainer, ID_WARNING_HIWI, StringUtil.parseObject2String(uygur));
            updateNums(warningContainer, ID_WARNING_OTHER, StringUtil.parseObject2String(other));
        }

        private void toWarnActivity(int warnType) {
            Intent intent = new Intent(HomeFragment.this.getContext(), WarningActivity.class);
            intent.putExtra("warnType", warnType);
            HomeFragment.this.startActivity(intent);
        }
    }
}
