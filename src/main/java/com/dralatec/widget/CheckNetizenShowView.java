/*
 * Displays a netizen result read-only: the constructor inflates a layout into this view and finds
 * its text fields, and setResultModel writes the person name and certificate code into the name
 * and ID fields.
 */
package com.dralatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dralatec.R;
import com.dralatec.model.clue.PlaceNetizenResultModel;
import com.dralatec.util.StringUtil;

public class CheckNetizenShowView extends LinearLayout{

	private EditText mName,mTempNo,mId;
	
	public CheckNetizenShowView(Context context) {
		this(context, null);
	}

	public CheckNetizenShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckNetizenShowView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attaching to this view returns this view, so the lookups search the inflated children;
		// they must exist before setResultModel runs.
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_netizen_only_show, this,true);
		mName = (EditText)rootView.findViewById(R.id.name);
		mTempNo = (EditText)rootView.findViewById(R.id.tempNo);
		mId = (EditText)rootView.findViewById(R.id.idcard);
	}

	public void setResultModel(PlaceNetizenResultModel model){
		mName.setText(StringUtil.parseObject2String(model.getPersonName()));
		mId.setText(StringUtil.parseObject2String(model.getCertificateCode()));
	}
	
}
