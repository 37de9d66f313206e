/*
 * Editable question-and-answer row that keeps a QAModel in step with its two text fields. init
 * inflates the layout and hides the topic row. Outside the layout editor it then wires one shared
 * text watcher to both fields, wires the remove button, and seeds the model from the fields'
 * starting text. Each edit overwrites the matching model field, and a tap on the remove button is
 * passed to the listener along with the position set by the owner.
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
import com.dralatec.model.clue.QAModel;

/**
 * 可以添加问答的 View
 */

public class QAView extends LinearLayout implements View.OnClickListener {
    private QAModel mQAModel;
    /**
     * Defaults to 0 until setPosition is called, and is reported back unchanged on clicks.
     */
    private int mPosition;
    private EditText mQuestion;
    private EditText mAnswer;
    private ImageView mDelBtn;
    private OnClueClickListener mListener;

    public QAView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public QAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public QAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Only the remove button is registered with this handler, so clicks come from that
            // button.
            mListener.click(v, mPosition);
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setListener(OnClueClickListener listener) {
        this.mListener = listener;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_talk, this, true);
        // In the layout editor the fields are not looked up, so mQAModel stays null there.
        if (!isInEditMode()) {
            view.findViewById(R.id.ll_talk_check_topic).setVisibility(View.GONE);
            mQuestion = (EditText) view.findViewById(R.id.talk_reason);
            mAnswer = (EditText) view.findViewById(R.id.talk_answer);
            mDelBtn = (ImageView) view.findViewById(R.id.remove_talk);

            setWatcher();
            initData();
        }
    }

    private void setWatcher() {
        // 制作输入监听
        EditWatcher watcher = new EditWatcher();
        mQuestion.addTextChangedListener(watcher);
        mAnswer.addTextChangedListener(watcher);
        mDelBtn.setOnClickListener(this);
    }

    /**
     * Reads the fields directly, so the model starts with any text the inflated layout already
     * holds.
     */
    private void initData() {
        mQAModel = new QAModel();
        mQAModel.setAskContent(mQuestion.getText().toString());
        mQAModel.setAnswerContent(mAnswer.getText().toString());
    }

    public QAModel getQAModel() {
        return mQAModel;
    }

    /**
     * 输入监听器
     */
    private class EditWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // One watcher serves both fields, so the Editable is compared by identity with each
            // field's text to tell which field changed.
            if (mQuestion.getText() == s) {
                mQAModel.setAskContent(String.valueOf(s));
            } else if (mAnswer.getText() == s) {
                mQAModel.setAnswerContent(String.valueOf(s));
            }
        }
    }
}
