/*
 * Runs a training session: each tap on the next button shows a random card from a 52-card deck
 * without repeats and advances a counter shown as done/target. The target is the count saved by
 * Options or aftertraining. The session ends and opens aftertraining once the counter has reached
 * the target or the deck runs out. The screen is kept on for the whole session.
 */
package com.welmelor.supertrainingcards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class TrainingActivity extends AppCompatActivity {

    /**
     * Resource ids of the cards not yet drawn; each draw removes one.
     */
    ArrayList<Integer> array_image = new ArrayList<Integer>();
    ImageView RandomCard;
    int level;
    int cwiczenie = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_training);

        // Collects the mipmap ids a1 to a52; getIdentifier yields 0 for a name that has no
        // resource.
        for(int i=1; i<53; i++){
            int picId = getResources().getIdentifier("a" + String.valueOf(i), "mipmap", getApplicationContext().getPackageName());
            array_image.add(picId);
        }

        //Developing numerator
        final TextView textView = (TextView)findViewById(R.id.numerator);
        Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/ASENW.ttf");
        textView.setTypeface(typeFace);
        textView.setGravity(Gravity.CENTER);


        SharedPreferences prefs = getSharedPreferences(Options.PREF_NAME, MODE_PRIVATE);
        level = prefs.getInt(Options.KEY_COUNT, 12);

        updateTextView(textView);


        RandomCard = (ImageView) findViewById(R.id.RandomCard);
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.id.RandomCard, option);






        ImageView buttonNext = (ImageView) findViewById(R.id.NextExercise);
        buttonNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deck exhausted: end the training instead of drawing from an empty list
                if(array_image.isEmpty()) {
                    finish();
                    startActivity(new Intent(TrainingActivity.this, aftertraining.class));
                    return;
                }
                Random r = new Random();
                // The index is uniform in [0, size), and removing it afterwards keeps any card
                // from appearing twice.
                int n = r.nextInt(array_image.size());
                RandomCard.setImageResource(array_image.get(n));
                array_image.remove(n);

                click();
                // The counter is shown before it is incremented, so with level 12 the first tap
                // shows 0/12 and the thirteenth shows 12/12 and ends the session.
                updateTextView(textView);

                // For a level of 52 or more this never triggers before the deck empties; the empty
                // check at the top then ends the session on the 53rd tap.
                if(cwiczenie>=level) {
                    finish();
                    startActivity(new Intent(TrainingActivity.this, aftertraining.class));
                } else cwiczenie++;

            }
        });


    }

    private void updateTextView(TextView textView){

        textView.setText(cwiczenie + "/" + String.valueOf(level));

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
