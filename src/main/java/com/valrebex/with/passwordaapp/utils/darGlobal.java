/*
 * Static helpers for dates, images and on-screen messages. Dates move between three forms: the
 * text form of insertInDatabase_DateFormate, epoch milliseconds (a double from stringToDate or
 * decimal text from getformatDateTimeInMilliseconds), and display strings built from the pattern
 * constants. getWeekStartEndDate, getMonth and getYear read the text form through stringToDate, so
 * their input must be in that form. Bitmaps are packed into JPEG bytes and decoded back, and video
 * thumbnails come from MediaMetadataRetriever.
 */
package com.valrebex.with.passwordaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrebex.with.passwordaapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * Global Functionality Class
 */
@SuppressWarnings("ALL")
public class darGlobal {

    /**
     * One shared instance behind getCurrentDateTime, getformatDateTime and stringToDate, so text
     * written by the first two parses back with the third; it uses the default locale, so month
     * abbreviations follow the device language.
     */
    public static SimpleDateFormat insertInDatabase_DateFormate = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss.SSS");
    public static SimpleDateFormat sdf_date = new SimpleDateFormat("dd");
    public static SimpleDateFormat sdf_month = new SimpleDateFormat("MMMM");
    public static SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm aa");
    public static SimpleDateFormat sdf_full_date = new SimpleDateFormat("MMMM dd, yyyy");
    public static SimpleDateFormat sdf_day_time = new SimpleDateFormat("EEE, hh:mm aa");

    public static String share_FormatDate = "dd MMMM yyyy HH:mm:ss aa";
    public static String displayformatDate = "dd MMMM yyyy";

    /**
     * Raw pattern strings, ready to pass as the pattern argument of displayformatDate or
     * getCurrentDate, which build a SimpleDateFormat from them.
     */
    public static String custom_sdf1 = "MMM dd, yyyy.";
    public static String custom_sdf2 = "yyyy: MMMM dd";
    public static String custom_sdf3 = "dd, MMM yyyy";
    public static String custom_sdf4 = "MMM dd, yyyy";
    public static String custom_sdf5 = "dd MMM yyyy";
    public static String custom_sdf6 = "MMM yyyy";
    public static String custom_sdf7 = "MMMM yyyy";
    public static String custom_sdf8 = "MMMM dd, yy";
    public static String custom_sdf9 = "MMMM dd - yy";
    public static String custom_sdf10 = "MMM, yy";
    public static String custom_sdf11 = "MMM - yy";
    public static String custom_sdf12 = "yyyy: MMM dd";
    public static String custom_sdf13 = "yy: MMMM dd";
    public static String custom_sdf14 = "yy: MMM dd";

    /***************** Format the given date ************************************************************************/
    public static String displayformatDate(int year, int month, int day, String displayformatDate) {
        Calendar cal = Calendar.getInstance();
        // Resets every field to the epoch first, so the time of day left after the next set is
        // fixed rather than the current clock time, and equal inputs give equal output.
        cal.setTimeInMillis(0);
        // Month is zero-based, so month 2 is March; Calendar is lenient by default, so day 32 of
        // month 0 rolls over to day 1 of month 1.
        cal.set(year, month, day);
        Date date = cal.getTime();
        SimpleDateFormat mDateFormat = new SimpleDateFormat(displayformatDate);
        return mDateFormat.format(date);    // displayDate

    }

    /***************** Get current date ************************************************************************/
    public static String getCurrentDate(String dateFormat) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat mDateFormat = new SimpleDateFormat(dateFormat);
        String formattedDate = mDateFormat.format(c.getTime());

        return formattedDate;
    }

    public static String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        String formattedDate = insertInDatabase_DateFormate.format(c.getTime());
        return formattedDate;
    }

    public static double stringToDate(String Date1) {
        Date date;
        // Stays 0 when parsing fails, so unreadable text maps to the epoch instead of throwing.
        long timeInMilliseconds = 0;
        try {
            date = insertInDatabase_DateFormate.parse(Date1);
            timeInMilliseconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The long widens to double exactly, since millisecond values are far below 2^53, so the
        // (long) cast in getWeekStartEndDate recovers the same value.
        return timeInMilliseconds;
    }

    /*****************
     * Get Week Start and End Date which is currently loaded in week list
     ********************************************************************************/
    public static String getWeekStartEndDate(String formattedDate) {
        SimpleDateFormat df;
        Calendar cal = Calendar.getInstance();
        // Unparseable input gives 0 here, so the result becomes the week around the epoch.
        cal.setTimeInMillis((long) stringToDate(formattedDate));
        Calendar first = (Calendar) cal.clone(); // Getting current week First date
        // Steps back to the locale's first day of the week. Example: with Sunday first (1), a
        // Wednesday (4) moves by -3 to Sunday; with Monday first (2), a Sunday (1) moves by -6.
        first.add(Calendar.DAY_OF_WEEK, -((first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7));

        Calendar last = (Calendar) first.clone();  // Getting current week Last date
        // add carries into month and year, so a week that starts in late December ends in early
        // January with the later year shown.
        last.add(Calendar.DAY_OF_YEAR, 6);

        df = new SimpleDateFormat("MMM dd, yyyy");
        printLog(df.format(first.getTime()), " - " + df.format(last.getTime()));

        return df.format(first.getTime()) + " - " + df.format(last.getTime());
    }

    public static String getMonth(String formattedDate) {
        DateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the
        // double from stringToDate passes straight in; getYear works the same way.
        return monthFormat.format(stringToDate(formattedDate));
    }

    public static String getYear(String formattedDate) {
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        return yearFormat.format(stringToDate(formattedDate));
    }
    /********************/

    public static byte[] convertBitmapToByte(Bitmap imageBitmap) {
        if (imageBitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG at quality 60 is lossy and drops transparency, so decoding these bytes later
            // gives an opaque, lower-quality copy.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] b = baos.toByteArray();
            return b;
        }
    }

    public static String getformatDateTime(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Unlike displayformatDate, the time fields are not reset, so the result carries the
        // current time of day.
        cal.set(year, month, day);
        Date date = cal.getTime();
        String formattedDate = insertInDatabase_DateFormate.format(date);
        return formattedDate;
    }

    public static String getformatDateTimeInMilliseconds(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // Milliseconds as decimal text, the form longToCustomDate parses back.
        return String.valueOf(cal.getTimeInMillis());
    }

    public static String longToCustomDate(String long_Date, SimpleDateFormat sdf_format) {
        // Non-numeric text throws NumberFormatException, which nothing here catches.
        long date = Long.parseLong(long_Date);
        Date graph_date = new Date(date);
        return sdf_format.format(graph_date);
    }

    public static Bitmap createVideoThumbnail(final Context context, Uri selectedImageUri) {
        MediaMetadataRetriever mediametadataretriever = new MediaMetadataRetriever();
        Bitmap frameAtTime = null;
        try {
            mediametadataretriever.setDataSource(context, selectedImageUri);
            // A negative time asks for any frame the retriever treats as representative rather
            // than one at a set position.
            frameAtTime = mediametadataretriever.getFrameAtTime(-1);
            if (frameAtTime != null) {
                // Scales and center-crops to 200 by 200; the recycle option frees the full-size
                // frame once the thumbnail exists.
                frameAtTime = ThumbnailUtils.extractThumbnail(frameAtTime, 200, 200, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }

        } catch (Throwable ex) {
            // Any failure while reading the video yields no thumbnail
            frameAtTime = null;
        } finally {
            try {
                // Runs on every path to free the retriever's native resources, and errors from it
                // are dropped so they cannot replace the result.
                mediametadataretriever.release();
            } catch (Exception ex) {
            }
        }
        return frameAtTime;
    }

//Convert byte into image

    /********************************
     * returns Image bitmap
     * @param img
     * @return
     ********************************/
    public static Bitmap convertByteToImage(byte[] img) {
        ByteArrayInputStream imageStream = new ByteArrayInputStream(img);
        // decodeStream returns null when the bytes are not a decodable image, such as empty or
        // truncated data.
        return BitmapFactory.decodeStream(imageStream);
    }

    /*****
     * For Show Snack Bar Message
     *****/
    public static void snackErrorMessage(Activity c, String message) {
        Snackbar snackbar = Snackbar.make(c.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);
        // snackbar_text is the message view inside the design library's snackbar layout; both
        // snackbar methods recolor it to yellow.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public static void showSnackBarMessage(Activity c, String message) {
        Snackbar snackbar = Snackbar.make(c.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.DKGRAY);
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    // For showing log messages
    /*****
     * For showing log messages
     *****/
    public static void printLog(String key, String value) {
        // Logs at error level for every message; the tag is the key followed by five equals signs,
        // and the message starts with four.
        Log.e(key + "=====", "====" + value);
    }

    // For Showing Toast messages
    /*****
     * For Showing Toast messages
     *****/
    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
