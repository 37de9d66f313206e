/*
 * Binds the warning user-info screen's views to a WarningUserInfo model and a
 * WarningUserInfoPresenter. Fifteen model fields are pushed into text views, and edits in those
 * views are copied back into the model through one InverseBindingListener per view. Clicks and
 * radio-group changes pass through numbered callback objects into two dispatcher methods, which
 * forward them to the presenter as it is at the moment of the event. mModel, mPresenter and a set
 * of dirty-flag bits are shared state, guarded by synchronized(this). Setters and onChangeModel
 * set bits and request a rebind; executeBindings takes and clears the bits, rewriting text when
 * the model or full-invalidate bit is set and wiring listeners only on a full invalidate.
 */
package com.dralatec.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.alarm.WarningUserInfoPresenter;
import com.dralatec.model.WarningUserInfo;

/**
 * Implementing both callback Listener interfaces lets each callback object hold just this instance
 * and an integer id, so every click or checked change comes back into the two _internalCallback
 * methods below, which switch on that id.
 */
public class ActivityWarningUserinfoBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnCheckedChangeListener.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve and passes null
     * through.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; all of them sit in slots 21 to 39, after the 21 slots (0 to 20) used by views that
     * carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the toolbar's id is mapped to slot 21, so the constructor reads it back as
        // bindings[21]; changing a slot number here without changing the matching index in the
        // constructor would cast the wrong view.
        sViewsWithIds.put(R.id.tb_warning_user_info_title, 21);
        sViewsWithIds.put(R.id.sv_warning_userinfo_content, 22);
        sViewsWithIds.put(R.id.rb_warning_woman, 23);
        sViewsWithIds.put(R.id.rb_warning_man, 24);
        sViewsWithIds.put(R.id.rb_warning_unknown, 25);
        sViewsWithIds.put(R.id.rb_population_type_one, 26);
        sViewsWithIds.put(R.id.rb_population_type_two, 27);
        sViewsWithIds.put(R.id.rb_population_type_three, 28);
        sViewsWithIds.put(R.id.rb_population_type_four, 29);
        sViewsWithIds.put(R.id.rb_population_type_five, 30);
        sViewsWithIds.put(R.id.rb_warning_attention_one, 31);
        sViewsWithIds.put(R.id.rb_warning_attention_two, 32);
        sViewsWithIds.put(R.id.rb_warning_attention_three, 33);
        sViewsWithIds.put(R.id.rb_warning_attention_four, 34);
        sViewsWithIds.put(R.id.tv_attention_type_lable, 35);
        sViewsWithIds.put(R.id.gl_attention_type, 36);
        sViewsWithIds.put(R.id.rl_warning_progress, 37);
        sViewsWithIds.put(R.id.progressBar, 38);
        sViewsWithIds.put(R.id.tv_progressMsg, 39);
    }
    // views
    @NonNull
    public final EditText editText;
    /**
     * Public view fields let the hosting screen reach each view directly; the ones later passed to
     * setTag(null) are the ones the bindings write to or listen on.
     */
    @NonNull
    public final EditText etWarningHomeAddress;
    @NonNull
    public final EditText etWarningHomePhone;
    @NonNull
    public final EditText etWarningImsi;
    @NonNull
    public final EditText etWarningRemarks;
    @NonNull
    public final EditText etWarningUserCertificateNum;
    @NonNull
    public final EditText etWarningUserName;
    @NonNull
    public final EditText etWarningUserPhone;
    @NonNull
    public final GridLayout glAttentionType;
    /**
     * The views named mboundViewN have binding expressions but no public name, so they are kept
     * private and reached only through their slot number N in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final EditText mboundView13;
    @NonNull
    private final EditText mboundView15;
    @NonNull
    private final Button mboundView20;
    /**
     * Views filled from sViewsWithIds, such as this progress bar, are exposed for the caller but
     * never touched by executeBindings.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioButton rbPopulationTypeFive;
    @NonNull
    public final RadioButton rbPopulationTypeFour;
    @NonNull
    public final RadioButton rbPopulationTypeOne;
    @NonNull
    public final RadioButton rbPopulationTypeThree;
    @NonNull
    public final RadioButton rbPopulationTypeTwo;
    @NonNull
    public final RadioButton rbWarningAttentionFour;
    @NonNull
    public final RadioButton rbWarningAttentionOne;
    @NonNull
    public final RadioButton rbWarningAttentionThree;
    @NonNull
    public final RadioButton rbWarningAttentionTwo;
    @NonNull
    public final RadioButton rbWarningMan;
    @NonNull
    public final RadioButton rbWarningUnknown;
    @NonNull
    public final RadioButton rbWarningWoman;
    @NonNull
    public final RadioGroup rgAttentionSituation;
    @NonNull
    public final RadioGroup rgPopulationType;
    @NonNull
    public final RadioGroup rgWarningSex;
    @NonNull
    public final RelativeLayout rlWarningProgress;
    @NonNull
    public final ScrollView svWarningUserinfoContent;
    @NonNull
    public final Toolbar tbWarningUserInfoTitle;
    @NonNull
    public final TextView tvAttentionTypeLable;
    @NonNull
    public final TextView tvProgressMsg;
    @NonNull
    public final TextView tvWarningNativePlace;
    @NonNull
    public final TextView tvWarningPoliceStation;
    @NonNull
    public final TextView tvWarningSheng;
    @NonNull
    public final TextView tvWarningShi;
    @NonNull
    public final TextView tvWarningXian;
    // variables
    @Nullable
    private WarningUserInfo mModel;
    /**
     * Read afresh inside each callback rather than captured at wiring time, so a presenter set
     * after listeners are attached still receives events; while it is null, clicks and selection
     * changes are ignored.
     */
    @Nullable
    private WarningUserInfoPresenter mPresenter;
    // listeners
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback9;
    /**
     * The number in each mCallbackN name is the sourceId passed to its constructor, and the switch
     * statements in the dispatcher methods use that number to decide which presenter method to
     * call.
     */
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each text change in editText, copying the text into the model's unit number;
        // with no model bound, the typed text is kept only in the view and is not written
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of model.unitNo
            //         is model.setUnitNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // This write also happens when executeBindings itself sets the text, since the
                // watcher sees that change too, so the model receives back the value it just
                // supplied; if the setter raises a property change, the next rebind finds the view
                // already holding that text.
                model.setUnitNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningHomeAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the home address field's text into the model after each change, under the same
        // null-model rule as the other text listeners.
        @Override
        public void onChange() {
            // Inverse of model.homeAddress
            //         is model.setHomeAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningHomeAddress);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHomeAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningHomePhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the home phone field: the current text goes to the model's home phone,
        // and nothing happens while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.homePhone
            //         is model.setHomePhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningHomePhone);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHomePhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningImsiandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Keeps the model's imsi value in step with what is typed in its field.
        @Override
        public void onChange() {
            // Inverse of model.imsi
            //         is model.setImsi((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningImsi);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setImsi(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningRemarksandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the remarks field's text to the model on every edit.
        @Override
        public void onChange() {
            // Inverse of model.remarks
            //         is model.setRemarks((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningRemarks);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setRemarks(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningUserCertificateNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the certificate number field's text to the model on every edit.
        @Override
        public void onChange() {
            // Inverse of model.certificateNum
            //         is model.setCertificateNum((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningUserCertificateNum);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCertificateNum(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningUserNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the name field's text to the model on every edit.
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningUserName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener etWarningUserPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the user phone field's text to the model on every edit.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etWarningUserPhone);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // mboundView13 has no public name but is two-way bound to the model's nuildingNo value;
        // its text goes through setNuildingNo.
        @Override
        public void onChange() {
            // Inverse of model.nuildingNo
            //         is model.setNuildingNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNuildingNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView15androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // mboundView15 is likewise private and two-way bound, feeding the model's room number.
        @Override
        public void onChange() {
            // Inverse of model.roomNo
            //         is model.setRoomNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setRoomNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvWarningNativePlaceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // tvWarningNativePlace is a TextView rather than an EditText, so its text changes when
        // code sets it, not from typing; the watcher still copies any such change into the model.
        @Override
        public void onChange() {
            // Inverse of model.nativePlace
            //         is model.setNativePlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvWarningNativePlace);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNativePlace(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvWarningPoliceStationandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Any text placed in the police station view is copied into the model's policeStation
        // value.
        @Override
        public void onChange() {
            // Inverse of model.policeStation
            //         is model.setPoliceStation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvWarningPoliceStation);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPoliceStation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvWarningShengandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Text placed in tvWarningSheng is written to the model through setProvincel.
        @Override
        public void onChange() {
            // Inverse of model.provincel
            //         is model.setProvincel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvWarningSheng);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setProvincel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvWarningShiandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Text placed in tvWarningShi is written to the model through setMunicipality.
        @Override
        public void onChange() {
            // Inverse of model.municipality
            //         is model.setMunicipality((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvWarningShi);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setMunicipality(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener tvWarningXianandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Text placed in tvWarningXian is written to the model through setCounty.
        @Override
        public void onChange() {
            // Inverse of model.county
            //         is model.setCounty((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvWarningXian);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dralatec.model.WarningUserInfo model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCounty(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Wires every view reference from the inflated root, creates the ten callback objects, then
     * requests the first full binding pass.
     */
    public ActivityWarningUserinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; setModel uses it as local field id 0 when it starts
        // observing the model.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills a 40-entry array: tagged views land in
        // slots 0 to 20 and id-mapped views in slots 21 to 39, matching the indexes read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[14];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again; id-mapped views such as glAttentionType below were not found by tag and are
        // left alone.
        this.editText.setTag(null);
        this.etWarningHomeAddress = (EditText) bindings[12];
        this.etWarningHomeAddress.setTag(null);
        this.etWarningHomePhone = (EditText) bindings[16];
        this.etWarningHomePhone.setTag(null);
        this.etWarningImsi = (EditText) bindings[2];
        this.etWarningImsi.setTag(null);
        this.etWarningRemarks = (EditText) bindings[19];
        this.etWarningRemarks.setTag(null);
        this.etWarningUserCertificateNum = (EditText) bindings[4];
        this.etWarningUserCertificateNum.setTag(null);
        this.etWarningUserName = (EditText) bindings[5];
        this.etWarningUserName.setTag(null);
        this.etWarningUserPhone = (EditText) bindings[3];
        this.etWarningUserPhone.setTag(null);
        this.glAttentionType = (GridLayout) bindings[36];
        // Slot 0 is the root RelativeLayout of the layout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.progressBar = (ProgressBar) bindings[38];
        this.rbPopulationTypeFive = (RadioButton) bindings[30];
        this.rbPopulationTypeFour = (RadioButton) bindings[29];
        this.rbPopulationTypeOne = (RadioButton) bindings[26];
        this.rbPopulationTypeThree = (RadioButton) bindings[28];
        this.rbPopulationTypeTwo = (RadioButton) bindings[27];
        this.rbWarningAttentionFour = (RadioButton) bindings[34];
        this.rbWarningAttentionOne = (RadioButton) bindings[31];
        this.rbWarningAttentionThree = (RadioButton) bindings[33];
        this.rbWarningAttentionTwo = (RadioButton) bindings[32];
        this.rbWarningMan = (RadioButton) bindings[24];
        this.rbWarningUnknown = (RadioButton) bindings[25];
        this.rbWarningWoman = (RadioButton) bindings[23];
        this.rgAttentionSituation = (RadioGroup) bindings[18];
        this.rgAttentionSituation.setTag(null);
        this.rgPopulationType = (RadioGroup) bindings[17];
        this.rgPopulationType.setTag(null);
        this.rgWarningSex = (RadioGroup) bindings[6];
        this.rgWarningSex.setTag(null);
        this.rlWarningProgress = (RelativeLayout) bindings[37];
        this.svWarningUserinfoContent = (ScrollView) bindings[22];
        this.tbWarningUserInfoTitle = (Toolbar) bindings[21];
        this.tvAttentionTypeLable = (TextView) bindings[35];
        this.tvProgressMsg = (TextView) bindings[39];
        this.tvWarningNativePlace = (TextView) bindings[7];
        this.tvWarningNativePlace.setTag(null);
        this.tvWarningPoliceStation = (TextView) bindings[8];
        this.tvWarningPoliceStation.setTag(null);
        this.tvWarningSheng = (TextView) bindings[9];
        this.tvWarningSheng.setTag(null);
        this.tvWarningShi = (TextView) bindings[10];
        this.tvWarningShi.setTag(null);
        this.tvWarningXian = (TextView) bindings[11];
        this.tvWarningXian.setTag(null);
        // Associates this binding with the root view so the data binding library can later look up
        // the binding from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback8 = new android.databinding.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback2 = new android.databinding.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Called last so every view and callback field is assigned before the first binding pass
        // can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the initial all-ones value with just 0x4, the full-invalidate bit, which makes
        // the next executeBindings both write all text and attach all listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it, so several changes made in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether model 0x1, presenter 0x2 or full 0x4, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two variable ids this layout declares, letting callers tell
        // whether the variable belongs to this binding.
        boolean variableSet = true;
        // 3: presenter, 2: model
        if (3 == variableId) {
            setPresenter((WarningUserInfoPresenter) variable);
        }
        else if (2 == variableId) {
            setModel((WarningUserInfo) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set, without throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable WarningUserInfoPresenter Presenter) {
        // Stored before the flag is raised so a pass started by this call sees the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter dirty; executeBindings has no step that depends on this
            // bit alone, because callbacks read mPresenter at event time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable id 3 changed, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public WarningUserInfoPresenter getPresenter() {
        return mPresenter;
    }

    public void setModel(@Nullable WarningUserInfo Model) {
        // Moves observation of local field 0 to the new model, so property changes on it reach
        // onFieldChange; passing null ends observation of the previous model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model dirty, which makes the next pass re-read every model getter
            // and rewrite all fifteen text views.
            mDirtyFlags |= 0x1L;
        }
        // Variable id 2 matches the id setVariable accepts for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public WarningUserInfo getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered by setModel; any other id is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((WarningUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(WarningUserInfo Model, int fieldId) {
        // 0: any property of the model changed
        if (fieldId == 0) {
            // Only a change reported with field id 0 raises the model bit; a change reported for
            // one specific property id returns false and schedules nothing here.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.certificateNum
        java.lang.String modelCertificateNum = null;
        // model.phone
        java.lang.String modelPhone = null;
        // model.county
        java.lang.String modelCounty = null;
        // model.roomNo
        java.lang.String modelRoomNo = null;
        // model.unitNo
        java.lang.String modelUnitNo = null;
        // model.municipality
        java.lang.String modelMunicipality = null;
        // model.nuildingNo
        java.lang.String modelNuildingNo = null;
        // model.remarks
        java.lang.String modelRemarks = null;
        // model.homeAddress
        java.lang.String modelHomeAddress = null;
        // model.imsi
        java.lang.String modelImsi = null;
        // model.name
        java.lang.String modelName = null;
        // presenter
        com.dralatec.alarm.WarningUserInfoPresenter presenter = mPresenter;
        // model.policeStation
        java.lang.String modelPoliceStation = null;
        // model.homePhone
        java.lang.String modelHomePhone = null;
        // model.nativePlace
        java.lang.String modelNativePlace = null;
        // model
        com.dralatec.model.WarningUserInfo model = mModel;
        // model.provincel
        java.lang.String modelProvincel = null;

        // The mask 0x5 passes when the model bit or the full bit is set. Example: after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so text is read; after setPresenter
        // alone they are 0x2, and 0x2 & 0x5 = 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model, every local keeps its null start value, so the text views below
                // are cleared rather than left showing an earlier model's data.
                if (model != null) {
                    // read model.certificateNum
                    modelCertificateNum = model.getCertificateNum();
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.county
                    modelCounty = model.getCounty();
                    // read model.roomNo
                    modelRoomNo = model.getRoomNo();
                    // read model.unitNo
                    modelUnitNo = model.getUnitNo();
                    // read model.municipality
                    modelMunicipality = model.getMunicipality();
                    // read model.nuildingNo
                    modelNuildingNo = model.getNuildingNo();
                    // read model.remarks
                    modelRemarks = model.getRemarks();
                    // read model.homeAddress
                    modelHomeAddress = model.getHomeAddress();
                    // read model.imsi
                    modelImsi = model.getImsi();
                    // read model.name
                    modelName = model.getName();
                    // read model.policeStation
                    modelPoliceStation = model.getPoliceStation();
                    // read model.homePhone
                    modelHomePhone = model.getHomePhone();
                    // read model.nativePlace
                    modelNativePlace = model.getNativePlace();
                    // read model.provincel
                    modelProvincel = model.getProvincel();
                }
        }

        // Uses the same mask as the read step, so views are written exactly when fresh values were
        // read and never with stale locals.
        if ((dirtyFlags & 0x5L) != 0) {

            // editText shows the model's unitNo, the value its inverse listener writes back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelUnitNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningHomeAddress, modelHomeAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningHomePhone, modelHomePhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningImsi, modelImsi);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningRemarks, modelRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningUserCertificateNum, modelCertificateNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningUserName, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etWarningUserPhone, modelPhone);
            // The two unnamed edit fields show nuildingNo and roomNo, in slot order 13 and 15.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelNuildingNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelRoomNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningNativePlace, modelNativePlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningPoliceStation, modelPoliceStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningSheng, modelProvincel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningShi, modelMunicipality);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningXian, modelCounty);
        }
        // Listeners are attached only when the full-invalidate bit is set, as after construction
        // or a later invalidateAll; setModel's 0x1 alone (0x1 & 0x4 = 0) leaves the existing
        // watchers and click handlers in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change InverseBindingListener is supplied; the before, on and after
            // text hooks are null, so the watcher's only job is copying text back to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningHomeAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningHomeAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningHomePhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningHomePhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningImsi, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningImsiandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningRemarks, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningRemarksandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningUserCertificateNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningUserCertificateNumandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningUserNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWarningUserPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etWarningUserPhoneandroidTextAttrChanged);
            // The image in slot 1 triggers callback 1, which the click dispatcher routes to
            // presenter.back().
            this.mboundView1.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            // The button in slot 20 triggers callback 10, which the dispatcher routes to
            // presenter.updateUserInfo().
            this.mboundView20.setOnClickListener(mCallback10);
            // The InverseBindingListener is null, so the checked button is neither read from nor
            // written to the model; a change only reaches the presenter through callbacks 9, 8 and
            // 2.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgAttentionSituation, mCallback9, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPopulationType, mCallback8, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgWarningSex, mCallback2, (android.databinding.InverseBindingListener)null);
            // The five place and region TextViews get both a click listener (callbacks 3 to 7) and
            // a text watcher, so a click can lead the presenter to set their text, and any text
            // set that way still flows into the model.
            this.tvWarningNativePlace.setOnClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWarningNativePlace, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWarningNativePlaceandroidTextAttrChanged);
            this.tvWarningPoliceStation.setOnClickListener(mCallback4);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWarningPoliceStation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWarningPoliceStationandroidTextAttrChanged);
            this.tvWarningSheng.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWarningSheng, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWarningShengandroidTextAttrChanged);
            this.tvWarningShi.setOnClickListener(mCallback6);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWarningShi, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWarningShiandroidTextAttrChanged);
            this.tvWarningXian.setOnClickListener(mCallback7);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWarningXian, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWarningXianandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // presenter
        com.dralatec.alarm.WarningUserInfoPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // The sourceId is the number given when the callback object was built: 2 for rgWarningSex,
        // 8 for rgPopulationType, 9 for rgAttentionSituation; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // The presenter was copied into a local at entry, so the null test and the call
                // below use the same reference even if setPresenter runs meanwhile.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    // callbackArg_1 is the checkedId RadioGroup reports, the view id of the newly
                    // checked button, or -1 when the selection is cleared; it is passed on
                    // unchanged.
                    presenter.setSex(callbackArg_1);
                }
                break;
            }
            case 8: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    // The population type group forwards its checked button id in the same way.
                    presenter.setPopulationType(callbackArg_1);
                }
                break;
            }
            case 9: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {





                    // The attention situation group forwards its checked button id in the same
                    // way.
                    presenter.setAttentionSituation(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.dralatec.alarm.WarningUserInfoPresenter presenter = mPresenter;

        // Click ids map to sources set in executeBindings: 1 the image in slot 1, 3 to 7 the
        // native place, police station, province, municipality and county TextViews, 10 the button
        // in slot 20; any other id does nothing.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // With no presenter set, the tap is silently ignored, as in every branch here.
                    presenter.back();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // A tap on the native place view asks the presenter for its pop-up window.
                    presenter.showNativePlacePopWindow();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // A tap on the police station view asks the presenter for its pop-up window.
                    presenter.showPoliceStationPopWindow();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Tapping tvWarningSheng calls showSheng on the presenter.
                    presenter.showSheng();
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Tapping tvWarningShi calls showShi on the presenter.
                    presenter.showShi();
                }
                break;
            }
            case 7: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Tapping tvWarningXian calls showXian on the presenter.
                    presenter.showXian();
                }
                break;
            }
            case 10: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // The button sends no data of its own; the presenter must gather what it
                    // submits from its own state, or from the model that the text listeners have
                    // kept current.
                    presenter.updateUserInfo();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityWarningUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarningUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout, optionally attaches it, and
        // returns the binding built for its root.
        return android.databinding.DataBindingUtil.<ActivityWarningUserinfoBinding>inflate(inflater, com.dralatec.R.layout.activity_warning_userinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWarningUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarningUserinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind, which checks the
        // root tag before building the binding.
        return bind(inflater.inflate(com.dralatec.R.layout.activity_warning_userinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWarningUserinfoBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated root using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWarningUserinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag string; any other view, or one whose tag
        // was changed, fails here.
        if (!"layout/activity_warning_userinfo_0".equals(view.getTag())) {
            // Fails fast with the tag actually found, rather than letting mapBindings read the
            // wrong view tree.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding, which requests its first full pass from the
        // constructor.
        return new ActivityWarningUserinfoBinding(bindingComponent, view);
    }
}
