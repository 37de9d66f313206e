/*
 * Groups clue entries belonging to one idcard with a visibility flag that callers toggle.
 */
package com.dralatec.model.clue;

import java.util.LinkedList;
import java.util.List;

public class ClueGroupListModel {

    private String idcard;
    private boolean isVisible;

    private List<ClueListResultModel> list;

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Bean-style setter for the isVisible field.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public List<ClueListResultModel> getList() {
        // Creates an empty LinkedList on first access, so getList never returns null and callers
        // can add to it directly, even after setList(null).
        if (list == null) {
            list = new LinkedList<>();
        }
        return list;
    }

    public void setList(List<ClueListResultModel> list) {
        this.list = list;
    }
}
