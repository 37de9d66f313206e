/*
 * Pairs one question with its answer as two strings; the no-argument constructor leaves both null
 * so they can be filled through the setters, while the two-argument form sets both at once.
 */
package com.dralatec.model.clue;

/**
 * <p>文件名称：QAModel.java</p>
 * <p>描述：问答记录</p>
 */
public class QAModel {
    private String askContent;
    private String answerContent;

    public QAModel(){}

    public QAModel(String askContent, String answerContent){
        this.askContent = askContent;
        this.answerContent = answerContent;
    }

    public void setAskContent(String askContent){
        this.askContent = askContent;
    }

    public void setAnswerContent(String answerContent){
        this.answerContent = answerContent;
    }

    public String getAskContent(){
        return askContent;
    }

    public String getAnswerContent(){
        return answerContent;
    }
}
