/*
 * Routes away from the launcher screen: the button click stacks MainActivity on top of it, and
 * Back replaces the default back behaviour with a trip to Thanks.
 */
package com.alrobex.vivek.datingexplorer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: its button opens the home grid, and Back leaves through the Thanks screen.
 */
public class start extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(start.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, and finish() after starting Thanks takes this
        // screen off the back stack so it cannot be returned to.
        startActivity(new Intent(this, Thanks.class));
        finish();
    }
}
