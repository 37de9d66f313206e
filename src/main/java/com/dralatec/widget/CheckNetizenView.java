/*
 * Provides one editable netizen row backed by a CheckNetizenModel. init inflates the layout,
 * attaches a text watcher to the name and ID fields and this view to the radio group and delete
 * button, then seeds the model. Edits rewrite the model's name, card number or problem flag in
 * place, and delete clicks reach the OnClueClickListener with the row position set by the owner.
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
import com.dralatec.model.clue.CheckNetizenModel;

public class CheckNetizenView extends LinearLayout implements RadioGroup.OnCheckedChangeListener,View.OnClickListener{

	private EditText mName,mID;
	
	private int mPosition;
	
	private RadioGroup mGroup;
	
	private ImageView mDelBtn;
	
	private OnClueClickListener mListener;
	
	private CheckNetizenModel mNetizenModel;
	
	public CheckNetizenView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	public CheckNetizenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	public CheckNetizenView(Context context) {
		super(context);
		init(context, null, 0);
	}

	private void init(Context context,AttributeSet attrs, int defStyleAttr){
		View mView = LayoutInflater.from(context).inflate(R.layout.layout_netizen, this,true);
		// Edit mode stops after inflation, leaving every field null; setFirst's null check depends
		// on this.
		if(isInEditMode()){
			return;
		}
		mName = (EditText)mView.findViewById(R.id.name);
		mID = (EditText)mView.findViewById(R.id.idcard);
		mGroup = (RadioGroup) mView.findViewById(R.id.group_netizen);
		mDelBtn = (ImageView)mView.findViewById(R.id.remove_netizen);
		setWatcher();
		initData();
	}
	
	private void setWatcher(){
		EditWatcher mWatcher = new EditWatcher();
		mName.addTextChangedListener(mWatcher);
		mID.addTextChangedListener(mWatcher);
		mGroup.setOnCheckedChangeListener(this);
		mDelBtn.setOnClickListener(this);
	}
	
	private void initData(){
		mNetizenModel = new CheckNetizenModel();
		mNetizenModel.setPersonName(mName.getText().toString());
		mNetizenModel.setCardNo(mID.getText().toString());
		// The layout must check a radio button initially, or the lookup of id -1 finds no view and
		// this throws.
		mNetizenModel.setRegProblem(getValue(mGroup,mGroup.getCheckedRadioButtonId()));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Stores the checked button's content description as the problem flag.
		String isProblem = getValue(group, checkedId);
		mNetizenModel.setRegProblem(isProblem);
	}
	
	// The checked button's content description carries its value.
	private String getValue(RadioGroup buttionGroup,int id){
		return String.valueOf(buttionGroup.findViewById(id).getContentDescription());
	}

	@Override
	public void onClick(View v) {
		if (mListener != null) {
			// v is always mDelBtn, the only view given this listener.
			mListener.click(v, mPosition);
		}
	}
	
	public void setFirst(){
		if (mDelBtn != null) {
			// Hides the delete button while keeping its space in the layout.
			mDelBtn.setVisibility(View.INVISIBLE);
		}
	}
	
	public CheckNetizenModel getNetizenModel(){
		// The same model instance stays current as inputs change.
		return this.mNetizenModel;
	}
	
	public void setPosition(int position){
		this.mPosition = position;
	}
	
	public void setListener(OnClueClickListener listener){
		this.mListener = listener;
	}
	
	private class EditWatcher implements TextWatcher{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			// Identity comparison works because the watcher receives each field's own Editable.
			if (s == mName.getText()) {
				mNetizenModel.setPersonName(String.valueOf(s));
			}else if (s == mID.getText()) {
				mNetizenModel.setCardNo(String.valueOf(s));
			}
		}
		
	}

}
