/*
 * Builds the five person-type filter options as CommonKVModel key and value pairs.
 */
package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonKVModel;

import java.util.LinkedList;
import java.util.List;

public class SaftyManType extends CommonKVModel {

    /**
     * In this list the key holds the display text. The value is "" for 全部 and otherwise equals the
     * key, so choosing 网管 gives key and value both 网管.
     */
    public static List<SaftyManType> getYearChangeList() {
        List<SaftyManType> list = new LinkedList<>();
        String [] k  = new String[]{"全部", "安全员","保安员", "法人", "网管"};
        String [] v  = new String[]{"", "安全员","保安员", "法人", "网管"};
        for (int i = 0;i < k.length;i++){
            SaftyManType model = new SaftyManType();
            model.setKey(k[i]);
            model.setValue(v[i]);
            list.add(model);
        }
        return list;
    }

}
