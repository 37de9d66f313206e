/*
 * Builds and fills the Wi-Fi record details screen for PatrolDetailsActivity. initUI looks up the
 * views, and initData reads the Wi-Fi name and MAC from the launching intent. onResponse turns the
 * request-28 reply into a PlaceModel: its fields fill the text rows and its image URLs become
 * ViewPager pages with a row of indicator dots. The parsed model is kept in wifiPalce so the edit
 * button can hand it to PatrolRecordActivity. A failed request and an unreadable reply show the
 * same retry layout.
 */
package com.dralatec.wifi;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.YiDaApplication;
import com.dralatec.model.PlaceModel;
import com.dralatec.util.DesUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PatrolDetailsViewManager extends BaseViewManager {

    /**
     * Request code for the edit screen; PatrolDetailsActivity matches it in onActivityResult to
     * refetch the record.
     */
    public static final int EDIT_PLACE_REQUEST_CODE = 2;
    private TextView mWifiNameTv;
    private TextView mMacTv;
    private TextView mPlaceNameTv;
    private TextView mPlaceTypeTv;
    private TextView mContactNameTv;
    private TextView mContactPhoneTv;
    private TextView mAddressTv;
    private TextView mContactEmailTv;
    private TextView mRemarkTv;

    private TextView mPostofficeTv;
    private TextView mRecordtimeTv;
    private TextView mChargeTv;
    private ViewPager mPager;
    private Button mRefreshBtn;

    /**
     * Indicator dot container: makeDots puts one child per image page, and onPageSelected
     * highlights the matching one.
     */
    private LinearLayout mLayout;

    private LinearLayout mPlaceNameLayout;
    private LinearLayout mContactEmailLayout;
    private LinearLayout mAddressLayout;
    private LinearLayout mPostOfficeLayout;
    private LinearLayout mRemarkLayout;
    private FrameLayout mShowImgLayout;

    private RelativeLayout mNoDataLayout;
    private TextView mNoDataTv;

    private String wifiName;
    private String wifiMac;
    /**
     * Model from the last readable reply; it stays null until one arrives and is passed as is by
     * onClickRight.
     */
    private PlaceModel wifiPalce;


    private PagesAdapter mAdapter;

    public PatrolDetailsViewManager(FragmentActivity activitity) {
        super(activitity);
        setContentLayout(R.layout.activity_potrol_details);
    }

    public TextView getContactPhone() {
        return mContactPhoneTv;
    }

    public Button getRefreshBtn() {
        return mRefreshBtn;
    }

    public ViewPager getViewPage() {
        return mPager;
    }

    @Override
    public void initUI(View view) {
        setTitle("备案详情");
        getRightBtn().setVisibility(View.VISIBLE);
        setRightBtnBackground(R.drawable.contact_edit);

        mPager = (ViewPager) view.findViewById(R.id.vp);
        mLayout = (LinearLayout) view.findViewById(R.id.dots);

        mMacTv = (TextView) view.findViewById(R.id.tv_mac);
        mWifiNameTv = (TextView) view.findViewById(R.id.tv_wifi_name);
        mPlaceNameTv = (TextView) view.findViewById(R.id.tv_place_name);
        mPlaceTypeTv = (TextView) view.findViewById(R.id.tv_place_type);
        mContactNameTv = (TextView) view.findViewById(R.id.tv_contact_name);
        mContactPhoneTv = (TextView) view.findViewById(R.id.tv_contact_phone);
        // Adds underline to the existing paint flags, marking the number as tappable.
        mContactPhoneTv.getPaint().setFlags(mContactPhoneTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mAddressTv = (TextView) view.findViewById(R.id.tv_address);
        mContactEmailTv = (TextView) view.findViewById(R.id.tv_contact_email);
        mRemarkTv = (TextView) view.findViewById(R.id.tv_remark);

        mPostofficeTv = (TextView) view.findViewById(R.id.tv_postoffice);
        mRecordtimeTv = (TextView) view.findViewById(R.id.tv_recordtime);
        mChargeTv = (TextView) view.findViewById(R.id.tv_charge);

        mPlaceNameLayout = (LinearLayout) view.findViewById(R.id.layout_place_name);
        mContactEmailLayout = (LinearLayout) view.findViewById(R.id.layout_contact_email);
        mAddressLayout = (LinearLayout) view.findViewById(R.id.layout_contact_address);
        mPostOfficeLayout = (LinearLayout) view.findViewById(R.id.layout_postoffice);
        mRemarkLayout = (LinearLayout) view.findViewById(R.id.layout_remark);
        mShowImgLayout = (FrameLayout) view.findViewById(R.id.frameLayout1);

        mNoDataLayout = (RelativeLayout) view.findViewById(R.id.layout_no_data);
        mNoDataTv = (TextView) view.findViewById(R.id.tv_no_data);
        mRefreshBtn = (Button) view.findViewById(R.id.btn_refresh);
    }

    /**
     * Stores the MAC that the activity's request sends, and shows both values straight from the
     * extras.
     */
    public void initData() {
        wifiName = StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("wifiName"));
        wifiMac = StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("wifiMac"));
        mWifiNameTv.setText(wifiName);
        mMacTv.setText(wifiMac);
    }

    /**
     * Rebuilds the dot row for count pages; a count of 0 leaves it empty with nothing selected.
     */
    private void makeDots(int count) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, and every dot shares this one params object.
        params.leftMargin = 5;
        params.rightMargin = 5;

        // Cleared first because each reply rebuilds the pages; otherwise refreshes and returns
        // from editing would pile up dots.
        mLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mActivity.getBaseContext());
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.dot_flip);
            // Inserting at index 0 reverses the add order, which is harmless because every dot is
            // identical.
            mLayout.addView(imageView, 0);
        }

        if (mLayout.getChildCount() > 0) {
            // Marks the first dot to match the pager's starting page 0.
            mLayout.getChildAt(0).setSelected(true);
        }
    }

    /**
     * 设置数据显示
     *
     * @param wifiPalce
     */
    private void setTextView(PlaceModel wifiPalce) {
        // Each of the five optional rows is hidden when its value is empty and shown again
        // otherwise, so a later reply can bring back a row that an earlier one hid.
        if (StringUtil.isEmptyString(wifiPalce.getPlaceName())) {
            mPlaceNameLayout.setVisibility(View.GONE);
        } else {
            mPlaceNameLayout.setVisibility(View.VISIBLE);
            mPlaceNameTv.setText(wifiPalce.getPlaceName());
        }

        if (StringUtil.isEmptyString(wifiPalce.getEmail())) {
            mContactEmailLayout.setVisibility(View.GONE);
        } else {
            mContactEmailLayout.setVisibility(View.VISIBLE);
            mContactEmailTv.setText(wifiPalce.getEmail());
        }


        if (StringUtil.isEmptyString(wifiPalce.getAddr())) {
            mAddressLayout.setVisibility(View.GONE);
        } else {
            mAddressLayout.setVisibility(View.VISIBLE);
            mAddressTv.setText(wifiPalce.getAddr());
        }

        if (StringUtil.isEmptyString(wifiPalce.getZipCode())) {
            mPostOfficeLayout.setVisibility(View.GONE);
        } else {
            mPostOfficeLayout.setVisibility(View.VISIBLE);
            mPostofficeTv.setText(wifiPalce.getZipCode());
        }

        if (StringUtil.isEmptyString(wifiPalce.getRemarks())) {
            mRemarkLayout.setVisibility(View.GONE);
        } else {
            mRemarkLayout.setVisibility(View.VISIBLE);
            mRemarkTv.setText(wifiPalce.getRemarks());
        }

        // These rows are never hidden here and are filled even when the value is blank.
        mPlaceTypeTv.setText(StringUtil.parseObject2String(wifiPalce.getPlaceType()));
        mContactNameTv.setText(StringUtil.parseObject2String(wifiPalce.getContact()));
        mContactPhoneTv.setText(StringUtil.parseObject2String(wifiPalce.getMobile()));

        mRecordtimeTv.setText(StringUtil.parseObject2String(wifiPalce.getCreateTimeStr()));
        // Only the string "1" reads as 是 (yes); "0" or any other value gives 否 (no).
        mChargeTv.setText("1".equals(StringUtil.parseObject2String(wifiPalce.getInCharge())) ? "是" : "否");
    }

    /**
     * Selects only the dot whose index equals page and clears the rest; a page past the last dot
     * leaves none selected.
     */
    public void onPageSelected(int page) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            if (i == page)
                mLayout.getChildAt(i).setSelected(true);
            else
                mLayout.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void onResponse(Object response, int requestCode) {
        super.onResponse(response, requestCode);
        // The progress indicator is dismissed for every request code, before any parsing.
        dissmissProgress();
        switch (requestCode) {
            case 28:
                String monitorStringPlace = null;
                // Takes the "data" field of the JSON reply and decrypts it with DesUtil; the plain
                // text is then parsed as PlaceModel JSON.
                try {
                    // If the JSON parse or decryption throws, the value stays null and the retry
                    // layout is shown.
                    monitorStringPlace = DesUtil.decrypt(StringUtil.parseJson2String(new JSONObject(response.toString()), "data"));
                } catch (Exception e) {
                    e.printStackTrace();
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mNoDataTv.setText("网络连接失败，请重试");
                    mRefreshBtn.setVisibility(View.VISIBLE);
                }
                // An empty decrypted string falls through with no effect: no fields change and no
                // retry layout is shown.
                if (!StringUtil.isEmptyString(monitorStringPlace)) {
                    wifiPalce = Utils.jsonStringToEntity(monitorStringPlace, PlaceModel.class);
                    setTextView(wifiPalce);
                    String imgUrl = wifiPalce.getImgUrl();
                    // A comma-separated list with one page per entry. split drops trailing empty
                    // pieces, so "a.jpg,b.jpg," gives two pages.
                    if (!StringUtil.isEmptyString(imgUrl)) {
                        // 图片的URL不为空，显示图片URL
                        String[] imgUrlArray = imgUrl.split(",");
                        mAdapter = new PagesAdapter();
                        mPager.setAdapter(mAdapter);
                        List<ImageView> mList = new ArrayList<>();

                        for (int imgIndex = 0; imgIndex < imgUrlArray.length; imgIndex++) {
                            ImageView iv = new ImageView(mActivity);
                            // The gray background fills the page until the image arrives.
                            iv.setBackgroundColor(mActivity.getResources().getColor(R.color.gray2));
                            // Turns every backslash into a forward slash, so a path like
                            // up\img.jpg becomes up/img.jpg before loading.
                            imgUrlArray[imgIndex] = imgUrlArray[imgIndex].replaceAll("\\\\", "/");

                            // Loading through the application context ties the request to the
                            // app's lifecycle rather than this screen's. ALL caches both the
                            // source and the resized image on disk.
                            Glide.with(YiDaApplication.getAppInstance())
                                    .load(imgUrlArray[imgIndex])
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv);

                            mList.add(iv);
                        }
                        mAdapter.setmList(mList);
                        // One dot per image page, rebuilt to match the new list.
                        makeDots(mList.size());
                        mShowImgLayout.setVisibility(View.VISIBLE);
                    } else {
                        // 图片的URL为空，不显示
                        mShowImgLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(String error, int requestCode) {
        super.onErrorResponse(error, requestCode);
        dissmissProgress();
        // Shows the same retry state as a reply that fails to parse; onClickRefreshBtn hides it
        // again.
        mNoDataLayout.setVisibility(View.VISIBLE);
        mNoDataTv.setText("网络连接失败，请重试");
        mRefreshBtn.setVisibility(View.VISIBLE);
    }

    public String getWifiMac() {
        return wifiMac;
    }

    /**
     * Opens the edit screen with the current model as a serializable extra, which is null if no
     * reply has been read yet. The result returns to the activity under EDIT_PLACE_REQUEST_CODE.
     */
    public void onClickRight() {
        Intent intent = new Intent(mActivity, PatrolRecordActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("wifiPalce", wifiPalce);
        intent.putExtras(mBundle);
        mActivity.startActivityForResult(intent, EDIT_PLACE_REQUEST_CODE);
    }

    public void onClickContactPhone(View v) {
        // Dials whatever number is displayed rather than the model's field, and does nothing when
        // the text is empty. ACTION_CALL places the call directly and needs the CALL_PHONE
        // permission.
        if (!StringUtil.isEmptyString(mContactPhoneTv.getText().toString())) {
            Intent dialIntent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + mContactPhoneTv.getText().toString()));
            mActivity.startActivity(dialIntent);
        }
    }

    public void onClickRefreshBtn() {
        // Only hides the retry layout; the activity posts the request right after this returns.
        mNoDataLayout.setVisibility(View.GONE);
    }

}
