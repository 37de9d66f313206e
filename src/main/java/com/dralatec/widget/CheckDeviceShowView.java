/*
 * Shows a place-device result read-only: the constructor inflates a layout into this view and
 * finds three text fields, and setResultModel fills them with the model's terminal, terminal IP
 * and log term.
 */
package com.dralatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dralatec.R;
import com.dralatec.model.clue.PlaceDeviceResultModel;
import com.dralatec.util.StringUtil;

public class CheckDeviceShowView extends LinearLayout{

	private EditText mTempName,mTempIp,mTimeLine;
	
	public CheckDeviceShowView(Context context) {
		this(context, null);
	}
	
	public CheckDeviceShowView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public CheckDeviceShowView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attaching to this view makes inflate return this view itself, so the lookups below
		// search its new children.
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_device_only_show, this,true);
		mTempName = (EditText)rootView.findViewById(R.id.tempName);
		mTempIp = (EditText)rootView.findViewById(R.id.tempIp);
		mTimeLine = (EditText)rootView.findViewById(R.id.timeline);
	}
	
	public void setResultModel(PlaceDeviceResultModel model){
		// Each getter result is turned to text by StringUtil.parseObject2String; a null model
		// throws here.
		mTempName.setText(StringUtil.parseObject2String(model.getTerminal()));
		mTempIp.setText(StringUtil.parseObject2String(model.getTerminalIp()));
		mTimeLine.setText(StringUtil.parseObject2String(model.getLogTerm()));
	}

}
