/*
 * Shows an indeterminate progress spinner, then after SPLASH_TIME_OUT milliseconds ends the whole
 * process from a delayed task on the main thread.
 */
package com.alrobex.vivek.datingexplorer;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Thanks extends AppCompatActivity {
    /**
     * Delay in milliseconds; 1500 is one and a half seconds.
     */
    private static int SPLASH_TIME_OUT = 1500;
    private ProgressBar spinner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        spinner = findViewById(R.id.progressBar);
       spinner.setMax(100);

        // In indeterminate mode the spinner animates without using the max set above.
        spinner.setIndeterminate(true);

        spinner.setVisibility(ProgressBar.VISIBLE);
        PostDelayedMethod();

    }

    public void PostDelayedMethod() {
        // The Handler is tied to this thread's looper, so run executes on the UI thread after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //close thanks activity

                System.exit(0);
                //this will close whole app
                finish();

            }
        }, SPLASH_TIME_OUT);
    }
}
