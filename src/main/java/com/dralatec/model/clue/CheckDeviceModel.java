package com.dralatec.model.clue;

/**
 * One checked terminal of a place check.
 */
public class CheckDeviceModel {

    private String terminal;
    private String terminalIp;
    private String logTerm;
    private String hasProblem;

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public String getLogTerm() {
        return logTerm;
    }

    public void setLogTerm(String logTerm) {
        this.logTerm = logTerm;
    }

    public String getHasProblem() {
        return hasProblem;
    }

    public void setHasProblem(String hasProblem) {
        this.hasProblem = hasProblem;
    }
}
