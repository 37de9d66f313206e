/*
 * Shows one security officer entry as three editable text fields, a type spinner and a delete
 * icon, and keeps a SafetyOfficer model in step with them. The constructor inflates the layout and
 * hands off to initData, which fills the fields from the model before it attaches listeners. After
 * that, each text edit copies all three fields back into the model, and each spinner pick stores
 * its position as the type string. The delete icon passes the click and mIndex to the listener set
 * through setOnClueClickListener.
 */
package com.dralatec.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.policeMgr.SafetyOfficer;
import com.dralatec.util.StringUtil;

/**
 * 保安人员Item widget
 */

public class SafetyOfficerView extends RelativeLayout implements TextWatcher {

    private EditText mEtCode;
    private EditText mEtName;
    private EditText mEtIdCard;
    private Spinner mSpinner;
    private ImageView mIvDelete;
    /**
     * Set by the owner, and only passed to the listener when the delete icon is clicked.
     */
    public int mIndex;

    public SafetyOfficer mSafetyOfficer;
    private OnClueClickListener mOnClueClickListener;

    /**
     * A null model is allowed: initData replaces it with a new SafetyOfficer, so mSafetyOfficer is
     * non-null once construction ends.
     */
    public SafetyOfficerView(Context context, AttributeSet attrs, int defStyleAttr, SafetyOfficer safetyOfficer) {
        super(context, attrs, defStyleAttr);
        mSafetyOfficer = safetyOfficer;
        View view = inflate(context, R.layout.layout_safety_officer, this);
        mEtCode = (EditText) view.findViewById(R.id.et_layout_safety_officer_code);
        mEtName = (EditText) view.findViewById(R.id.et_layout_safety_officer_name);
        mEtIdCard = (EditText) view.findViewById(R.id.et_layout_safety_officer_id_card);
        mSpinner = (Spinner) view.findViewById(R.id.spinner_layout_safety_officer_type);
        mIvDelete = (ImageView) view.findViewById(R.id.iv_layout_safety_office_delete);
        initData(context);
    }

    private void initData(Context context) {
        if (mSafetyOfficer == null) {
            mSafetyOfficer = new SafetyOfficer();
        }
        // The fields are filled before the watchers are attached, so this first fill does not
        // write back into the model.
        mEtCode.setText(mSafetyOfficer.getSecurityOfficerCode());
        mEtName.setText(mSafetyOfficer.getSecurityOfficerName());
        mEtIdCard.setText(mSafetyOfficer.getSecurityIdCard());

        mEtCode.addTextChangedListener(this);
        mEtName.addTextChangedListener(this);
        mEtIdCard.addTextChangedListener(this);


        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                R.array.security_type, android.R.layout.simple_list_item_1);
        mSpinner.setAdapter(adapter);
        // The stored type is the spinner position as a string, so it must parse as an int within
        // the security_type array. For example, "1" selects the second entry, and an empty type
        // selects the first.
        mSpinner.setSelection(StringUtil.isEmpty(mSafetyOfficer.getSecurityType()) ? 0 : Integer.parseInt(mSafetyOfficer.getSecurityType()));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSafetyOfficer.setSecurityType(String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSafetyOfficer.setSecurityType("0");
            }
        });

        mIvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClueClickListener != null) {
                    mOnClueClickListener.click(v, mIndex);
                }
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change in any one field rewrites all three model values from the current text, so
        // after each edit the model matches every field.
        mSafetyOfficer.setSecurityOfficerCode(mEtCode.getText().toString());
        mSafetyOfficer.setSecurityOfficerName(mEtName.getText().toString());
        mSafetyOfficer.setSecurityIdCard(mEtIdCard.getText().toString());
    }

    public void setOnClueClickListener(OnClueClickListener onClueClickListener) {
        this.mOnClueClickListener = onClueClickListener;
    }
}
