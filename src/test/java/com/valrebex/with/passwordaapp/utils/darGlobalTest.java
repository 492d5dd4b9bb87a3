/*
 * Pins the darGlobal helpers. Stored date strings round-trip and yield week, month and year
 * labels, and unparsable ones fall back to the epoch. Bitmaps convert to JPEG bytes and back, and
 * video frames become square thumbnails. Snackbar, toast and log helpers must produce the expected
 * text, colours, durations and tags. Tests that draw or decode pixels use native graphics.
 */
package com.valrebex.with.passwordaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrebex.with.passwordaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class darGlobalTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedDateParsesBackAndGivesItsGroupLabels() {
        String now = darGlobal.getCurrentDateTime();
        // Formats the parsed millisecond value with the stored format and expects the same string,
        // so parsing and formatting agree.
        assertEquals(now, darGlobal.insertInDatabase_DateFormate.format(new Date((long) darGlobal.stringToDate(now))));

        // A Wednesday whose week starts in the year before
        String stored = darGlobal.getformatDateTime(2025, Calendar.JANUARY, 1);
        // Only the date prefix is fixed by these arguments. The message argument shows the full
        // string on failure.
        assertTrue(stored, stored.startsWith("Jan 01, 2025 "));
        // Jan 1 2025 is a Wednesday. With a Sunday week start, its week runs from Sunday Dec 29 to
        // Saturday Jan 4, across the year boundary.
        assertEquals("Dec 29, 2024 - Jan 04, 2025", darGlobal.getWeekStartEndDate(stored));
        assertEquals("January 2025", darGlobal.getMonth(stored));
        assertEquals("2025", darGlobal.getYear(stored));

        // A Sunday where the week starts on Monday stays in the week that it ends
        Locale.setDefault(Locale.UK);
        assertEquals("Dec 30, 2024 - Jan 05, 2025",
                darGlobal.getWeekStartEndDate(darGlobal.getformatDateTime(2025, Calendar.JANUARY, 5)));
    }

    @Test
    public void storedDateThatDoesNotParseIsTheEpoch() {
        // A string that does not match the stored format gives 0, so the month label is the one
        // for Date(0) in the default zone.
        assertEquals(0, darGlobal.stringToDate("2025-01-01"), 0);
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date(0)), darGlobal.getMonth("2025-01-01"));
    }

    @Test
    public void datesForDisplay() {
        assertEquals("29 February 2024", darGlobal.displayformatDate(2024, Calendar.FEBRUARY, 29, darGlobal.displayformatDate));
        assertEquals("2024: February 29", darGlobal.displayformatDate(2024, Calendar.FEBRUARY, 29, darGlobal.custom_sdf2));
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), darGlobal.getCurrentDate(darGlobal.custom_sdf5));
        String millis = darGlobal.getformatDateTimeInMilliseconds(2024, Calendar.FEBRUARY, 29);
        // The millisecond string is parsed as a number and rendered with custom_sdf4 as "Feb 29,
        // 2024".
        assertEquals("Feb 29, 2024", darGlobal.longToCustomDate(millis, new SimpleDateFormat(darGlobal.custom_sdf4)));
    }

    @Test
    public void longToCustomDateRefusesADateString() {
        String stored = darGlobal.getformatDateTime(2024, Calendar.FEBRUARY, 29);
        // The input is parsed as a long, so a formatted date string throws instead of being read.
        assertThrows(NumberFormatException.class,
                () -> darGlobal.longToCustomDate(stored, new SimpleDateFormat(darGlobal.custom_sdf4)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noteImageBecomesJpegBytesAndBack() {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        byte[] bytes = darGlobal.convertBitmapToByte(image);
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap back = darGlobal.convertByteToImage(bytes);
        assertEquals(8, back.getWidth());
        // JPEG is lossy, so the centre pixel is checked against ranges rather than an exact
        // colour.
        assertTrue(Color.blue(back.getPixel(4, 4)) > 200 && Color.red(back.getPixel(4, 4)) < 50);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noBitmapGivesNoBytesAndBytesThatAreNoImageGiveNoBitmap() {
        assertNull(darGlobal.convertBitmapToByte(null));
        // Bytes that are not an image decode to null, and the helper passes that null on rather
        // than throwing.
        assertNull(darGlobal.convertByteToImage(new byte[]{1, 2, 3}));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoThumbnailIsA200SquareFrame() {
        Uri video = Uri.parse("content://media/video/1");
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        ShadowMediaMetadataRetriever.addFrame(context, video, -1, frame);
        Bitmap thumbnail = darGlobal.createVideoThumbnail(context, video);
        // Going from 640 by 360 to 200 by 200 shows the frame is both cropped square and scaled.
        // The solid colour keeps the centre pixel exact.
        assertEquals(200, thumbnail.getWidth());
        assertEquals(200, thumbnail.getHeight());
        assertEquals(Color.GREEN, thumbnail.getPixel(100, 100));
    }

    @Test
    public void videoThatCannotBeReadGivesNoThumbnail() {
        Uri video = Uri.parse("content://media/video/2");
        // Makes reading this source throw. The helper must catch the exception and return null.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, video), new IllegalArgumentException());
        assertNull(darGlobal.createVideoThumbnail(context, video));
    }

    private void assertSnackbar(Activity activity, String message, int background) {
        ShadowLooper.idleMainLooper();
        TextView text = activity.findViewById(R.id.snackbar_text);
        assertEquals(message, text.getText().toString());
        assertEquals(Color.YELLOW, text.getCurrentTextColor());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the snackbar's bar is the last child added to the content view.
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertEquals(background, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void snackbarMessagesHaveTheirColours() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        darGlobal.showSnackBarMessage(activity, "Note saved");
        assertSnackbar(activity, "Note saved", Color.DKGRAY);

        // A fresh activity keeps the first snackbar from being the view found here.
        Activity other = Robolectric.setupActivity(Activity.class);
        darGlobal.snackErrorMessage(other, "Wrong password");
        assertSnackbar(other, "Wrong password", Color.RED);
    }

    @Test
    public void toastAndLogLine() {
        darGlobal.showToastMessage(context, "Deleted");
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        darGlobal.printLog("notes", "3");
        // The helper adds "=====" to the tag and prefixes "====" to the message, logging at error
        // level.
        ShadowLog.LogItem line = ShadowLog.getLogsForTag("notes=====").get(0);
        assertEquals(Log.ERROR, line.type);
        assertEquals("====3", line.msg);
    }
}
