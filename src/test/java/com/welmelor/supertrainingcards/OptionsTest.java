/*
 * Clicks each level on the options screen and checks the count it stores. It then starts a
 * training to see that the last stored count, 52, sets the counter's total.
 */
package com.welmelor.supertrainingcards;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void eachLevelStoresItsCountForTheNextTraining() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        SharedPreferences prefs = options.getSharedPreferences(Options.PREF_NAME, 0);
        // Pairs of button id and expected count are clicked in order, so each click overwrites the
        // stored value.
        int[][] choices = {{R.id.easy, 12}, {R.id.med, 30}, {R.id.pro, 52}};
        for (int[] choice : choices) {
            options.findViewById(choice[0]).performClick();
            assertEquals(choice[1], prefs.getInt(Options.KEY_COUNT, 0));
        }

        TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        // The counter shows 0 cards done out of the 52 stored by the last click.
        assertEquals("0/52", ((TextView) training.findViewById(R.id.numerator)).getText().toString());
    }
}
