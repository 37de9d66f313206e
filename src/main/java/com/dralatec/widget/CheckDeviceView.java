/*
 * Provides one editable device row whose CheckDeviceModel tracks the inputs live. init inflates
 * the layout, wires a shared text watcher and the radio group to this view, then seeds the model
 * from the fields' starting values. Later edits update the model in place, and a delete-button
 * click is forwarded with the row's position to the OnClueClickListener. The owner sets position
 * and listener and reads the model through getDeviceModel.
 */
package com.dralatec.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.CheckDeviceModel;

public class CheckDeviceView extends LinearLayout implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{

	private EditText mDeviceName,mDeviceIp,mLogOverTime;
	private RadioGroup mGroup;
	private ImageView mDelBtn;
	
	/**
	 * Row index supplied by the owner and echoed back on delete clicks; 0 until setPosition is
	 * called.
	 */
	private int mPosition;
	
	private OnClueClickListener mListener;
	
	private CheckDeviceModel mDeviceModel;
	
	
	public CheckDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}
	
	public CheckDeviceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	public CheckDeviceView(Context context) {
		super(context);
		init(context, null, 0);
	}

	private void init(Context context,AttributeSet attrs, int defStyleAttr){
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_device, this, true);
		// In the layout editor only the inflation runs, so fields, listeners and the model stay
		// null.
		if (isInEditMode()) {
			return;
		}
		this.mDeviceName = (EditText)rootView.findViewById(R.id.device_name);
		this.mDeviceIp = (EditText)rootView.findViewById(R.id.device_ip);
		this.mLogOverTime = (EditText)rootView.findViewById(R.id.log_over_time);
		this.mGroup = (RadioGroup)rootView.findViewById(R.id.group_device);
		this.mDelBtn = (ImageView)rootView.findViewById(R.id.remove_device);
		setWatcher();
		initData();
	}
	
	private void setWatcher(){
		EditWatcher mWatcher = new EditWatcher();
		this.mDeviceName.addTextChangedListener(mWatcher);
		this.mDeviceIp.addTextChangedListener(mWatcher);
		this.mLogOverTime.addTextChangedListener(mWatcher);
		this.mGroup.setOnCheckedChangeListener(this);
		this.mDelBtn.setOnClickListener(this);
	}
	
	private void initData(){
		mDeviceModel = new CheckDeviceModel();
		// Log term is not seeded here; it is set only once that field's text changes.
		mDeviceModel.setTerminal(mDeviceName.getText().toString());
		mDeviceModel.setTerminalIp(mDeviceIp.getText().toString());
		// Requires a button checked in the layout: with none, the id is -1, no view is found and
		// the call fails.
		mDeviceModel.setHasProblem(getValue(mGroup,mGroup.getCheckedRadioButtonId()));
	}
	
	// The checked button's content description carries its value.
	private String getValue(RadioGroup buttionGroup,int id){
		// String.valueOf yields the text "null" when the button has no description.
		return String.valueOf(buttionGroup.findViewById(id).getContentDescription());
	}
	
	@Override
	public void onClick(View v) {
		if (mListener != null) {
			// Only the delete button registers this listener, so v is that button.
			mListener.click(v, mPosition);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String value = getValue(group, checkedId);
		mDeviceModel.setHasProblem(value);
	}
	
	/**
	 * A single instance watches all three fields; afterTextChanged compares the Editable by
	 * identity with each field's text to pick the model setter.
	 */
	private class EditWatcher implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			if (s == mDeviceName.getText()) {
				mDeviceModel.setTerminal(String.valueOf(s));
			}else if(s == mDeviceIp.getText()){
				mDeviceModel.setTerminalIp(String.valueOf(s));
			}else if(s == mLogOverTime.getText()){
				mDeviceModel.setLogTerm(String.valueOf(s));
			}
		}
	}
	
	public void setFirst(){
		if (mDelBtn != null) {
			// INVISIBLE keeps the button's space in the row, unlike GONE; the null check covers
			// edit mode.
			mDelBtn.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Returns the live model, so the caller sees later edits.
	 */
	public CheckDeviceModel getDeviceModel(){
		return this.mDeviceModel;
	}
	
	public void setPosition(int position){
		this.mPosition = position;
	}
	
	public void setListener(OnClueClickListener listener){
		this.mListener = listener;
	}

}
