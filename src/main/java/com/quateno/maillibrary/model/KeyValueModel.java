/*
 * Pairs a key string with a value string; setters and the constructor keep null as given, while
 * both getters return "" in its place.
 */
package com.quateno.maillibrary.model;

public class KeyValueModel {
    String keyStr;
    String valueStr;

    public KeyValueModel(String keyStr, String valueStr) {
        this.keyStr = keyStr;
        this.valueStr = valueStr;
    }

    public String getKeyStr() {
        return keyStr == null ? "" : keyStr;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    public String getValueStr() {
        return valueStr == null ? "" : valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }
}
