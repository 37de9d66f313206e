/*
 * Runs the place registration form for one Wi-Fi network, either new (from the wifiName and
 * wifiMac extras) or edited (from a PlaceModel in the wifiPalce extra), with up to four photos
 * kept in the shared YiDaApplication.filePathList. Saving runs a chain of ProgressDialogHandle
 * steps: onClick validates, edit mode first re-renders every image into the image directory with
 * saveBitmapToCard, then zipImageFiles archives that directory and upLoadWifiPlaceInfo posts the
 * form as JSON with the zip. Each step's updateUI starts the next step or reports failure, reading
 * the isSuccess flag its handleData set. initUI must run before initData, because initData fills
 * the views initUI looks up.
 */
package com.dralatec.wifi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.bumptech.glide.Glide;
import com.dralatec.AppConstant;
import com.dralatec.BaseViewManager;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.YiDaApplication;
import com.dralatec.model.PlaceModel;
import com.dralatec.model.WifiPlaceModel;
import com.dralatec.util.DateUtil;
import com.dralatec.util.DesUtil;
import com.dralatec.util.FileUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Toasts;
import com.dralatec.util.Utils;
import com.dralatec.util.ZipUtils;
import com.dralatec.widget.ProgressDialogHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PatrolRecordViewManager  extends BaseViewManager{

    private GridView mScrollGridview;
    private ImagesAdapter mGridAdapter;
    private Spinner mPlaceCategorySpinner;
    private String[] placeCategorys;
    private Spinner mPlaceSpinner;
    private RadioButton mInChangeYesRadio;
    private RadioButton mInChangeNoRadio;

    /**
     * Sent with the upload as the MAC address; taken from the PlaceModel when editing or from the
     * wifiMac extra otherwise.
     */
    private String wifiMac;
    /**
     * Target file of the last camera launch, kept so onActivityResult can add the same path to the
     * list.
     */
    private String currentFilePath;
    /**
     * Shared result flag of the three save steps; zipImageFiles sets it and upLoadWifiPlaceInfo
     * resets it to false before its own attempt.
     */
    private boolean isSuccess = false;

    /**
     * Request code matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 0x1;
    /**
     * True only when initData found the wifiPalce extra; it selects the extra re-render step, the
     * isUpdate value and the RESULT_OK reply.
     */
    private boolean isEdit = false;

    private EditText mPlaceNameEdit;
    private EditText mContactNameEdit;
    private EditText mContactPhoneEdit;
    private EditText mRecordEdit;
    private EditText mPostCodeEdit;

    private String wifiName;
    private EditText mContactEmailEdit;
    private EditText mAddressEdit;

    private String contactName;
    private String placeName;
    private String contactMobile;
    /**
     * Snapshot of the image paths loaded in edit mode, compared against the shared list by
     * checkImagesChange.
     */
    private ArrayList<String> filePathList;
    /**
     * Second half of a stored "category,place" value, selected in the place spinner once its list
     * is rebuilt.
     */
    private String placeType;
    /**
     * The same "0"/"1" values encode both the in-charge radio choice and the isUpdate flag of the
     * upload.
     */
    private static final String IN_CHANGE_NO = "0";
    private static final String IN_CHANGE_YES = "1";

    public PatrolRecordViewManager(FragmentActivity activity) {
        super(activity);
        setContentLayout(R.layout.activity_potrol_record);
    }

    public GridView getGridView(){
        return mScrollGridview;
    }

    @Override
    public void initUI(View contentView) {
        setTitle("备案");
        getRightBtn().setVisibility(View.VISIBLE);
        setRightBtnBackground(R.drawable.contact_save);

        mScrollGridview = (GridView)contentView.findViewById(R.id.noScrollgridview);
        mPlaceNameEdit = (EditText) contentView.findViewById(R.id.et_place_name);
        mContactNameEdit = (EditText)contentView.findViewById(R.id.et_contact_name);
        mContactPhoneEdit = (EditText)contentView.findViewById(R.id.et_contact_phone);
        mAddressEdit = (EditText)contentView.findViewById(R.id.et_address);
        mContactEmailEdit = (EditText)contentView.findViewById(R.id.et_contact_email);
        mRecordEdit = (EditText)contentView.findViewById(R.id.et_record);
        mPostCodeEdit = (EditText)contentView.findViewById(R.id.et_postcode);
        mPlaceCategorySpinner = (Spinner)contentView.findViewById(R.id.spinner_place_category);
        mPlaceSpinner = (Spinner)contentView.findViewById(R.id.spinner_place);
        mInChangeYesRadio = (RadioButton)contentView.findViewById(R.id.rb_inchange_yes);
        mInChangeNoRadio = (RadioButton)contentView.findViewById(R.id.rb_inchange_no);

        // Starts empty, so for a new record checkImagesChange is never consulted.
        filePathList = new ArrayList<>();
    }

    public void initData() {


        // Each open starts from an empty photo set: the shared list is cleared and
        // FileUtil.deleteFile is called on the image directory, since zipImageFiles later zips
        // every non-empty file found there.
        YiDaApplication.filePathList.clear();
        FileUtil.deleteFile(new File(AppConstant.IMAGE_FILE_BASE_PATH));

        Intent recordIntent = mActivity.getIntent();
        // The category adapter must be set before setSpinnerItemSelectedByValue runs below,
        // because that method reads spinner.getAdapter().
        spinnerItemSelectedListener();
        if(recordIntent != null && recordIntent.hasExtra("wifiPalce")) {

            PlaceModel placeEntity = (PlaceModel) recordIntent.getSerializableExtra("wifiPalce");
            isEdit = true;
            if(placeEntity != null) {
                wifiName = placeEntity.getWifiName();
                wifiMac = placeEntity.getMac();
                mPlaceNameEdit.setText(StringUtil.parseObject2String(placeEntity.getPlaceName()));
                mContactNameEdit.setText(StringUtil.parseObject2String(placeEntity.getContact()));
                mContactPhoneEdit.setText(StringUtil.parseObject2String(placeEntity.getMobile()));
                mAddressEdit.setText(StringUtil.parseObject2String(placeEntity.getAddr()));
                mContactEmailEdit.setText(StringUtil.parseObject2String(placeEntity.getEmail()));
                mRecordEdit.setText(StringUtil.parseObject2String(placeEntity.getRemarks()));
                mPostCodeEdit.setText(StringUtil.parseObject2String(placeEntity.getZipCode()));
                // Anything other than "1", including an empty value, checks the No radio.
                if(IN_CHANGE_YES.equals(StringUtil.parseObject2String(placeEntity.getInCharge()))) {
                    mInChangeYesRadio.setChecked(true);
                }else {
                    mInChangeNoRadio.setChecked(true);
                }
                String imageUrls = placeEntity.getImgUrl();
                if(!StringUtil.isEmptyString(imageUrls)){
                    // Stored URLs are comma separated with backslashes turned into slashes, e.g.
                    // "a\b.jpg,c.jpg" gives "a/b.jpg" and "c.jpg"; each goes into both lists so
                    // the snapshot starts equal to the shared list.
                    String[] urls = imageUrls.split(",");
                    for (int org = 0; org < urls.length; org++) {
                        urls[org] = urls[org].replaceAll("\\\\", "/");
                        YiDaApplication.filePathList.add(urls[org]);
                        filePathList.add(urls[org]);
                    }
                    notifyAdapter();

                }

                if(!StringUtil.isEmptyString(placeEntity.getPlaceType())){
                    String[] placeType = placeEntity.getPlaceType().split(",");

                    // The value must have at least two parts: "A,B" selects category A and stores
                    // B, while "A" alone restores neither spinner.
                    if(placeType!= null && placeType.length >1){
                        setSpinnerItemSelectedByValue(mPlaceCategorySpinner, placeType[0]);
                        // Not applied here; the category listener selects it after it swaps in the
                        // place list for that category.
                        this.placeType = placeType[1];
                    }
                }

            }
        }else {
            wifiName = StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("wifiName"));
            wifiMac = StringUtil.parseObject2String(mActivity.getIntent().getStringExtra("wifiMac"));
        }
    }

    /**
     * Loads the category array into the first spinner and, on each selection, rebuilds the second
     * spinner from the array matched to the chosen category.
     */
    private void spinnerItemSelectedListener() {
        placeCategorys = mActivity.getResources().getStringArray(R.array.placecategory);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mActivity, R.array.placecategory,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mPlaceCategorySpinner.setAdapter(adapter);
        mPlaceCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                Spinner spinner = (Spinner) parent;
                ArrayAdapter<CharSequence> placeAdapter = null;

                String placeCategory = (String) spinner.getItemAtPosition(position);
                // The chosen text is compared with the first fourteen entries of placecategory in
                // order, each mapped to its own place array.
                if(placeCategorys[0].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.jylcs,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[1].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.ldbg,
                            android.R.layout.simple_spinner_item);

                } else if(placeCategorys[2].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.tsgyls,
                            android.R.layout.simple_spinner_item);
                }else if(placeCategorys[3].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.dnpxzx,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[4].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.ylcs,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[5].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.jtsl,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[6].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.ggjtgj,
                            android.R.layout.simple_spinner_item);
                }else if(placeCategorys[7].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.cyfw,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[8].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.jrfw,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[9].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.gwcs,
                            android.R.layout.simple_spinner_item);
                }else if(placeCategorys[10].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.ggfw,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[11].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.whfw,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[12].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.ggxx,
                            android.R.layout.simple_spinner_item);

                }else if(placeCategorys[13].equals(placeCategory)) {
                    placeAdapter = ArrayAdapter.createFromResource(mActivity, R.array.qt,
                            android.R.layout.simple_spinner_item);

                }


                placeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mPlaceSpinner.setAdapter(placeAdapter);
                // placeType is never cleared, so every category change tries it again; it only
                // takes effect when the new list contains that exact text.
                if(!StringUtil.isEmptyString(placeType)) {

                    setSpinnerItemSelectedByValue(mPlaceSpinner, placeType);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Scans the spinner's adapter from the start and selects the first item whose toString equals
     * value; with no match the selection is left as it was. The spinner must have an adapter and
     * value must not be null.
     */
    public void setSpinnerItemSelectedByValue(Spinner spinner, String value){
        SpinnerAdapter apsAdapter = spinner.getAdapter();
        int k = apsAdapter.getCount();
        for(int i=0;i<k;i++){
            if(value.equals(apsAdapter.getItem(i).toString())){
                spinner.setSelection(i,true);
                break;
            }
        }
    }
    ;
    /**
     * Checks place name, contact name and phone in that order and toasts only the first missing
     * one; it reads the fields onClick copies from the inputs just before.
     */
    private boolean checkRecordInfo() {

        boolean result = false;
        if(StringUtil.isEmptyString(placeName)) {
            Toasts.shortToast(mActivity, "您还没有输入场所名称！");
        }else if(StringUtil.isEmptyString(contactName)) {
            Toasts.shortToast(mActivity, "您还没有输入联系人姓名！");
        }else if(StringUtil.isEmptyString(contactMobile)) {
            Toasts.shortToast(mActivity, "您还没有输入联系电话！");
        }
        else {
            result = true;
        }
        return result;
    }

    /**
     * Edit mode only: stored images may be remote URLs with no file in the image directory, so
     * each path is loaded through Glide, center-cropped to 768 by 1024, and written back as a new
     * timestamp-named JPEG there for zipImageFiles to pick up.
     */
    private void saveBitmapToCard() {
        new ProgressDialogHandle() {

            @Override
            public void updateUI() {
                zipImageFiles();
            }

            @Override
            public void handleData() throws Exception {
                int size = YiDaApplication.filePathList.size();
                Bitmap bit = null;
                for(int org = 0;org < size;org++) {
                    // get() blocks until Glide has decoded the bitmap.
                    bit = Glide.with(YiDaApplication.getAppInstance()).load(YiDaApplication.filePathList.get(org)).asBitmap().centerCrop().into(768, 1024).get();
                    if(!YiDaApplication.filePathList.get(org).startsWith("http://")) {
                        FileUtil.deleteFile(YiDaApplication.filePathList.get(org));
                    }
                    FileUtil.saveDiaryPhoto(bit, AppConstant.IMAGE_FILE_BASE_PATH +  String.valueOf(System.currentTimeMillis()) + ".jpg");
                }
            }
        }.show();
    }
    /**
     * Packs the image directory into IMAGE_NAME_ZIP, or with no photos marks success without
     * creating an archive, then hands over to the upload or restores the save button on failure.
     */
    private void zipImageFiles() {
        new ProgressDialogHandle() {
            @Override
            public void updateUI() {
                // On failure the progress dialog is closed and the save button re-enabled here, as
                // the upload step that would otherwise do it never runs.
                if (isSuccess) {
                    upLoadWifiPlaceInfo();
                } else {
                    dissmissProgress();
                    getRightBtn().setEnabled(true);
                    Toasts.shortToast(mActivity.getString(R.string.record_fail));
                }
            }
            @Override
            public void handleData() throws Exception {
                if( YiDaApplication.filePathList.size() == 0) {
                    isSuccess = true;
                }else {

                    StringBuffer filePath = new StringBuffer();
                    filePath.append(AppConstant.IMAGE_FILE_BASE_PATH);
                    filePath.append(AppConstant.IMAGE_NAME_ZIP);
                    // The old archive is deleted before the directory is listed, otherwise it
                    // would be zipped into the new one.
                    FileUtil.deleteFile(filePath.toString());
                    // 压缩文件
                    Collection<File> resFileList = new ArrayList<File>();
                    File[] files = new File(AppConstant.IMAGE_FILE_BASE_PATH).listFiles();
                    for(int i=0;i< files.length;i++){
                        // Zero-length files are left out, e.g. the empty file prepared for a
                        // camera launch that was cancelled.
                        if(files[i].length() > 0) {
                            resFileList.add(files[i]);
                        }
                    }
                    try {
                        ZipUtils.zipFiles(resFileList, FileUtil.getEmptyFile(filePath.toString()));
                        filePath.setLength(0);
                        isSuccess = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        isSuccess = false;
                    }
                }
            }
        }.show();
    }

    /**
     * Sends the form and the image archive to saveOrUpdatePlaceInfo and treats the call as
     * successful only when the decrypted reply has status "SUCCESS".
     */
    private void upLoadWifiPlaceInfo() {
        // Cleared because zipImageFiles left it true; any exception or other status keeps it
        // false.
        isSuccess = false;
        new ProgressDialogHandle() {

            @Override
            public void updateUI() {
                dissmissProgress();
                getRightBtn().setEnabled(true);
                if (isSuccess) {

                    if(isEdit) {
                        // Only edited records reply RESULT_OK to the caller; new ones just finish.
                        mActivity.setResult(Activity.RESULT_OK, new Intent());
                    }
                    mActivity.finish();
                    Toasts.shortToast(mActivity.getString(R.string.record_success));
                } else {
                    Toasts.shortToast(mActivity.getString(R.string.record_fail));
                }
            }

            @Override
            public void handleData() throws Exception, JSONException, IOException {
                WifiPlaceModel wifiPlace = new WifiPlaceModel();
                if(isEdit) {
                    // Edits send "1" only when the photo list differs from the one loaded, new
                    // records always send "1".
                    wifiPlace.setIsUpdate(checkImagesChange()?IN_CHANGE_YES:IN_CHANGE_NO);
                }else {
                    wifiPlace.setIsUpdate(IN_CHANGE_YES);
                }
                wifiPlace.setMacAddress(wifiMac);
                wifiPlace.setWifiName(wifiName);
                wifiPlace.setPlaceName(StringUtil.parseObject2String(mPlaceNameEdit.getText().toString()));
                // Joined as "category,place", the same form initData splits, e.g. "A" and "B" give
                // "A,B".
                wifiPlace.setPlaceType(mPlaceCategorySpinner.getSelectedItem().toString() + "," + mPlaceSpinner.getSelectedItem().toString());
                wifiPlace.setContact(StringUtil.parseObject2String(mContactNameEdit.getText().toString()));
                wifiPlace.setMobile(StringUtil.parseObject2String(mContactPhoneEdit.getText().toString()));
                wifiPlace.setEmail(StringUtil.parseObject2String(mContactEmailEdit.getText().toString()));
                wifiPlace.setAddr(StringUtil.parseObject2String(mAddressEdit.getText().toString()));
                wifiPlace.setArea("");
                wifiPlace.setZipCode(StringUtil.parseObject2String(mPostCodeEdit.getText().toString()));
                wifiPlace.setInCharge(mInChangeYesRadio.isChecked() ? IN_CHANGE_YES : IN_CHANGE_NO);
                wifiPlace.setRemarks(StringUtil.parseObject2String(mRecordEdit.getText().toString()));
                wifiPlace.setCreateTime(DateUtil.format(new Date()));//创建时间
                String data = Utils.entityToJsonString(wifiPlace);
                try {
                    // The JSON text is passed through StringUtil.toSec and posted together with
                    // the zip file path used by zipImageFiles.
                    String recordResult = FileUtil.uploadSubmit(WebServiceConstant.getIsecBaseMethordStr("saveOrUpdatePlaceInfo"), StringUtil.toSec(data), new File(AppConstant.IMAGE_FILE_BASE_PATH + AppConstant.IMAGE_NAME_ZIP));;
                    JSONObject jsonObject = null;
                    // The reply's "data" field is decrypted with DesUtil and parsed as a second
                    // JSON object that holds status.
                    recordResult = DesUtil.decrypt(StringUtil.parseJson2String(new JSONObject(recordResult), "data"));
                    jsonObject = new JSONObject(recordResult);
                    String status= StringUtil.parseJson2String(jsonObject, "status");
                    if("SUCCESS".equals(status)){
                        isSuccess = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
            }
        }.show();
    }

    /**
     * Returns false only when both lists have the same size and equal entries at every position:
     * [a,b] against [a,b] gives false, while [a,b] against [b] or [b,a] gives true. Null entries
     * compare as what parseObject2String makes of them.
     */
    private boolean checkImagesChange() {
        boolean result = true;
        if(filePathList.size() == YiDaApplication.filePathList.size()) {
            int size = filePathList.size();
            for(int org = 0; org < size; org++ ) {
                if(!StringUtil.parseObject2String(filePathList.get(org)).equals(StringUtil.parseObject2String(YiDaApplication.filePathList.get(org)))) {
                    return result;
                }
            }
            result = false;
        }

        return result;
    }

    /**
     * Creates and attaches the adapter on first use; later calls only notify it of changes.
     */
    protected void notifyAdapter() {
        if (mGridAdapter == null) {
            mGridAdapter = new ImagesAdapter(mActivity);
            mScrollGridview.setAdapter(mGridAdapter);
        } else {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A position equal to the list size, one past the last image, opens the camera; any other
     * position opens PreviewImgActivity for that image.
     */
    public void onItemClick(int position) {

        if (position == YiDaApplication.filePathList.size()) {
            // 拍照
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            StringBuffer filePath = new StringBuffer();
            filePath.append(AppConstant.IMAGE_FILE_BASE_PATH);
            // The timestamp makes each photo name new, so earlier shots in the directory are kept.
            filePath.append(String.valueOf(System.currentTimeMillis()));
            filePath.append(".jpg");
            currentFilePath = filePath.toString();

            // EXTRA_OUTPUT is set only when FileUtil.hasSdcard() reports storage; the path is
            // stored in currentFilePath either way.
            if(FileUtil.hasSdcard()) {
                openCameraIntent.putExtra
                        (MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(FileUtil.getEmptyFile(currentFilePath)));
            }


            mActivity.startActivityForResult(openCameraIntent, TAKE_PICTURE);
            filePath.setLength(0);
        }  else {
            Intent intent = new Intent(mActivity,
                    PreviewImgActivity.class);
            intent.putExtra("position", position);
            mActivity.startActivity(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // The list is capped at four photos, and a cancelled capture adds nothing.
                if (YiDaApplication.filePathList.size() < 4
                        && resultCode == Activity.RESULT_OK) {
                    YiDaApplication.filePathList.add(currentFilePath);
                    notifyAdapter();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Save click: copies the three required fields, validates them, then starts the save chain,
     * which begins with saveBitmapToCard in edit mode and with zipImageFiles otherwise.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.right_view:
                contactName = mContactNameEdit.getText().toString();
                contactMobile = mContactPhoneEdit.getText().toString();
                placeName = mPlaceNameEdit.getText().toString();

                if (checkRecordInfo()) {
                    showProgress();
                    if(isEdit) {
                        saveBitmapToCard();
                    }else {
                        zipImageFiles();
                    }
                    // Disabled to stop repeat submissions while the chain runs; the failure branch
                    // of zipImageFiles and the upload's updateUI enable it again.
                    getRightBtn().setEnabled(false);
                }
                break;
        }
    }
}
