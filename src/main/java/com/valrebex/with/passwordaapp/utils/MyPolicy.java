/*
 * Shows a privacy policy dialog whose title, text, button labels and link all come from string
 * resources. showPolicy builds the dialog and displays it at once. Its negative button hands the
 * policy link to openUrl, which asks the system to open it in whatever app views links. Its
 * positive button only closes the dialog.
 */
package com.valrebex.with.passwordaapp.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valrebex.with.passwordaapp.R;

@SuppressWarnings("ALL")
public class MyPolicy {

    public static void showPolicy(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set dialog message
        alertDialogBuilder.setTitle(context.getString(R.string.privacy_policy_title));
        // Not cancelable, so back presses and outside touches leave it open; the user has to press
        // one of the two buttons.
        alertDialogBuilder
                .setMessage(context.getString(R.string.privacy_policy_text))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.privacy_policy_visit_url), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        openUrl(context, context.getString(R.string.privacy_policy_url));
                    }
                })
                .setPositiveButton(context.getString(R.string.privacy_policy_continue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    private static void openUrl(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // The new-task flag lets startActivity succeed when context is not an Activity, such
            // as an application context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            // If no installed app can view the link, ActivityNotFoundException is caught below and
            // the call ends with nothing shown.
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {

        }

       
    }
}
