/*
 * Handles a launch that carries a data URI by giving the URI's string form, a fresh intent for
 * MainActivity, this activity and the constant 2 to a DispatchAction and invoking it. It then
 * starts that intent and finishes, whether or not a URI was present or the dispatch failed.
 */
package ir.elrira.ghabzino.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.AppUtils2;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DispatchAction;

public final class CallbackActivity extends AppCompatActivity {
    public final String schemePrefix = "example://app.example?";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets up is in place when the activity
        // initialises.
        AppUtils2.applyNightMode(this);
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        Uri data = getIntent().getData();
        if (data != null) {
            String fullUrl = data.toString();
            if (fullUrl != null) {
                DispatchAction action = new DispatchAction(fullUrl, this, intent, 2);
                // A failing dispatch is only logged, and MainActivity is still started below.
                try {
                    action.invoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        startActivity(intent);
        finish();
    }

}
