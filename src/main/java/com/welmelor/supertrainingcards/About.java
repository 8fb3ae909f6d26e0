package com.welmelor.supertrainingcards;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells what the app does; opened from the main menu.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds all of this screen's text; the activity adds nothing else.
        setContentView(R.layout.activity_about);
    }
}
