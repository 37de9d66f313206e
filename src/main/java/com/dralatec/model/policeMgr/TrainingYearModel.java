package com.dralatec.model.policeMgr;

import com.dralatec.model.CommonKVModel;
import com.dralatec.util.DateUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Options for the training year filter: "all", then this year and the four before it.
 */
public class TrainingYearModel extends CommonKVModel {

    public static List<TrainingYearModel> getYearChangeList() {
        List<TrainingYearModel> list = new LinkedList<>();
        TrainingYearModel all = new TrainingYearModel();
        all.setKey("全部");
        all.setValue("");
        list.add(all);
        int year = DateUtil.getCurrentYear();
        for (int i = 0; i < 5; i++) {
            TrainingYearModel model = new TrainingYearModel();
            model.setKey((year - i) + "年");
            model.setValue(String.valueOf(year - i));
            list.add(model);
        }
        return list;
    }
}
