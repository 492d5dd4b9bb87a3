/*
 * Checks the first-launch flow end to end. The package's launch intent must resolve to the main
 * activity, and its first start must show the policy dialog. A second start must show nothing,
 * because the cleared flag is now stored.
 */
package com.valrebex.with.passwordaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class darMainActivityTest {

    @Test
    public void firstLaunchShowsThePolicyAndLaterLaunchesDoNot() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Proves the manifest's launcher entry is this activity, so the flow under test is the one
        // a user starts.
        assertEquals(darMainActivity.class.getName(), launcher.getComponent().getClassName());
        darMainActivity first = Robolectric.buildActivity(darMainActivity.class, launcher).setup().get();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(policy.isShowing());
        assertEquals(first.getString(R.string.privacy_policy_title), shadowOf(policy).getTitle().toString());

        // Clears the recorded dialogs, so the emptiness check below sees only what the second
        // launch shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(darMainActivity.class, launcher).setup();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
