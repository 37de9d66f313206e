package com.dralatec.location;

import com.dralatec.model.CommonKVModel;

/**
 * A labelled value shown in a details list.
 */
public class KeyValueModel extends CommonKVModel {

    public KeyValueModel(String key, String value) {
        setKey(key);
        setValue(value);
    }
}
