/*
 * Checks session persistence. Values saved through one instance are read back by a new instance
 * from the private preferences file named after the app. Keys never saved give fixed defaults. The
 * two sort choices join into one two-digit string. The search history is saved and read through
 * static methods.
 */
package com.valrebex.with.passwordaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valrebex.with.passwordaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class darSessionManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsAreKeptInTheAppNamedFileForTheNextLaunch() {
        darSessionManager session = new darSessionManager(context);
        session.saveIsNewUser(false);
        session.saveFontSize(26);
        session.savePinLock(true);
        session.saveDateFormat(darGlobal.custom_sdf5);
        session.savePassword("1234");

        darSessionManager nextLaunch = new darSessionManager(context);
        assertFalse(nextLaunch.isNewUser());
        assertEquals(26, nextLaunch.getFontSize());
        assertTrue(nextLaunch.getPinLock());
        assertEquals(darGlobal.custom_sdf5, nextLaunch.getDateFormat());
        assertEquals("1234", nextLaunch.getPassword());
        // Reads the raw preference directly, which shows the password is kept under the PASSWORD
        // key in the app-named file.
        assertEquals("1234", context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString(darSessionManager.PASSWORD, null));
    }

    @Test
    public void nothingSavedGivesTheDefaults() {
        darSessionManager session = new darSessionManager(context);
        assertTrue(session.isNewUser());
        assertEquals(20, session.getFontSize());
        assertFalse(session.getPinLock());
        assertEquals(darGlobal.displayformatDate, session.getDateFormat());
        assertEquals("", session.getPassword());
        assertEquals("00", session.getSortingType());
        // With nothing saved, the history is null rather than an empty list.
        assertNull(darSessionManager.get_SearchedHistory(context));
    }

    @Test
    public void sortChoiceIsSavedAndJoined() {
        darSessionManager session = new darSessionManager(context);
        session.saveSortByDate(1);
        session.saveSortType(2);
        assertEquals(1, session.getSortByDate());
        assertEquals(2, session.getSortType());
        // The sorting type is the date choice followed by the type choice, so 1 and 2 give "12"
        // and the zero defaults give "00".
        assertEquals("12", new darSessionManager(context).getSortingType());
    }

    @Test
    public void searchHistoryIsReadBack() {
        // The static save takes no context, so it relies on state the constructor sets up. The
        // instance itself is discarded.
        new darSessionManager(context);
        darSessionManager.save_SearchedHistory(new ArrayList<>(Arrays.asList("groceries", "bank")));
        assertEquals(Arrays.asList("groceries", "bank"), darSessionManager.get_SearchedHistory(context));
    }
}
