package com.dralatec.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.location.PlaceDetailsActivity;
import com.dralatec.main.AppStart;
import com.dralatec.standin.BackendStandIn;
import com.dralatec.widget.PullRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From a place's details: a talk record (the person signs on the pad, the record is sent, the next
 * starts unsigned) and an on-site check (sent once signed, then listed with the place). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordsTest {

    /** Signs on the pad of the signing screen asked for and returns the finished screen. */
    private static SignActivity signed(Intent asked) {
        SignActivity signing = Robolectric.buildActivity(SignActivity.class, asked).setup().get();
        View pad = signing.findViewById(R.id.signature_pad);
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 200);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 380, 60, 0));
        signing.findViewById(R.id.btn_sign_save).performClick();
        assertTrue(signing.isFinishing());
        return signing;
    }

    private static void sign(TalkFragment talk, Intent asked) {
        SignActivity signing = signed(asked);
        talk.onActivityResult(1, shadowOf(signing).getResultCode(), shadowOf(signing).getResultIntent());
    }

    /** Taps a signature slot of the check and signs on the pad it opens. */
    private static void sign(CheckReadyActivity check, int slot) {
        check.findViewById(slot).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(check).getNextStartedActivityForResult();
        SignActivity signing = signed(asked.intent);
        shadowOf(check).receiveResult(asked.intent, shadowOf(signing).getResultCode(), shadowOf(signing).getResultIntent());
    }

    @Test
    public void anOnSiteCheckIsSentOnceSignedAndListsWithThePlace() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "星空");
            details.findViewById(1).performClick(); // 现场检查
            CheckReadyActivity check = AppStart.follow(details, CheckReadyActivity.class);
            check.findViewById(R.id.btn_start_check).performClick();
            check.findViewById(R.id.step_one_1).performClick(); // 是
            int[] lists = {R.id.layout_netizen, R.id.btn_add_netmin, R.id.layout_device, R.id.btn_add_device};
            for (int hidden : lists) {
                assertFalse("none of a list shows while its question is 合格", check.findViewById(hidden).isShown());
            }
            check.findViewById(R.id.step_three_2).performClick(); // 不合格: the netizen found
            check.findViewById(R.id.step_five_2).performClick();
            int[] order = {R.id.step_three, R.id.layout_netizen, R.id.btn_add_netmin, R.id.step_four, R.id.step_five, R.id.layout_device,
                    R.id.btn_add_device, R.id.step_six};
            for (int i = 1; i < order.length; i++) { // each list with its 添加 under its own question
                AppStart.reachable(check.findViewById(order[i]));
                assertTrue(AppStart.under(check.findViewById(order[i - 1]), check.findViewById(order[i])));
            }
            check.findViewById(R.id.step_five_good).performClick();
            ViewGroup netizens = check.findViewById(R.id.layout_netizen);
            String[][] found = {{"张伟", "330101199901011111"}, {"李娜", "330101199902022222"}};
            for (int i = 0; i < found.length; i++) {
                if (i > 0) {
                    check.findViewById(R.id.btn_add_netmin).performClick();
                }
                ((EditText) netizens.getChildAt(i).findViewById(R.id.name)).setText(found[i][0]);
                ((EditText) netizens.getChildAt(i).findViewById(R.id.idcard)).setText(found[i][1]);
            }
            AppStart.stacked(netizens);
            check.findViewById(R.id.check_submit).performClick();
            assertTrue("the code's own check", ShadowToast.showedToast(check.getString(R.string.clue_tip_police_sign)));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sign(check, R.id.police_one);
            sign(check, R.id.netbar_boss);
            check.findViewById(R.id.check_submit).performClick();
            assertTrue("sent", AppStart.runUntil(() -> ShadowToast.showedToast("提交成功"), 20000));

            PlaceCheckActivity checks = Robolectric.buildActivity(PlaceCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PlaceCheckActivity.class).putExtra("placeCode", "33010010001")).setup().get();
            PullRefreshLayout list = checks.findViewById(R.id.lv_place_check);
            assertTrue("with the earlier one", AppStart.runUntil(() -> AppStart.rows(list) == 2, 20000));
            View problems = AppStart.rowView(list.getListView(), 0).findViewById(R.id.rl_item_check_problems); // the newest
            assertEquals("1", ((TextView) problems.findViewById(R.id.tv_item_check_problems)).getText().toString());
            problems.performClick();
            assertEquals("上网人员不合格：张伟、李娜",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_problems_details)).getText().toString());
            AppStart.openRow(list.getListView(), 0);
            PlaceCheckDetailActivity sent = AppStart.follow(checks, PlaceCheckDetailActivity.class);
            RadioGroup first = sent.findViewById(R.id.rg_case1);
            assertTrue("as it was sent", AppStart.runUntil(() -> first.getCheckedRadioButtonId() == R.id.rb_case1_yes, 20000));
            assertEquals("城东派出所 2", ((TextView) sent.findViewById(R.id.tv_check_detail_unit)).getText() + " "
                    + ((ViewGroup) sent.findViewById(R.id.ll_check_detail_case3_container)).getChildCount());
            AppStart.stacked(sent.findViewById(R.id.ll_check_detail_case3_container));
        }
    }

    /** Opens 星空's talk and inquiry records from its details and returns the page of that kind. */
    private static <T extends Fragment> T recordsPage(Class<T> kind) throws InterruptedException {
        PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "星空");
        details.findViewById(2).performClick(); // 谈话/询问笔录
        RecordsActivity records = AppStart.follow(details, RecordsActivity.class);
        T found = null;
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            found = kind.isInstance(page) ? kind.cast(page) : found;
        }
        return found;
    }

    /** Fills every empty field of an inquiry form, as its pickers and the keyboard would. */
    private static void fill(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getId() != View.NO_ID && ((TextView) view).getText().length() == 0
                && view.getResources().getResourceEntryName(view.getId()).matches("(et|tv)_inquir.*")) {
            ((TextView) view).setText("1");
        }
    }

    @Test
    public void anUnsignedInquiryRecordIsSent() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            InquiryFragment inquiry = recordsPage(InquiryFragment.class);
            fill(inquiry.getView());
            ViewGroup questions = inquiry.getView().findViewById(R.id.ll_inquiry_container);
            for (String[] asked : new String[][]{{"何时开业？", "去年"}, {"有几台电脑？", "120台"}}) {
                inquiry.getView().findViewById(R.id.btn_inquiry_add_qa).performClick();
                View added = questions.getChildAt(questions.getChildCount() - 1);
                ((EditText) added.findViewById(R.id.talk_reason)).setText(asked[0]);
                ((EditText) added.findViewById(R.id.talk_answer)).setText(asked[1]);
            }
            AppStart.stacked(questions);
            inquiry.getView().findViewById(R.id.btn_inquiry_submit).performClick();
            assertTrue(AppStart.runUntil(() -> ShadowToast.showedToast(inquiry.getString(R.string.tip_interview_success)), 20000));
        }
    }

    @Test
    public void aSignedTalkRecordIsSentAndTheNextStartsUnsigned() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            TalkFragment talk = recordsPage(TalkFragment.class);
            RecordsActivity records = (RecordsActivity) talk.getActivity();
            View form = talk.getView();
            int[] fields = {R.id.talk_position, R.id.talk_picker, R.id.talk_recorder, R.id.talk_betalked, R.id.talk_job,
                    R.id.talk_phonenum, R.id.talk_unit};
            for (int field : fields) {
                ((EditText) form.findViewById(field)).setText("城东");
            }
            ((EditText) form.findViewById(R.id.talk_topic)).setText("安全检查");
            ((EditText) form.findViewById(R.id.talk_reason)).setText("是否落实实名登记？");
            ((EditText) form.findViewById(R.id.talk_answer)).setText("已落实");
            form.findViewById(R.id.talk_add_btn).performClick(); // a second question
            ViewGroup questions = form.findViewById(R.id.talk_content_layout);
            ((EditText) questions.getChildAt(1).findViewById(R.id.talk_reason)).setText("是否安装监控？");
            ((EditText) questions.getChildAt(1).findViewById(R.id.talk_answer)).setText("已安装");
            AppStart.stacked(questions);
            form.findViewById(R.id.talk_submit).performClick();
            assertTrue("the code's own check", ShadowToast.showedToast(talk.getString(R.string.tip_interview_non_sign)));

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            form.findViewById(R.id.talker_one).performClick();
            sign(talk, shadowOf(records).getNextStartedActivityForResult().intent);
            form.findViewById(R.id.talk_submit).performClick();
            assertTrue(AppStart.runUntil(() -> ShadowToast.showedToast(talk.getString(R.string.tip_interview_success)), 20000));

            form.findViewById(R.id.talker_one).performClick();
            assertNull("a blank pad", shadowOf(records).getNextStartedActivityForResult().intent.getStringExtra(SignActivity.SIGN_PHOTO_PATH));
        }
    }
}
