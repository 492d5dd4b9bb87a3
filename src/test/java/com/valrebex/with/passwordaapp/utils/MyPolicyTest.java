/*
 * Drives the policy dialog under Robolectric. It checks that the title and message come from
 * string resources and that a back press or an outside touch does not dismiss the dialog. It also
 * checks that each button closes it. The negative button starts a view intent for the policy URL,
 * and when no app can open it, nothing starts.
 */
package com.valrebex.with.passwordaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.valrebex.with.passwordaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyPolicyTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Returns the most recently shown dialog, which is the one the helper just opened.
     */
    private AlertDialog showPolicy() {
        MyPolicy.showPolicy(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs queued main-thread work, so the click's dismissal has taken effect before the
        // assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheResourcesTextAndOnlyItsButtonsCloseIt() {
        AlertDialog dialog = showPolicy();
        assertEquals(activity.getString(R.string.privacy_policy_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.privacy_policy_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The dialog still showing after a back press means it is not cancelable.
        dialog.onBackPressed();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertTrue(dialog.isShowing());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void visitOpensThePolicyUrlInANewTask() {
        click(showPolicy(), DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());
        // Masks out the new-task bit, since other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void visitWithNoAppForTheUrlDoesNothing() {
        // With activity checking on, starting an intent that no app resolves throws. The click
        // must absorb that and still close the dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        AlertDialog dialog = showPolicy();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
