/*
 * Asks after a session whether to change its length: one button adds 5 cards, one removes 2 and
 * one keeps it. Each button starts from the count loaded in onCreate, saves the result under the
 * Options keys and returns to MainActivity.
 */
package com.welmelor.supertrainingcards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class aftertraining extends AppCompatActivity {
    private int cardsCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aftertraining);
        SharedPreferences settings = getSharedPreferences(Options.PREF_NAME, MODE_PRIVATE);
        // Defaults to 12 like the other screens, so all three agree before anything has been
        // saved.
        cardsCounter = settings.getInt(Options.KEY_COUNT, 12);
        final ImageView add = (ImageView) findViewById(R.id.add5);
        final ImageView minus = (ImageView) findViewById(R.id.minus5);
        final ImageView nochange = (ImageView) findViewById(R.id.nochange);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                // For example, 12 becomes 17; there is no upper limit, and levels above 52 end the
                // session when the deck empties.
                cardsCounter = cardsCounter+5;
                prefs();
                startActivity(new Intent(aftertraining.this, MainActivity.class));
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                // For example, 12 becomes 10; nothing here keeps the value above zero.
                cardsCounter = cardsCounter-2;
                prefs();
                startActivity(new Intent(aftertraining.this, MainActivity.class));
            }
        });

        nochange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                // Saving the unchanged value still writes the default of 12 when none was stored.
                prefs();
                startActivity(new Intent(aftertraining.this, MainActivity.class));
            }
        });


    }

    public void prefs(){
        SharedPreferences prefs = getSharedPreferences(Options.PREF_NAME, MODE_PRIVATE);
        prefs.edit().putInt(Options.KEY_COUNT, cardsCounter).apply();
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
