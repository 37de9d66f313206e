/*
 * Drives the editable widgets of the warning-user screen. It restricts certificate-number input,
 * builds the dropdown pop-ups for native place, province, city, county and police station, adds
 * one check box per attention type, and maps radio-button ids to and from the model's sex,
 * population-type and attention-situation codes. Province, city and county form a cascade: picking
 * a province clears the city and county, and picking a city clears the county. The city and county
 * lists are loaded from the current selection each time their pop-up opens. The selected protobuf
 * messages sit in package-private fields that the activity reads when saving.
 */
package com.dralatec.alarm;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garbeto.proto.WarningProto;
import com.dralatec.BasePresenter;
import com.dralatec.R;
import com.dralatec.databinding.ActivityWarningUserinfoBinding;
import com.dralatec.util.StringUtil;
import com.dralatec.widget.SpinerPopWindow;
import com.quateno.library.baseres.util.CompatUtil;

import java.util.List;

public class WarningUserInfoPresenter extends BasePresenter<ActivityWarningUserinfoBinding> {


    private SpinerPopWindow mSpwNativePlace;
    private SpinerPopWindow mSpwSheng;
    private SpinerPopWindow mSpwShi;
    private SpinerPopWindow mSpwXian;
    private SpinerPopWindow mSpwPoliceStation;
    /**
     * Full province list from the detail response. Each entry carries its own city list, which
     * showShi looks up by code.
     */
    private List<WarningProto.ProvincelInfo> mCityInfoList;
    /**
     * City list of the currently selected province. It is replaced each time showShi finds a match
     * and read by the city pop-up's click handler and by showXian.
     */
    private List<WarningProto.MunicipalityInfo> shiInfoList;
    private List<WarningProto.CountyInfo> xianInfoList;
    /**
     * Current selections, read directly by the activity when it builds the update request. They
     * are null until set from the response or by a pop-up click.
     */
    WarningProto.ProvincelInfo mNativePlace;
    WarningProto.PoliceInfo mPoliceStation;
    WarningProto.ProvincelInfo mSheng;
    WarningProto.MunicipalityInfo mShi;
    WarningProto.CountyInfo mXian;
    private List<WarningProto.WarningInfo> attentionTypeList;

    /**
     * Only the certificate-number field is set up here. The pop-ups and check boxes wait for the
     * data that the activity passes in after loading.
     */
    WarningUserInfoPresenter(ActivityWarningUserinfoBinding binding) {
        super(binding);

        initCertificateNumInputType();
    }

    private void initCertificateNumInputType() {
        mBinding.etWarningUserCertificateNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at 18 characters.
        mBinding.etWarningUserCertificateNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        //证件号只允许输入数字和X
        final char[] limit = {'0', '1','2','3','4','5','6','7','8','9', 'X','x'};
        // DigitsKeyListener accepts only the characters returned by getAcceptedChars, so digits
        // and X or x are the only characters that can be typed.
        mBinding.etWarningUserCertificateNum.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return limit;
            }

            // Reports a text input type, which replaces the numeric type set above. A number-only
            // keyboard could not offer the X character.
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
    }

    /**
     * Builds every pop-up once per load. Native place and province share cityInfoList. The police
     * pop-up exists only when policeInfoList is not null. The city and county pop-ups get their
     * data later, in showShi and showXian.
     */
    void initPopWindow(List<WarningProto.ProvincelInfo> cityInfoList, List<WarningProto.PoliceInfo> policeInfoList) {
        mCityInfoList = cityInfoList;
        //籍贯
        mSpwNativePlace = new SpinerPopWindow(mContext, (parent, view, position, id) -> {
            mSpwNativePlace.dismiss();
            mBinding.tvWarningNativePlace.setText(cityInfoList.get(position).getName());
            mNativePlace = cityInfoList.get(position);
        }) {
            @Override
            public void convertItem(TextView tv, Object obj) {
                tv.setText(((WarningProto.ProvincelInfo) obj).getName());
            }
        };
        mSpwNativePlace.setDataList(cityInfoList);
        //省
        mSpwSheng = new SpinerPopWindow(mContext, (parent, view, position, id) -> {
            mSpwSheng.dismiss();
            mBinding.tvWarningSheng.setText(cityInfoList.get(position).getName());
            mSheng = cityInfoList.get(position);
            //置空市、区
            mBinding.tvWarningShi.setText("");
            mBinding.tvWarningXian.setText("");
            mShi = null;
            mXian = null;
        }) {
            @Override
            public void convertItem(TextView tv, Object obj) {
                tv.setText(((WarningProto.ProvincelInfo) obj).getName());
            }
        };
        mSpwSheng.setDataList(cityInfoList);
        //派出所
        if (policeInfoList != null) {
            mSpwPoliceStation = new SpinerPopWindow(mContext, (parent, view, position, id) -> {
                mSpwPoliceStation.dismiss();
                mBinding.tvWarningPoliceStation.setText(policeInfoList.get(position).getPoliceName());
                mPoliceStation = policeInfoList.get(position);
            }) {
                @Override
                public void convertItem(TextView tv, Object obj) {
                    tv.setText(((WarningProto.PoliceInfo) obj).getPoliceName());
                }
            };
            mSpwPoliceStation.setDataList(policeInfoList);
        }
        //市
        mSpwShi = new SpinerPopWindow(mContext, (parent, view, position, id) -> {
            mSpwShi.dismiss();
            mBinding.tvWarningShi.setText(shiInfoList.get(position).getName());
            mShi = shiInfoList.get(position);
            //置空区
            mBinding.tvWarningXian.setText("");
            mXian = null;
        }) {
            @Override
            public void convertItem(TextView tv, Object obj) {
                tv.setText(((WarningProto.MunicipalityInfo) obj).getName());
            }
        };
        //县
        mSpwXian = new SpinerPopWindow(mContext, (parent, view, position, id) -> {
            mSpwXian.dismiss();
            mBinding.tvWarningXian.setText(xianInfoList.get(position).getName());
            mXian = xianInfoList.get(position);
        }) {
            @Override
            public void convertItem(TextView tv, Object obj) {
                tv.setText(((WarningProto.CountyInfo) obj).getName());
            }
        };
    }

    /**
     * Adds one CheckBox to glAttentionType for each attention type, in list order. Each box is
     * tagged with its warning code, which is how getAttentionType finds it again.
     */
    void initAttentionTypeRadioBtn(List<WarningProto.WarningInfo> warningTypeList) {
        attentionTypeList = warningTypeList;
        ///关注类型
        if (warningTypeList != null) {
            for (int i = 0; i < warningTypeList.size(); i++) {
                CheckBox rb = new CheckBox(mContext);
                rb.setText(warningTypeList.get(i).getWarningName());
                rb.setTextColor(CompatUtil.getColor(mContext, R.color.color_light_content_text));
                // The server marks a type as pre-selected with the string "1". Any other value
                // leaves the box unchecked.
                rb.setChecked("1".equals(warningTypeList.get(i).getSelectType()));
                rb.setTag(warningTypeList.get(i).getWarningCode());
                mBinding.glAttentionType.addView(rb);
            }
        }
    }

    /**
     * 返回所有选中的关注类型编码，以逗号分隔
     */
    String getAttentionType() {
        // Situations 1 and 4 hide the attention-type boxes, so no type is sent for them even if
        // boxes are still checked.
        if (mBinding.getModel().getAttentionSituation() == 1 || mBinding.getModel().getAttentionSituation() == 4) {
            return "";
        }
        StringBuilder warn = new StringBuilder();
        if (attentionTypeList != null) {
            // Relies on the grid holding exactly the boxes added by initAttentionTypeRadioBtn, one
            // per attentionTypeList entry. Index i selects the entry, and its code is used as the
            // tag to find the box.
            for (int i = 0; i < mBinding.glAttentionType.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) mBinding.glAttentionType.findViewWithTag(attentionTypeList.get(i).getWarningCode());
                if (checkBox.isChecked()) {
                    warn.append(attentionTypeList.get(i).getWarningCode()).append(",");
                }
            }
        }
        // Drops the trailing comma. For example, with codes "A" and "C" checked, warn is "A,C,"
        // and the result is "A,C". With nothing checked it returns "".
        return warn.toString().length() > 0 ? warn.toString().substring(0, warn.length() - 1) : "";
    }

    /**
     * Matches the pop-up width to the text view and shows it just below it, offset by 1 and 2
     * pixels. The other show methods follow the same pattern.
     */
    public void showNativePlacePopWindow() {
        mSpwNativePlace.setWidth(mBinding.tvWarningNativePlace.getWidth());
        mSpwNativePlace.showAsDropDown(mBinding.tvWarningNativePlace, 1, 2);
    }

    /**
     * Does nothing when the response had no police list, because no pop-up was built in that case.
     */
    public void showPoliceStationPopWindow() {
        if (mSpwPoliceStation == null)
            return;
        mSpwPoliceStation.setWidth(mBinding.tvWarningPoliceStation.getWidth());
        mSpwPoliceStation.showAsDropDown(mBinding.tvWarningPoliceStation, 1, 2);
    }

    public void showSheng() {
        mSpwSheng.setWidth(mBinding.tvWarningSheng.getWidth());
        mSpwSheng.showAsDropDown(mBinding.tvWarningSheng, 1, 2);
    }

    /**
     * Opens the city list only when a province with a non-empty code is selected. It loads that
     * province's cities by matching codes in the full province list.
     */
    public void showShi() {
        if (mCityInfoList == null || mSheng == null || StringUtil.isEmptyString(mSheng.getCode()))
            return;
        //是否已经选择省
        String shengCode = mSheng.getCode();
        // If no province code matches, the city pop-up keeps whatever list it was given on an
        // earlier call.
        for (int j = 0; j < mCityInfoList.size(); j++) {
            if (shengCode.equals(mCityInfoList.get(j).getCode())) {
                shiInfoList = mCityInfoList.get(j).getMunicipalityInfoList();
                mSpwShi.setDataList(shiInfoList);
                break;
            }
        }
        mSpwShi.setWidth(mBinding.tvWarningShi.getWidth());
        mSpwShi.showAsDropDown(mBinding.tvWarningShi, 1, 2);
    }

    /**
     * Same as showShi, one level down. It needs a selected city with a code, and looks up that
     * city's counties in the current city list.
     */
    public void showXian() {
        if (shiInfoList == null || mShi == null || StringUtil.isEmptyString(mShi.getCode()))
            return;
        String mShiCode = mShi.getCode();
        for (int j = 0; j < shiInfoList.size(); j++) {
            if (mShiCode.equals(shiInfoList.get(j).getCode())) {
                xianInfoList = shiInfoList.get(j).getCountyInfoList();
                mSpwXian.setDataList(xianInfoList);
                break;
            }
        }
        mSpwXian.setWidth(mBinding.tvWarningXian.getWidth());
        mSpwXian.showAsDropDown(mBinding.tvWarningXian, 1, 2);
    }

    /**
     * Both actions cast the presenter's context to WarningUserInfoActivity, so this presenter
     * works only when it was created with that activity.
     */
    public void back() {
        ((WarningUserInfoActivity) mContext).finish();
    }

    public void updateUserInfo() {
        ((WarningUserInfoActivity) mContext).updateUserInfo();
    }

    /**
     * Called after the model is filled from the response. It checks the radio buttons that match
     * the loaded codes, and the attention situation also sets whether the type boxes are visible.
     */
    protected void setRgCheck() {
        mBinding.rgWarningSex.check(getSexCheckedBtnId());
        mBinding.rgPopulationType.check(getPopulationTypeCheckedBtnId());
        mBinding.rgAttentionSituation.check(getAttentionSituationCheckedBtnId());
    }

    /**
     * Maps the sex string "1" to man, "0" to woman and "" to unknown. Any other string leaves the
     * id at 0.
     */
    private int getSexCheckedBtnId() {
        int id = 0;
        String sex = mBinding.getModel().getSex();
        switch (sex) {
            case "1":
                id = R.id.rb_warning_man;
                break;
            case "0":
                id = R.id.rb_warning_woman;
                break;
            case "":
                id = R.id.rb_warning_unknown;
                break;
        }
        return id;
    }

    /**
     * The reverse of getSexCheckedBtnId. An unknown button id leaves the model unchanged.
     */
    public void setSex(int checkedId) {
        switch (checkedId) {
            case R.id.rb_warning_man:
                mBinding.getModel().setSex("1");
                break;
            case R.id.rb_warning_woman:
                mBinding.getModel().setSex("0");
                break;
            case R.id.rb_warning_unknown:
                mBinding.getModel().setSex("");
                break;
            default:
                break;
        }
    }

    /**
     * Maps codes 1 to 5 to the five population-type buttons. Any other code, or a missing model,
     * gives 0.
     */
    private int getPopulationTypeCheckedBtnId() {
        int id = 0;
        int populationType = mBinding.getModel() != null ? mBinding.getModel().getPopulationType() : 0;
        switch (populationType) {
            case 1:
                id = R.id.rb_population_type_one;
                break;
            case 2:
                id = R.id.rb_population_type_two;
                break;
            case 3:
                id = R.id.rb_population_type_three;
                break;
            case 4:
                id = R.id.rb_population_type_four;
                break;
            case 5:
                id = R.id.rb_population_type_five;
                break;
        }
        return id;
    }

    public void setPopulationType(int checkedId) {
        switch (checkedId) {
            case R.id.rb_population_type_one:
                mBinding.getModel().setPopulationType(1);
                break;
            case R.id.rb_population_type_two:
                mBinding.getModel().setPopulationType(2);
                break;
            case R.id.rb_population_type_three:
                mBinding.getModel().setPopulationType(3);
                break;
            case R.id.rb_population_type_four:
                mBinding.getModel().setPopulationType(4);
                break;
            case R.id.rb_population_type_five:
                mBinding.getModel().setPopulationType(5);
                break;
            default:
                break;
        }
    }

    /**
     * Defaults to 1 instead of 0 when no case matches. Only codes 1 to 4 change visibility here,
     * so for other codes the type boxes keep their current visibility.
     */
    private int getAttentionSituationCheckedBtnId() {
        int id = 1;
        int attentionSituation = mBinding.getModel() != null ? mBinding.getModel().getAttentionSituation() : 1;
        switch (attentionSituation) {
            case 1:
                // Codes 1 and 4 hide the attention-type label and grid. Codes 2 and 3 show them,
                // matching the codes that getAttentionType treats as having no type.
                hideOrShowAttentionType(false);
                id = R.id.rb_warning_attention_one;
                break;
            case 2:
                hideOrShowAttentionType(true);
                id = R.id.rb_warning_attention_two;
                break;
            case 3:
                hideOrShowAttentionType(true);
                id = R.id.rb_warning_attention_three;
                break;
            case 4:
                hideOrShowAttentionType(false);
                id = R.id.rb_warning_attention_four;
                break;
        }
        return id;
    }

    /**
     * Reacts to the user's choice in the attention-situation group. It stores codes 1 to 4 in the
     * model and shows or hides the type boxes with the same rule as on load.
     */
    public void setAttentionSituation(int checkedId) {
        switch (checkedId) {
            case R.id.rb_warning_attention_one:
                mBinding.getModel().setAttentionSituation(1);
                hideOrShowAttentionType(false);
                break;
            case R.id.rb_warning_attention_two:
                mBinding.getModel().setAttentionSituation(2);
                hideOrShowAttentionType(true);
                break;
            case R.id.rb_warning_attention_three:
                mBinding.getModel().setAttentionSituation(3);
                hideOrShowAttentionType(true);
                break;
            case R.id.rb_warning_attention_four:
                mBinding.getModel().setAttentionSituation(4);
                hideOrShowAttentionType(false);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the label and the check-box grid together, using GONE instead of INVISIBLE, so the
     * hidden section takes no layout space.
     */
    private void hideOrShowAttentionType(boolean show) {
        if (show) {
            mBinding.tvAttentionTypeLable.setVisibility(View.VISIBLE);
            mBinding.glAttentionType.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAttentionTypeLable.setVisibility(View.GONE);
            mBinding.glAttentionType.setVisibility(View.GONE);
        }
    }
}
