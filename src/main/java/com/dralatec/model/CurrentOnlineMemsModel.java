package com.dralatec.model;

/**
 * The people online in a place now.
 */
public class CurrentOnlineMemsModel extends CommonResult<CurrentOnlineMemsModel.CurrentOnlineModel> {

    /** One person online: name, race, card, terminal, address and since when. */
    public static class CurrentOnlineModel {
        private String name;
        private String race;
        private String cardid;
        private String terminalNo;
        private String ip;
        private String loginTime;

        public String getName() {
            return name;
        }

        public String getRace() {
            return race;
        }

        public String getCardid() {
            return cardid;
        }

        public String getTerminalNo() {
            return terminalNo;
        }

        public String getIp() {
            return ip;
        }

        public String getLoginTime() {
            return loginTime;
        }
    }
}
