/*
 * Extends AppInfoModel with one extra string, edaId, set and read through a plain setter and
 * getter.
 */
package com.dralatec.model.login;

public class RegResultModel extends AppInfoModel{
    private static final long serialVersionUID = -4711156273115566979L;
    private String edaId;

    public String getEdaId() {
        return edaId;
    }

    public void setEdaId(String edaId) {
        this.edaId = edaId;
    }
}
