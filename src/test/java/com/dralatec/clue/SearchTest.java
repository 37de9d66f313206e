package com.dralatec.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.dralatec.R;
import com.dralatec.location.LocationActivity;
import com.dralatec.main.AppStart;
import com.dralatec.main.CaseFragment;
import com.dralatec.main.CaseMainFragment;
import com.dralatec.main.CaseSurveyQueryFragment;
import com.dralatec.main.MainTabActivity;
import com.dralatec.monitor.EsouTempActivity;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The quick search of a kind of account: phone numbers and IMSIs, an IMSI's place on the map; the
 * case tab's easy search to a person's record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    /** The search page of a type and words, as the case tab's query opens it. */
    private static SurveySearchMainActivity search(String type, String words) {
        Intent query = new Intent(RuntimeEnvironment.getApplication(), SurveySearchMainActivity.class)
                .putExtra(CaseSurveyQueryFragment.KEY_WORDS, words).putExtra(CaseSurveyQueryFragment.Clue_TYPE_NAME, type);
        return Robolectric.buildActivity(SurveySearchMainActivity.class, query).setup().get();
    }

    private static PullRefreshLayout results(SurveySearchMainActivity search, Class<? extends Fragment> kind) {
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page) && page.getView() != null) {
                return page.getView().findViewById(R.id.prl_warning);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void phoneNumbersAndImsisAreFoundAndAnImsiShownOnTheMap() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            AppStart.mainTabs("13800000001");
            PullRefreshLayout phones = results(search("手机号", "1390000000"), EsouPhoneFragment.class);
            assertTrue("the warned persons' numbers", AppStart.runUntil(() -> AppStart.rows(phones) == 4, 20000));

            SurveySearchMainActivity imsiSearch = search("IMSI", "46003");
            PullRefreshLayout imsis = results(imsiSearch, ESouImsiFragment.class);
            assertTrue("the one of China Telecom", AppStart.runUntil(() -> AppStart.rows(imsis) == 1, 20000));
            ListView rows = imsis.getListView();
            rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_imsi_location).performClick();
            Intent point = shadowOf(imsiSearch).getNextStartedActivity();
            LocationActivity map = Robolectric.buildActivity(LocationActivity.class, point).setup().get();
            assertEquals("460031234500003", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(30.2590, ((TextureMapView) map.findViewById(R.id.map)).getMap().getMapStatus().target.latitude, 1e-6);
        }
    }

    @Test
    public void theCaseTabsEasySearchFindsAPersonAndShowsWhereTheyWereOnline() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            MainTabActivity main = AppStart.mainTabs("13800000001");
            AppStart.showTab(main, R.id.btn_case, R.id.tv_survey_clue_mgr);
            View caseTab = null;
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab instanceof CaseMainFragment ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                    caseTab = page instanceof CaseFragment ? page.getView() : caseTab;
                }
            }
            AppStart.drainStarted(main);
            caseTab.findViewById(R.id.search_view).performClick();
            SurveySearchActivity search = AppStart.follow(main, SurveySearchActivity.class);
            ((EditText) search.findViewById(R.id.edit_txt)).setText("网");
            search.findViewById(R.id.search_btn).performClick();
            PullRefreshLayout found = search.findViewById(R.id.lv_survey_search);
            assertTrue("the station's two places", AppStart.runUntil(() -> AppStart.rows(found) == 2, 20000));
            ListView places = found.getListView();
            assertEquals("each by its code", "33010010001 33010010002",
                    ((TextView) AppStart.rowView(places, 0).findViewById(R.id.tv_survey_search_account)).getText() + " "
                    + ((TextView) AppStart.rowView(places, 1).findViewById(R.id.tv_survey_search_account)).getText());
            ((EditText) search.findViewById(R.id.edit_txt)).setText("陈某");
            search.findViewById(R.id.search_btn).performClick();
            assertTrue("the person of the alarms", AppStart.runUntil(() -> AppStart.rows(found) == 1, 20000));
            found.onItemClick(null, null, 0, 0);
            EsouTempActivity person = AppStart.follow(search, EsouTempActivity.class);
            ViewGroup fields = person.findViewById(R.id.ll_esou_temp_fields);
            assertTrue(AppStart.runUntil(() -> fields.getChildCount() == 5, 20000));
            assertEquals("上网次数: 2", ((TextView) fields.getChildAt(4)).getText().toString());
            AppStart.stacked(fields);
        }
    }
}
