/*
 * Shows one security staff entry for an annual check: number, name and ID card fields, a type
 * spinner, a training checkbox and a delete icon, all backed by a SecurityModel. Construction
 * inflates the layout, labels the training question with the previous year, and creates an empty
 * model with watchers and listeners attached. setValue then swaps in a caller's model and mirrors
 * it into the widgets, while setOnlyShow switches between editable controls and read-only text and
 * status icons. Edits flow back into whichever model is current, which getSecurityModel returns.
 */
package com.dralatec.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.policeMgr.SecurityModel;
import com.dralatec.util.DateUtil;
import com.dralatec.util.StringUtil;

/**
 * 年检安全人员界面
 */
public class SecurityView extends RelativeLayout implements TextWatcher {

    private EditText mNumEt, mNameEt, mIdcardEt;
    private Spinner mSpinner;
    private TextView mSecrityTypeTv;
    private CheckBox mTrainedCb;
    private ImageView mTrainedStatus, mDelBtn;
    private TextView mTvLabelTrained;
    /**
     * Set by the owner, and only passed to the listener when the delete icon is clicked.
     */
    public int mIndex;

    private SecurityModel mSecurityModel;
    private OnClueClickListener mOnClueClickListener;

    public SecurityView(Context context) {
        this(context, null);
    }

    public SecurityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.layout_annual_security, this);

        mNumEt = ((EditText) findViewById(R.id.et_security_numbering));
        mNameEt = ((EditText) findViewById(R.id.et_security_name));
        mIdcardEt = (EditText) findViewById(R.id.et_security_idcard);
        mSpinner = (Spinner) findViewById(R.id.spinner_security);
        mSecrityTypeTv = (TextView) findViewById(R.id.tv_security_type);
        mTrainedCb = (CheckBox) findViewById(R.id.cb_verify);
        mTrainedStatus = (ImageView) findViewById(R.id.iv_verify_status);
        mDelBtn = (ImageView) findViewById(R.id.iv_delete_security);
        mTvLabelTrained = (TextView) findViewById(R.id.tv_label_trained);
        // The label is prefixed with the year one less than DateUtil.getCurrentYear().
        String text = (DateUtil.getCurrentYear() - 1) + "年是否通过培训";
        mTvLabelTrained.setText(text);

        initDataAndListeners();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all three fields, so the changed Editable is matched by identity
        // against each field's current Editable to pick which model value to update. An Editable
        // that belongs to none of the fields is ignored.
        String text = String.valueOf(s);
        if (s == mNumEt.getText()) {
            mSecurityModel.setSecurityOfficerCode(text);
        } else if (s == mNameEt.getText()) {
            mSecurityModel.setSecurityOfficerName(text);
        } else if (s == mIdcardEt.getText()) {
            mSecurityModel.setSecurityIdCard(text);
        }
    }

    public void setOnClueClickListener(OnClueClickListener onClueClickListener) {
        this.mOnClueClickListener = onClueClickListener;
    }

    public SecurityModel getSecurityModel() {
        return mSecurityModel;
    }

    public void setOnlyShow(boolean showOnly){
        if (showOnly){
            // Watchers are removed only when switching to read-only. Passing false does not attach
            // them again; initDataAndListeners is the only place that adds them.
            mNumEt.removeTextChangedListener(this);
            mNameEt.removeTextChangedListener(this);
            mIdcardEt.removeTextChangedListener(this);
        }
        // In read-only mode each text field is disabled and loses its input background, because a
        // background resource of 0 clears it.
        mNumEt.setEnabled(!showOnly);
        mNumEt.setBackgroundResource(showOnly ? 0 : R.drawable.input_edittext_bg);

        mNameEt.setEnabled(!showOnly);
        mNameEt.setBackgroundResource(showOnly ? 0 : R.drawable.input_edittext_bg);

        mIdcardEt.setEnabled(!showOnly);
        mIdcardEt.setBackgroundResource(showOnly ? 0 : R.drawable.input_edittext_bg);

        // Editable controls and their read-only counterparts toggle in pairs: spinner versus type
        // text, and checkbox versus status icon. The delete icon hides with nothing in its place.
        mSpinner.setVisibility(showOnly ? GONE : VISIBLE);

        mSecrityTypeTv.setVisibility(showOnly ? VISIBLE : GONE);

        mTrainedCb.setVisibility(showOnly ? GONE : VISIBLE);

        mTrainedStatus.setVisibility(showOnly ? VISIBLE : GONE);

        mDelBtn.setVisibility(showOnly ? GONE : VISIBLE);
    }

    public void setValue(SecurityModel securityModel) {
        // A null model is ignored, leaving the current model and widgets unchanged.
        if (securityModel == null)
            return;
        // The model is swapped in before setText, so the attached watchers write the echoed text
        // into the new model rather than the previous one.
        mSecurityModel = securityModel;

        mNumEt.setText(StringUtil.parseObject2String(securityModel.getSecurityOfficerCode()));
        mNameEt.setText(StringUtil.parseObject2String(securityModel.getSecurityOfficerName()));
        mIdcardEt.setText(StringUtil.parseObject2String(securityModel.getSecurityIdCard()));

        String type = "";
        // Only "0" and "1" are mapped. Any other type leaves the label empty and the spinner at
        // its previous selection.
        switch (StringUtil.parseObject2String(securityModel.getSecurityType())) {
            case "0":
                type = "安全员";
                mSpinner.setSelection(0);
                break;
            case "1":
                type = "保安员";
                mSpinner.setSelection(1);
                break;
        }
        mSecrityTypeTv.setText(type);

        // The checkbox and the status icon read the same flag, and only "1" counts as trained. The
        // checkbox listener writes the checked state back as "1" or "0".
        mTrainedCb.setChecked("1".equals(securityModel.getIsOverTrain()));
        mTrainedStatus.setImageResource("1".equals(securityModel.getIsOverTrain()) ?
                R.drawable.ic_verified : R.drawable.ic_unverified);
    }

    private void initDataAndListeners() {
        // A fresh empty model exists from construction on, so the watchers and listeners have a
        // model to write into even if setValue is never called.
        mSecurityModel = new SecurityModel();
        mNumEt.addTextChangedListener(this);
        mNameEt.addTextChangedListener(this);
        mIdcardEt.addTextChangedListener(this);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.security_type, android.R.layout.simple_list_item_1);
        mSpinner.setAdapter(adapter);

        mSpinner.setSelection(0);

        // Training defaults to "0", which matches the unchecked box. The type is only written when
        // the spinner reports a selection.
        mSecurityModel.setIsOverTrain("0");

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSecurityModel.setSecurityType(String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // When nothing is selected, the type is cleared to an empty string rather than set
                // to a position.
                mSecurityModel.setSecurityType("");
            }
        });

        mTrainedCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                mSecurityModel.setIsOverTrain(isChecked ? "1" : "0");
            }
        });

        mDelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClueClickListener != null) {
                    mOnClueClickListener.click(view, mIndex);
                }
            }
        });

    }


}
