/*
 * Drives the main tabbed screen. Each tab method creates its fragment on first use and passes it
 * to switchContent, which hides the previous fragment and adds or shows the new one. switchContent
 * then refreshes the management tab's look, the bind-warning layout and the title arrow. The
 * selected platform is shared through the SharedUtil keys platformId and platformName: type 29
 * responses and the title popup write them, and the title and bind checks read them. onResponse
 * handles server replies by request type, decrypting each payload before parsing it into a model,
 * and sends type 2 counts out through OnRefreshNewNumsListerner.
 */
package com.dralatec.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.appinfo.SettingFragment;
import com.dralatec.database.PlaceInfoDatabaseManger;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.model.CommonResult;
import com.dralatec.model.PlaceDetailsResult;
import com.dralatec.model.appinfo.PlatformResultModel;
import com.dralatec.model.policeMgr.CaseGeneralModel;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoResult;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.dralatec.model.policeMgr.PlaceNewNumsResult;
import com.dralatec.util.CompatUtil;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.widget.PlaceTitlePopup;
import com.dralatec.widget.QrLoginDialog;
import com.quateno.maillibrary.notice.NoticeMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainTabViewManager extends BaseViewManager {

    private RadioGroup mRadioGroup;
    private LinearLayout mBindLayout;
    private FrameLayout mContentLayout;
    /**
     * Compared by identity in switchContent and type-checked by setStateTitle,
     * controlShowTitleArrow and controlShowBindView to choose the title, the arrow and the bind
     * view.
     */
    Fragment mFragment; //当前tab对应的frgment
    /**
     * Each tab fragment is created on its first visit and then reused, so after the first add it
     * is only hidden and shown.
     */
    HomeFragment mHomeFragment;
    ManagerFragment mDailyManagerFragment;
    CaseMainFragment mCaseFragment;
    SettingFragment mSettingFragment;

    RadioButton mManageRb;

    private PlaceTitlePopup mPlaceTitlePopup;
    /**
     * Bound platforms from the last successful type 29 response, also given to the popup as its
     * items; while it is empty the title arrow is hidden.
     */
    List<PlatformResultModel> mPlatfroms = new ArrayList<>();
    /**
     * Receives the counts parsed from type 2 responses; set through setOnRefreshNewNumsListener.
     */
    private OnRefreshNewNumsListerner mRefreshNewNunmListener;
    /**
     * Assigned outside this class; type 13 responses and errors update it only when it is
     * non-null.
     */
    QrLoginDialog mQrLoginDialog;

    MainTabViewManager(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        setContentLayout(R.layout.main_layout);
        // Falls back to the home string when no platform name is stored.
        if (StringUtil.isEmptyString(SharedUtil.getString("platformName"))) {
            setTitle(mActivity.getString(R.string.home));
        } else {
            setTitle(SharedUtil.getString("platformName"));
        }

        // The home tab is shown first, matching the button that initUI checks.
        showTabHomeFrgment();
    }

    @Override
    public void initUI(View parentView) {
        RadioButton home = parentView.findViewById(R.id.btn_home);
        home.setChecked(true);
        mRadioGroup = parentView.findViewById(R.id.main_radio);
        mBindLayout = parentView.findViewById(R.id.layout_bind);
        mContentLayout = parentView.findViewById(R.id.realtabcontent);
        mManageRb = parentView.findViewById(R.id.btn_daily);
        TextView yunjingDeviceId = parentView.findViewById(R.id.tv_yunjing_id);
        // Shows the value stored under the netWork key as the device id.
        yunjingDeviceId.setText(SharedUtil.getString("netWork"));
        setWarningText(mActivity.getString(R.string.tip_bind));
        // The popup is built here so that showTitlePopup and setTitleArrow have an instance once
        // the view is set up.
        initTitlePopup();
    }

    void showTabHomeFrgment() {
        hidePromptText();
        // The left button is hidden, but its background is still set so that it shows the notice
        // icon once made visible.
        getLeftBtn().setVisibility(View.GONE);
        setLeftBtnBackground(R.drawable.ic_notice);
        setRightBtnBackground(R.drawable.qr_scanner);
        // The first visit creates the fragment; later visits reuse it and ask it to refresh its
        // alert count.
        if (mHomeFragment == null)
            mHomeFragment = new HomeFragment();
        else
            mHomeFragment.onRefreshAlertCount();
        switchContent(mHomeFragment);
    }

    void showTabCaseFragment() {
        hidePromptText();
        hideOrShowTopBtns(false);
        // Both top buttons stay hidden, yet the right one gets the clue-manager icon whenever the
        // application flag isCaseNew is set.
        if (YiDaApplication.getAppInstance().isCaseNew)
            setRightBtnBackground(R.drawable.ic_clue_manager);
        if (mCaseFragment == null)
            mCaseFragment = new CaseMainFragment();
        switchContent(mCaseFragment);
    }

    void showTabDailyFragment() {
        hidePromptText();
        hideOrShowTopBtns(false);
        // A return visit calls showLicens, which requests the overview counts again and updates
        // the view.
        if (mDailyManagerFragment == null)
            mDailyManagerFragment = new ManagerFragment();
        else
            mDailyManagerFragment.showLicens();
        switchContent(mDailyManagerFragment);
    }

    void showTabSetting() {
        hidePromptText();
        hideOrShowTopBtns(false);
        if (mSettingFragment == null)
            mSettingFragment = new SettingFragment();
        switchContent(mSettingFragment);
    }

    /**
     * 切换内容
     *
     * @param to
     */
    private void switchContent(Fragment to) {
        // On the first switch there is no current fragment, so an empty Fragment instance is
        // created to give hide() a non-null argument.
        if (mFragment == null) {
            mFragment = new Fragment();
        }
        // Choosing the fragment already shown skips the transaction, but the three refresh calls
        // below still run.
        if (mFragment != to) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, though the change may then be lost on restore.
                transaction
                        .hide(mFragment)
                        .add(R.id.realtabcontent, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction
                        .hide(mFragment)
                        .show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            // Updated after the commit so that the checks below see the new tab.
            mFragment = to;
        }
        // These depend on mFragment and on the checked radio button, so they run after every tab
        // change.
        changeManageTab();
        controlShowBindView();
        controlShowTitleArrow();
    }

    private void hideOrShowTopBtns(boolean isShow) {
        // true shows both top buttons; false hides both.
        getLeftBtn().setVisibility(isShow ? View.VISIBLE : View.GONE);
        getRightBtn().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void changeManageTab() {
        // When checked, the management button drops its label and shows the plus icon; otherwise
        // it shows the label with its selector icon.
        boolean b = mManageRb.isChecked();
        mManageRb.setText(b ? null : mActivity.getText(R.string.management));
        Drawable top = CompatUtil.getDrawable(mActivity, b ? R.drawable.ic_tab_plus : R.drawable.tab_daily_selector);
        mManageRb.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
    }

    private void controlShowTitleArrow() {
        // The arrow appears only when at least one platform is bound and the settings tab is not
        // current.
        if (mPlatfroms.size() == 0 || mFragment instanceof SettingFragment) {
            setTitleArrow(false);
        } else {
            setTitleArrow(true);
        }
    }

    void controlShowBindView() {
        // A missing platformId outside the settings tab means nothing is bound, so the bind layout
        // replaces the content at once.
        if (StringUtil.isEmptyString(SharedUtil.getString("platformId")) && !(mFragment instanceof SettingFragment)) {
            showWarningLayout();
            // The null checks cover calls made before initUI has looked up these views.
            if (mBindLayout != null) {
                mBindLayout.setVisibility(View.VISIBLE);
            }
            if (mContentLayout != null) {
                mContentLayout.setVisibility(View.GONE);
            }
        } else {
            hideWarningLayout();
            // Showing the content again is delayed by 200 ms on the current thread's looper, while
            // hiding it above happens immediately.
            new Handler().postDelayed(() -> {
                if (mContentLayout != null) {
                    mContentLayout.setVisibility(View.VISIBLE);
                }
                if (mBindLayout != null) {
                    mBindLayout.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    @Override
    public void onResponse(Object responseObj, int type) {
        // super runs first; each case then decrypts the payload with StringUtil.getDecrypt before
        // parsing the JSON.
        super.onResponse(responseObj, type);
        String result;
        switch (type) {
            case 2:
                result = StringUtil.getDecrypt(responseObj.toString());
                PlaceNewNumsResult pNewnums = Utils.jsonStringToEntity(result, PlaceNewNumsResult.class);
                // A reply counts only with status "200" and a non-empty data list; the first entry
                // holds the numbers.
                boolean hasData = pNewnums != null && "200".equals(pNewnums.getStatus()) && pNewnums.getData() != null && pNewnums.getData().size() > 0;
                PlaceNewNumsResult entityData = hasData ? pNewnums.getData().get(0) : null;
                // Without a usable entry every argument is the empty string, so no number from an
                // earlier reply is passed on.
                mRefreshNewNunmListener.onRefreshManagerDevicesNums(entityData == null ? "" : entityData.getBarPlaceNum(),
                        entityData == null ? "" : entityData.getNoProfitPlaceNum(),
                        entityData == null ? "" : entityData.getWifiPlaceNum(),
                        entityData == null ? "" : entityData.getServiceCount(), entityData == null ? "" : entityData.getNotDealAlertCount());
                mRefreshNewNunmListener.onRefreshManagerPlaceNums(entityData == null ? "" : entityData.getOnlinePlaceNum(),
                        entityData == null ? "" : entityData.getOfflinePlaceNum(),
                        entityData == null ? "" : entityData.getExceptionPlaceNum());
                break;
            case 6:
                result = StringUtil.getDecrypt(String.valueOf(responseObj));
                PlaceInfoResult models = Utils.jsonStringToEntity(result, PlaceInfoResult.class);
                if (models != null && models.resultSuccess()) {
                    // The first data entry supplies the owner unit and the area and unit lists.
                    PlaceInfoResult model = models.getData().get(0);
                    List<PlaceInfoAreaModel> areamodes = model.getAreaList();
                    List<PlaceInfoUnitModel> unitmodes = model.getUnitList();
                    // The owner unit's name, id and type go to shared preferences under _unitName,
                    // _unit and own_unit_type; the two lists go to the local database.
                    SharedUtil.saveString("_unitName", model.getOwnUnitName());
                    SharedUtil.saveString("_unit", model.getOwnUnitId());
                    SharedUtil.saveString("own_unit_type", model.getOwnUnitType());
                    PlaceInfoDatabaseManger.getInstance().insertPlaceAreaList(areamodes);
                    PlaceInfoDatabaseManger.getInstance().insertPlaceUnitList(unitmodes);
                }
                break;
            case 7:
                String str = StringUtil.getDecrypt(String.valueOf(responseObj));
                CaseGeneralModel caseGeneralModel = Utils.jsonStringToEntity(str, CaseGeneralModel.class);
                if (caseGeneralModel != null) {
                    String status = caseGeneralModel.getStatus();
                    if ("200".equals(status)) {
                        CaseGeneralModel model = caseGeneralModel.getData().get(0);
                    }
                }
                break;
            case 13:
                // The progress view is hidden before the result is checked, so it disappears on
                // both success and failure.
                if (mQrLoginDialog != null) {
                    mQrLoginDialog.mLlProgress.setVisibility(View.GONE);
                }
                String stringResult = StringUtil.getDecrypt(String.valueOf(responseObj));
                CommonResult phoneResult = Utils.jsonStringToEntity(stringResult, CommonResult.class);
                if (phoneResult != null && phoneResult.resultSuccess()) {
                    // On success, if the first data item has isExpire "1", the dialog is told to
                    // change through notifyChange; otherwise the login is complete, and the dialog
                    // is closed with a success toast.
                    if (isExpired(phoneResult.getData())) {
                        if (mQrLoginDialog != null) {
                            mQrLoginDialog.notifyChange();
                        }
                    } else {
                        finishQrLoginDialog();
                        Toasts.shortToast(mActivity.getString(R.string.phone_login_success));
                    }
                } else {
                    // A missing or unsuccessful reply only shows the reload toast, and the dialog
                    // stays open.
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 11:
                // Progress is dismissed before parsing, so it closes whatever the result is.
                dissmissProgress();
                stringResult = StringUtil.getDecrypt(String.valueOf(responseObj));
                PlaceDetailsResult placeCommonResult = Utils.jsonStringToEntity(stringResult, PlaceDetailsResult.class);
                if (placeCommonResult != null && placeCommonResult.resultSuccess()) {
                    List<PlaceDetailsResult> placeDetailsResults = placeCommonResult.getData();
                    // Only the first place's code is passed on, as the placeId extra for
                    // PlaceDetailsActivity; an empty list opens nothing.
                    if (placeDetailsResults != null && placeDetailsResults.size() > 0) {
                        Intent intent = new Intent(mActivity, PlaceDetailsActivity.class);
                        intent.putExtra("placeId", StringUtil.parseObject2String(placeDetailsResults.get(0).getPlacecode()));
                        mActivity.startActivity(intent);
                    }
                } else {
                    Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                }
                break;
            case 29:
                stringResult = StringUtil.getDecrypt(responseObj.toString());
                PlatformResultModel platformResult = PlatformResultModel.parseJson(stringResult);
                if (platformResult != null && platformResult.resultSuccess()) {
                    // The cached list is cleared before it is refilled, so it mirrors this
                    // response only.
                    mPlatfroms.clear();
                    List<PlatformResultModel> platfroms = platformResult.getBindList();
                    if (platfroms != null && platfroms.size() > 0) {
                        mPlatfroms.addAll(platfroms);
                        controlShowTitleArrow();
                    } else {
                        SharedUtil.clear("platformId");
                        SharedUtil.clear("platformName");
                        controlShowTitleArrow();
                        controlShowBindView();
                        setStateTitle();
                        return;
                    }
                    String platformId = SharedUtil.getString("platformId");
                    // A stored id is matched against systemId; on a match, that entry's bindInfo
                    // becomes both the title and the stored name. For example, stored id B with
                    // list A,B sets the title to B's bindInfo, while an id with no match leaves
                    // the title unchanged.
                    if (!StringUtil.isEmpty(platformId)) {
                        for (int i = 0; i < platfroms.size(); i++) {
                            if (platformId.equals(platfroms.get(i).getSystemId())) {
                                setTitle(StringUtil.parseObject2String(platfroms.get(i).getBindInfo()));
                                SharedUtil.saveString("platformName", platfroms.get(i).getBindInfo());
                                break;
                            }
                        }
                    } else {
                        // With no stored id, the first bound platform becomes the selection; the
                        // title is not changed here.
                        SharedUtil.saveString("platformId", platfroms.get(0).getSystemId());
                        SharedUtil.saveString("platformName", platfroms.get(0).getBindInfo());
                    }
                    // The popup receives the cached list rather than the raw response list.
                    mPlaceTitlePopup.setItems(mPlatfroms);
                }
                break;
            case 18: // token 提交成功后做标记
                String resultJson = StringUtil.getDecrypt(String.valueOf(responseObj));
                CommonResult commonResult = Utils.jsonStringToEntity(resultJson, CommonResult.class);
                // Only a successful reply sets the activity's submitedToken flag, and the cast
                // requires the host to be a MainTabActivity.
                if (commonResult != null && commonResult.resultSuccess()) {
                    ((MainTabActivity) mActivity).submitedToken = true;
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int type) {
        super.onErrorResponse(error, type);
        // Only type 13 errors are handled here: the QR dialog's progress is hidden and the reload
        // toast is shown.
        switch (type) {
            case 13:
                if (mQrLoginDialog != null)
                    mQrLoginDialog.mLlProgress.setVisibility(View.GONE);
                Toasts.shortToast(mActivity.getString(R.string.fail_need_reload));
                break;
        }
    }

    /**
     * Wraps the data list in a JSONArray and reads isExpire from its first object; only the string
     * "1" yields true. For example, {isExpire:1} read through optString gives "1", so the result
     * is true. A missing key, a null or empty list, or a JSONException gives false.
     */
    private boolean isExpired(List obj) {
        boolean expire = false;
        if (obj != null && obj.size() > 0) {
            JSONArray array = null;
            try {
                array = new JSONArray(obj);
                JSONObject json = array.getJSONObject(0);
                if (json.has("isExpire")) {
                    String isExpire = json.optString("isExpire");
                    expire = "1".equals(isExpire) ? true : false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return expire;
    }

    /**
     * Closes the dialog only while it is showing, then drops the reference so later type 13
     * handling skips it; a dialog that is not showing stays referenced.
     */
    void finishQrLoginDialog() {
        if (mQrLoginDialog != null && mQrLoginDialog.isShowing()) {
            mQrLoginDialog.cancel();
            mQrLoginDialog = null;
        }
    }

    ManagerFragment getManagerFragment() {
        return mDailyManagerFragment;
    }

    RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    void toNoticeList() {
        startBaseActivity(mActivity, NoticeMainActivity.class, false);
    }

    private void initTitlePopup() {
        mPlaceTitlePopup = new PlaceTitlePopup(mActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Choosing an item switches the platform through onClickPowpWindowItem; dismissing the
        // popup makes the arrow visible again.
        mPlaceTitlePopup.setItemOnClickListener((item, position) -> onClickPowpWindowItem(item));
        mPlaceTitlePopup.setOnDismissListener(() -> {
            setTitleArrow(true);
        });
    }

    private void setTitleArrow(boolean isVisibled) {
        // Passes the popup's showing state along with the requested visibility.
        setTitleArrowStatus(isVisibled, mPlaceTitlePopup != null && mPlaceTitlePopup.isShowing());
    }

    void showTitlePopup(View v) {
        if (mPlaceTitlePopup != null) {
            // The arrow is refreshed after show(), so the showing state passed on is that of the
            // open popup.
            mPlaceTitlePopup.show(v);
            setTitleArrow(true);
        }
    }

    /**
     * 根据当前 fragment显示对应的title
     */
    void setStateTitle() {
        String title;
        // The home, management and case tabs use the stored platform name, each with its own
        // fallback string; settings uses the about-app string, and any other fragment uses the
        // wifi string.
        if (mFragment instanceof HomeFragment) {
            title = SharedUtil.getString("platformName");
            if (StringUtil.isEmptyString(title)) {
                title = mActivity.getString(R.string.home);
            }
        } else if (mFragment instanceof SettingFragment) {
            title = mActivity.getResources().getString(R.string.abount_app);
        } else if (mFragment instanceof ManagerFragment) {
            title = SharedUtil.getString("platformName");
            if (StringUtil.isEmptyString(title)) {
                title = mActivity.getString(R.string.management);
            }
        } else if (mFragment instanceof CaseMainFragment) {
            title = SharedUtil.getString("platformName");
            if (StringUtil.isEmptyString(title)) {
                title = mActivity.getString(R.string.call_case);
            }
        } else {
            title = mActivity.getResources().getString(R.string.wifi);
        }
        setTitle(title);
    }

    private void onClickPowpWindowItem(PlatformResultModel model) {
        // The selection is stored first so that setStateTitle and the type 2 request that follows
        // read the new platform.
        SharedUtil.saveString("platformId", model.getSystemId());
        SharedUtil.saveString("platformName", model.getBindInfo());
        setStateTitle();
        ((MainTabActivity) mActivity).postRequest(2, false);
        // After the activity requests type 2 counts, the home alert count and the management
        // licence view are refreshed, but only for fragments already created.
        if (mHomeFragment != null) {
            mHomeFragment.onRefreshAlertCount();
        }
        if (mDailyManagerFragment != null) {
            mDailyManagerFragment.showLicens();
        }
    }

    /**
     * Receives counts from type 2 responses as strings, each empty when the reply had no usable
     * data.
     */
    interface OnRefreshNewNumsListerner {
        void onRefreshManagerDevicesNums(String fstBarNum, String cashOutNum, String cashOutBar, String serviceCount, String notDealAlertCount);

        void onRefreshManagerPlaceNums(String placeOnline, String placeOffline, String placeException);
    }

    void setOnRefreshNewNumsListener(OnRefreshNewNumsListerner listener) {
        mRefreshNewNunmListener = listener;
    }
}
