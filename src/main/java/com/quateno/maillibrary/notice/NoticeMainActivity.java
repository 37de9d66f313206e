/*
 * Hosts the notice screen: it places a single NoticeMainFragment in the container and refreshes
 * that fragment's current tab on every resume. For WWBar users with more than one place, tapping
 * the title toggles a place popup. Picking a place saves its code and name with SPUtils, shows the
 * name in the title and reloads the current tab. The title arrow follows whether the popup is
 * showing, and the right button opens the recycle bin in notice mode.
 */
package com.quateno.maillibrary.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.garbeto.imail.proto.AppMailAPIProto;
import com.quateno.maillibrary.MailConfig;
import com.quateno.maillibrary.PlaceTitlePopup;
import com.quateno.maillibrary.R;
import com.quateno.maillibrary.common.BaseCommonActivity;
import com.quateno.maillibrary.model.KeyValueModel;
import com.quateno.superutil.SPUtils;

/**
 * 邮箱 通知公告首页面
 */

public class NoticeMainActivity extends BaseCommonActivity {
    private NoticeMainFragment fragment;
    private PlaceTitlePopup mPlaceTitlePopup;   // 场所名选中切换popwindow

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_mail_main);
        // Reuses a fragment restored after re-creation, so a second one is not added to the
        // container.
        fragment = (NoticeMainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = NoticeMainFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }

        // The place switcher exists only for WWBar users with more than one place; otherwise
        // mPlaceTitlePopup stays null.
        if (MailConfig.appUserType == AppMailAPIProto.AppUserType.WWBar && MailConfig.getPlaceList().size() > 1) {
            mPlaceTitlePopup = new PlaceTitlePopup(this, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPlaceTitlePopup.setItemOnClickListener((model, i) -> {
                onClickPowpWindowItem(model);
            });
            // Dismissing the popup by any means also turns the arrow back down.
            mPlaceTitlePopup.setOnDismissListener(() -> {
                setTitleArrow();
            });
            getTvTitle().setOnClickListener(v -> {
                if (mPlaceTitlePopup.isShowing()) {
                    mPlaceTitlePopup.dismiss();
                } else {
                    mPlaceTitlePopup.show(getTvTitle());
                }
                // Runs after the toggle, so the arrow matches the new showing state.
                setTitleArrow();
            });
            mPlaceTitlePopup.setItems(MailConfig.getPlaceList());
            setTitleArrow();
            getTvTitle().setText(MailConfig.getPlaceName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the current tab, so changes made in other screens
        // show up.
        if (fragment != null)
            fragment.onRefresh();
    }

    @Override
    public void initUI(View view) {
        setTitle("通知公告");
        setRightImage(R.drawable.ic_recycle_bin);
    }

    private void onClickPowpWindowItem(KeyValueModel model) {
        // The choice is kept under the placeCode and placeName keys.
        SPUtils.put("placeCode", model.getKeyStr());
        SPUtils.put("placeName", model.getValueStr());
        getTvTitle().setText(model.getValueStr());
        fragment.onRefresh();
    }

    /**
     * 设置标题箭头
     */
    public void setTitleArrow() {
        // Points up only while the popup exists and is showing, so users without a switcher always
        // see the down arrow.
        setTitleArrowStatus(mPlaceTitlePopup != null && mPlaceTitlePopup.isShowing());
    }

    /**
     * 设置标题箭头
     *
     * @param isUpArrow true为箭头朝上
     */
    public void setTitleArrowStatus(boolean isUpArrow) {
        if (isUpArrow) {
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_arrow_up, 0);
        } else {
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_white_arrow_down, 0);
        }
    }

    @Override
    public void onClickRight(View v) {
        Intent intent = new Intent(this, MailRecycleActivity.class);
        // The isNotice extra asks the recycle bin for notices rather than mail.
        intent.putExtra("isNotice", true);
        startActivity(intent);
    }

}
