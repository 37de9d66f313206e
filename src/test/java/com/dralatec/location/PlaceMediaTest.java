package com.dralatec.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dralatec.R;
import com.dralatec.main.AppStart;
import com.dralatec.standin.BackendStandIn;
import com.quateno.cameralibrary.CustomCameraActivity;
import com.quateno.recordlibrary.RecordingActivity;
import com.quateno.videolibrary.CustomVideoRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A place found by the search opens its details, whose photo, audio and video buttons open the recorders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceMediaTest {

    private static void opens(PlaceDetailsActivity details, int button, Class<? extends Activity> recorder)
            throws InterruptedException {
        details.findViewById(button).performClick();
        AppStart.runUntil(() -> false, 300);
        Intent asked = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(recorder.getName(), asked.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(recorder, asked).setup().get();
        assertTrue(recorder.getSimpleName() + " stays open", !screen.isFinishing());
    }

    @Test
    public void aFoundPlaceOpensItsDetailsAndTheRecorders() throws Exception {
        try (BackendStandIn backend = BackendStandIn.start()) {
            // the police station's own places only: one of its two is a 网咖
            PlaceDetailsActivity details = AppStart.placeDetails(AppStart.mainTabs("13800000001"), "网咖");
            assertEquals("极速网咖", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
            AppStart.screenshot(details.getWindow().getDecorView(), "place-details");

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            opens(details, 3, CustomCameraActivity.class);
            opens(details, 4, RecordingActivity.class);
            opens(details, 5, CustomVideoRecordActivity.class);
        }
    }
}
