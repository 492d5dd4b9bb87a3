package com.valrebex.with.passwordaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrebex.with.passwordaapp.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * pref and editor are static, so every instance shares whatever the last constructor set. The
 * static search history methods need at least one instance built first.
 */
@SuppressWarnings("ALL")
public class darSessionManager extends Activity {

    // Shared Preferences reference
    static SharedPreferences pref;

    // Editor reference for Shared preferences
    public static SharedPreferences.Editor editor;

    // Context
    Context context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preference keys
    public static final String IS_NEW_USER = "isNewUser";
    public static final String FONT_SIZE = "fontSize";
    public static final String PIN_LOCK = "pinLock";
    public static final String DATE_FORMAT = "dateFormat";
    public static final String PASSWORD = "password";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DATE_UPDATED = "dateUpdated";
    public static final String SEARCH_HISTORY = "searchHistory";

    public static final String SORT_TYPE = "sort_type";
    public static final String SORT_BY_DATE = "sort_by_date";
    public static final String MONTHLY_EXPAND = "monthly_expand";
    public static final String MONTHLY_COLLAPSE = "monthly_collapse";
    public static final String WEEK = "week";
    public static final String NONE = "none";


    // Constructor
    public darSessionManager(Context context) {
        this.context = context;
        // The file name is the app_name string. Changing or translating that string points to a
        // different file, and saved settings appear lost.
        pref = context.getSharedPreferences(context.getString(R.string.app_name), PRIVATE_MODE);
        editor = pref.edit();
    }

    // set : For - is new user or not
    public void saveIsNewUser(boolean value) {
        editor.putBoolean(IS_NEW_USER, value);
        // commit() writes to disk synchronously on the calling thread.
        editor.commit();
    }

    // Get : For - is new user or not
    public boolean isNewUser() {
        // Defaults to true, so a first launch with no saved value counts as a new user.
        return pref.getBoolean(IS_NEW_USER, true);
    }

    // set : For - Text Font size
    public void saveFontSize(int value) {
        editor.putInt(FONT_SIZE, value);
        editor.commit();
    }

    // Get : For - Text Font size
    public int getFontSize() {
        return pref.getInt(FONT_SIZE, 20);
    }


    // set : For - Pin lock
    public void savePinLock(boolean value) {
        editor.putBoolean(PIN_LOCK, value);
        editor.commit();
    }

    // Get : For - Pin lock
    public boolean getPinLock() {
        return pref.getBoolean(PIN_LOCK, false);
    }


    // set : For - Date format
    public void saveDateFormat(String value) {
        editor.putString(DATE_FORMAT, value);
        editor.commit();
    }

    // Get : For - Date format
    public String getDateFormat() {
        return pref.getString(DATE_FORMAT, darGlobal.displayformatDate);
    }


    // set : For - Password
    public void savePassword(String value) {
        editor.putString(PASSWORD, value);
        editor.commit();
    }

    // Get : For - Password
    public String getPassword() {
        // Empty string when no password has been saved.
        return pref.getString(PASSWORD, "");
    }

    // set : For - Sort by date
    public void saveSortByDate(int value) {
        editor.putInt(SORT_BY_DATE, value);
        editor.commit();
    }

    // Get : For - Sort by date
    public int getSortByDate() {
        return pref.getInt(SORT_BY_DATE, 0);
    }

    // set : For - Sort Type
    public void saveSortType(int value) {
        editor.putInt(SORT_TYPE, value);
        editor.commit();
    }

    // Get : For - Sort Type
    public int getSortType() {
        return pref.getInt(SORT_TYPE, 0);
    }

    public String getSortingType() {
        // Joins the two ints as digits, e.g. 1 and 0 give "10". Values above 9 can collide: 12
        // with 3 and 1 with 23 both give "123".
        return "" + pref.getInt(SORT_BY_DATE, 0) +
                pref.getInt(SORT_TYPE, 0);
    }


    // set : For - search history List
    public static void save_SearchedHistory(ArrayList<String> searchHistoryList) {
        Gson gson = new Gson();
        String json = gson.toJson(searchHistoryList);
        editor.putString(SEARCH_HISTORY, json);
        editor.commit();
    }

    // Get : For - search history List
    public static ArrayList<String> get_SearchedHistory(Context context) {
        Gson gson = new Gson();
        String json = pref.getString(SEARCH_HISTORY, "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // With nothing saved, json is empty and Gson returns null, not an empty list.
        ArrayList<String> searchHistoryList = gson.fromJson(json, type);
        return searchHistoryList;
    }


}
