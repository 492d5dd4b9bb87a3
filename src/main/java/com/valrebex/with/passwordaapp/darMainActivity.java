/*
 * On creation, reads the stored new-user flag and, only while it is set, shows the policy dialog
 * and then clears the flag, so every later launch skips the dialog.
 */
package com.valrebex.with.passwordaapp;

import android.app.Activity;
import android.os.Bundle;

import com.valrebex.with.passwordaapp.utils.MyPolicy;
import com.valrebex.with.passwordaapp.utils.darSessionManager;

/*
 * Launcher activity: shows the privacy policy on the first launch only
 */
public class darMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darSessionManager sessionManager = new darSessionManager(this);
        if (sessionManager.isNewUser()) {
            MyPolicy.showPolicy(this);
            sessionManager.saveIsNewUser(false);
        }
    }
}
