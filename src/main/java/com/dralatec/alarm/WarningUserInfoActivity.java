/*
 * Loads one warning record's person details from the "userDetail" service as protobuf, copies them
 * into the data-bound WarningUserInfo model and passes the region, police-station and
 * attention-type lists to WarningUserInfoPresenter. Saving reads the same model back, checks the
 * required fields, and posts it to "userEdit" together with the region and police selections that
 * the presenter keeps in its package-private fields. The model and presenter are shared through
 * the binding, so edits made in the layout reach the save request directly. The presenter's
 * pop-ups are built only after a successful load.
 */
package com.dralatec.alarm;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garbeto.proto.WarningProto;
import com.dralatec.R;
import com.dralatec.WebServiceConstant;
import com.dralatec.databinding.ActivityWarningUserinfoBinding;
import com.dralatec.model.DefaultCommonRequest;
import com.dralatec.model.WarningUserInfo;
import com.dralatec.net.HttpProtoHelper;
import com.dralatec.util.StringUtil;
import com.quateno.superutil.ToastUtils;

public class WarningUserInfoActivity extends AppCompatActivity {

    /**
     * Created once in onCreate. The presenter and both network callbacks all work on this same
     * binding.
     */
    ActivityWarningUserinfoBinding binding;
    WarningUserInfoPresenter presenter;
    /**
     * Taken from the launching intent's "recordId" extra. It is the only key sent to the detail
     * service.
     */
    String recordId;
    WarningUserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created, because the presenter's
        // constructor configures the certificate-number field through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_warning_userinfo);
        presenter = new WarningUserInfoPresenter(binding);
        userInfo = new WarningUserInfo();

        binding.setPresenter(presenter);
        // The model is bound empty and filled later in the detail callback. The layout therefore
        // shows blanks until the response is parsed.
        binding.setModel(userInfo);

        recordId = getIntent().getStringExtra("recordId");

        // The request starts at once. The form stays hidden until it answers.
        getUserInfo();
    }

    /**
     * Fetches the record's details. On success it fills the model, selects the radio buttons, and
     * builds the presenter's pop-ups and attention-type boxes. On failure the content stays
     * hidden, so the screen shows only a toast.
     */
    private void getUserInfo() {
        //加载完成前隐藏内容
        binding.svWarningUserinfoContent.setVisibility(View.GONE);
        // The request carries the shared common header plus the record id from the intent.
        WarningProto.EarlyWarningUserInfoRequest request = WarningProto.EarlyWarningUserInfoRequest.newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setRecordId(StringUtil.parseObject2String(recordId))
                .build();
        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("userDetail").params(request.toByteArray()).execute(new HttpProtoHelper.HandleResult() {
            @Override
            public void onBeforeRequest() {
                binding.rlWarningProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, byte[] body) {
                // The content is made visible before parsing. A body that cannot be parsed
                // therefore shows an empty or partly filled form together with the reload toast.
                binding.rlWarningProgress.setVisibility(View.GONE);
                binding.svWarningUserinfoContent.setVisibility(View.VISIBLE);
                try {

                    WarningProto.EarlyWarningUserInfoUpdateResponse response = WarningProto.EarlyWarningUserInfoUpdateResponse.parseFrom(body);
                    WarningProto.EarlyWarningUserInfo userInfoRes = response.getUserInfo();

                    // Each scalar field is copied one by one into the bound model, so the layout
                    // shows it without any manual view updates.
                    userInfo.setImsi(userInfoRes.getImsi());
                    userInfo.setCertificateNum(userInfoRes.getCertificateNum());
                    userInfo.setName(userInfoRes.getName());
                    userInfo.setHomePhone(userInfoRes.getHomePhone());
                    userInfo.setHomeAddress(userInfoRes.getHomeAddress());
                    userInfo.setPhone(userInfoRes.getPhone());

                    userInfo.setRemarks(userInfoRes.getRemarks());
                    userInfo.setSex(userInfoRes.getSex());
                    userInfo.setPopulationType(userInfoRes.getPopulationType());
                    userInfo.setAttentionSituation(userInfoRes.getAttentionSituation());

                    userInfo.setRoomNo(userInfoRes.getRoom());
                    userInfo.setNuildingNo(userInfoRes.getBuilding());
                    userInfo.setUnitNo(userInfoRes.getUnit());

                    //根据数据选中各单选按钮
                    presenter.setRgCheck();

                    // Must run before any show...PopWindow call, because those methods use the
                    // pop-ups created here.
                    presenter.initPopWindow(response.getProvincelInfoList(), response.getPoliceInfoList());

                    presenter.initAttentionTypeRadioBtn(response.getWarningInfoList());

                    // Each selected region or police message is stored twice. Its name goes into
                    // the model for display, and the whole message goes into the presenter, so
                    // that saving sends it back unchanged unless the user picks another.
                    if (userInfoRes.getNativePlace() != null) {
                        userInfo.setNativePlace(userInfoRes.getNativePlace().getName());
                        presenter.mNativePlace = userInfoRes.getNativePlace();
                    }
                    if (userInfoRes.getPoliceStation() != null) {
                        userInfo.setPoliceStation(userInfoRes.getPoliceStation().getPoliceName());
                        presenter.mPoliceStation = userInfoRes.getPoliceStation();
                    }
                    if (userInfoRes.getProvincelInfo() != null) {
                        userInfo.setProvincel(userInfoRes.getProvincelInfo().getName());

                        presenter.mSheng = userInfoRes.getProvincelInfo();
                    }
                    if (userInfoRes.getMunicipalityInfo() != null) {
                        userInfo.setMunicipality(userInfoRes.getMunicipalityInfo().getName());

                        presenter.mShi = userInfoRes.getMunicipalityInfo();
                    }
                    if (userInfoRes.getCountyInfo() != null) {
                        userInfo.setCounty(userInfoRes.getCountyInfo().getName());

                        presenter.mXian = userInfoRes.getCountyInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(R.string.fail_need_reload);
                }

            }

            @Override
            public void onFailure() {
                binding.rlWarningProgress.setVisibility(View.GONE);
                ToastUtils.showShortToast(R.string.fail_need_reload);
            }
        });
    }

    /**
     * Called from the presenter's updateUserInfo. It validates the bound model, builds an update
     * message from the model and the presenter's selections, and closes the screen after the
     * service answers.
     */
    public void updateUserInfo() {
        WarningUserInfo userInfo = binding.getModel();

        //判断必填项信息是否填写
        //IMSI号
        if (StringUtil.isEmptyString(userInfo.getImsi())) {
            ToastUtils.showShortToast("IMSI号不能为空");
            return;
        }
        //是否关注
        if (userInfo.getAttentionSituation() == -1) {
            ToastUtils.showShortToast("请选择是否关注");
            return;
        }


        // Scalar fields come from the bound model. Attention type and the region/police messages
        // come from the presenter, because the model holds only their display names.
        WarningProto.EarlyWarningUserInfo userInfoModel = WarningProto.EarlyWarningUserInfo.newBuilder()
                .setImsi(userInfo.getImsi())
                .setCertificateNum(userInfo.getCertificateNum())
                .setName(userInfo.getName())
                .setHomePhone(userInfo.getHomePhone())
                .setPhone(userInfo.getPhone())
                .setRemarks(userInfo.getRemarks())
                .setSex(userInfo.getSex())
                .setPopulationType(userInfo.getPopulationType())
                .setAttentionSituation(userInfo.getAttentionSituation())
                .setAttentionType(presenter.getAttentionType())
                .setHomeAddress(userInfo.getHomeAddress())
                .setRoom(userInfo.getRoomNo())
                .setBuilding(userInfo.getNuildingNo())
                .setUnit(userInfo.getUnitNo())
                .setNativePlace(presenter.mNativePlace != null ? presenter.mNativePlace : WarningProto.ProvincelInfo.newBuilder().build())
                .setPoliceStation(presenter.mPoliceStation != null ? presenter.mPoliceStation : WarningProto.PoliceInfo.newBuilder().build())
                .setProvincelInfo(presenter.mSheng != null ? presenter.mSheng : WarningProto.ProvincelInfo.newBuilder().build())
                .setMunicipalityInfo(presenter.mShi != null ? presenter.mShi : WarningProto.MunicipalityInfo.newBuilder().build())
                .setCountyInfo(presenter.mXian != null ? presenter.mXian : WarningProto.CountyInfo.newBuilder().build())
                .build();


        // The update sends no record id, only the common header and the user info built above.
        WarningProto.EarlyWarningUserInfoUpdateRequest request = WarningProto.EarlyWarningUserInfoUpdateRequest.newBuilder()
                .setCommonRequest(DefaultCommonRequest.get())
                .setUserInfo(userInfoModel)
                .build();
        HttpProtoHelper.take().url(WebServiceConstant.getIsecNewPathMethordStr())
                .service("userEdit").params(request.toByteArray()).execute(new HttpProtoHelper.HandleResult() {
            @Override
            public void onBeforeRequest() {
                binding.rlWarningProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, byte[] body) {
                binding.rlWarningProgress.setVisibility(View.GONE);
                ToastUtils.showShortToast("修改成功");
                finish();
            }

            @Override
            public void onFailure() {
                binding.rlWarningProgress.setVisibility(View.GONE);
                ToastUtils.showShortToast(R.string.fail_need_reload);
            }
        });
    }

}
