/*
 * Holds one conversation entry as three text fields and a remove icon, keeping a TalkDetailModel
 * in step with the text. Every constructor funnels into init, which inflates the layout. Outside
 * the layout editor, init also binds the views, attaches one shared EditWatcher and builds the
 * model from the fields' starting text. Edits then go to the matching model setter, and a
 * remove-icon click is passed to the listener from setListener along with the position from
 * setPosition.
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

import com.dralatec.R;
import com.dralatec.interfaces.OnClueClickListener;
import com.dralatec.model.clue.TalkDetailModel;

/**
 * 针对单条谈话的view
 */
public class TalkView extends LinearLayout implements View.OnClickListener {

    private EditText mQuestion;
    private EditText mAnswer;
    private EditText mReason;
    private ImageView mDelBtn;
    private TalkDetailModel mTalkModel;
    private int mPosition;
    private OnClueClickListener mListener;
    public TalkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    public TalkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public TalkView(Context context) {
        super(context);

        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.layout_talk, this, true);

        // In the layout editor preview nothing is bound and mTalkModel stays null, so setFirst
        // checks mDelBtn for null.
        if (!this.isInEditMode()) {
            // Fields are bound by view id: mReason to talk_topic and mQuestion to talk_reason.
            mReason = ((EditText) view.findViewById(R.id.talk_topic));
            mQuestion = ((EditText) view.findViewById(R.id.talk_reason));
            mAnswer = ((EditText) view.findViewById(R.id.talk_answer));
            mDelBtn =((ImageView) view.findViewById(R.id.remove_talk));

            setWatcher();

            initData();
        }

    }

    private void setWatcher(){
        EditWatcher ew = new EditWatcher();

        mReason.addTextChangedListener(ew);
        mQuestion.addTextChangedListener(ew);
        mAnswer.addTextChangedListener(ew);
        mDelBtn.setOnClickListener(this);
    }

    private void initData() {
        mTalkModel = new TalkDetailModel();

        // Seeds the model with whatever text the layout starts with, because the watcher only
        // reports later changes.
        mTalkModel.setContentDesc(mReason.getText().toString());
        mTalkModel.setContentAsk(mQuestion.getText().toString());
        mTalkModel.setContentAnswer(mAnswer.getText().toString());
    }

    @Override
    public void onClick(View view) {
        if (mListener != null){
            mListener.click(view, mPosition);
        }
    }

    public void setFirst() {
        if (mDelBtn != null) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            mDelBtn.setVisibility(INVISIBLE);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setListener(OnClueClickListener listener){
        mListener = listener;
    }

    public TalkDetailModel getTalkModel(){
        return mTalkModel;
    }

    private class EditWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Routing compares the Editable's identity with each field's current text, so one
            // watcher instance can serve all three fields.
            if (mReason.getText() == editable){
                mTalkModel.setContentDesc(String.valueOf(editable));
            } else if (mQuestion.getText() == editable){
                mTalkModel.setContentAsk(String.valueOf(editable));
            } else if (mAnswer.getText() == editable){
                mTalkModel.setContentAnswer(String.valueOf(editable));
            }

        }
    }
}
