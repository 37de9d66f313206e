package com.dralatec.model.clue;

/**
 * One question and answer of a talk record.
 */
public class TalkDetailModel {

    private String contentAsk;
    private String contentAnswer;
    private String contentDesc;

    public String getContentAsk() {
        return contentAsk;
    }

    public void setContentAsk(String contentAsk) {
        this.contentAsk = contentAsk;
    }

    public String getContentAnswer() {
        return contentAnswer;
    }

    public void setContentAnswer(String contentAnswer) {
        this.contentAnswer = contentAnswer;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }
}
