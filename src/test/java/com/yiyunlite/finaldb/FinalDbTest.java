package com.yiyunlite.finaldb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dralatec.model.appinfo.PlaceMediaModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** FinalDb keeps the app's entities in SQLite: save, find by where in order, update, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinalDbTest {

    private static PlaceMediaModel media(String placeId, String name, String createTime) {
        PlaceMediaModel model = new PlaceMediaModel();
        model.setPlaceID(placeId);
        model.setMediaName(name);
        model.setCreateTime(createTime);
        model.setMediaSize(1234L);
        return model;
    }

    private static String names(List<PlaceMediaModel> list) {
        StringBuilder sb = new StringBuilder();
        for (PlaceMediaModel model : list) {
            sb.append(model.getMediaName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void savesFindsInOrderUpdatesAndDeletes() {
        FinalDb db = FinalDb.create(RuntimeEnvironment.getApplication(), "test.db");
        db.save(media("P1", "b", "2018-01-02"));
        db.save(media("P2", "other", "2018-01-01"));
        PlaceMediaModel a = media("P1", "a", "2018-01-03");
        db.save(a);
        assertTrue(a.getId() > 0);

        List<PlaceMediaModel> found = db.findAllByWhere(PlaceMediaModel.class, "placeID = 'P1'", "createTime DESC");
        assertEquals("a b", names(found));
        assertEquals(1234L, found.get(0).getMediaSize());

        a.setMediaName("a2");
        db.update(a);
        assertEquals("a2 b", names(db.findAllByWhere(PlaceMediaModel.class, "placeID = 'P1'", "createTime DESC")));

        db.delete(a);
        assertEquals("b", names(db.findAllByWhere(PlaceMediaModel.class, "placeID = 'P1'")));
        db.deleteAll(PlaceMediaModel.class);
        assertEquals(0, db.findAllByWhere(PlaceMediaModel.class, null).size());
    }
}
