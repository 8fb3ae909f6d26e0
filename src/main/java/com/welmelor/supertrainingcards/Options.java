/*
 * Lets the user pick a session length of 12, 30 or 52 cards and saves the choice at once to
 * private shared preferences. onCreate loads the current value; each button overwrites
 * cardsCounter, plays a click and calls prefs() to store it.
 */
package com.welmelor.supertrainingcards;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Options extends AppCompatActivity {
    public static final String PREF_NAME = "my_prefs";
    public static final String KEY_COUNT = "count";
    private int cardsCounter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        // TrainingActivity and aftertraining read this private file through
        // PREF_NAME and KEY_COUNT.
        SharedPreferences settings = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // Defaults to 12, the easy length, when no count has been saved yet.
        cardsCounter = settings.getInt(KEY_COUNT, 12);
        ImageView easyButton = (ImageView) findViewById(R.id.easy);
        ImageView mediumButton = (ImageView) findViewById(R.id.med);
        ImageView proButton = (ImageView) findViewById(R.id.pro);

        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardsCounter = 12;
                click();
                prefs();

            }
        });

        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardsCounter = 30;
                click();
                prefs();
            }
        });

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 52 matches the full deck of card images that TrainingActivity loads.
                cardsCounter = 52;
                click();
                prefs();
            }
        });
    }

    public void prefs(){
        SharedPreferences prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next screen that reads KEY_COUNT sees the new value.
        prefs.edit().putInt(KEY_COUNT, cardsCounter).apply();
    }

    void click(){
        MediaPlayer mp = MediaPlayer.create(this, R.raw.click);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }
}
