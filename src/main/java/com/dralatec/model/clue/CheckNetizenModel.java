package com.dralatec.model.clue;

/**
 * One checked netizen of a place check.
 */
public class CheckNetizenModel {

    private String personName;
    private String cardNo;
    private String regProblem;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRegProblem() {
        return regProblem;
    }

    public void setRegProblem(String regProblem) {
        this.regProblem = regProblem;
    }
}
