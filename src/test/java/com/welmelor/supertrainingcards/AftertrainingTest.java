/*
 * Checks the screen shown after a training: each choice writes a practice count to the options
 * preferences and then returns to the main menu.
 */
package com.welmelor.supertrainingcards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AftertrainingTest {

    /** Opens a new after-training screen, taps a choice, and returns the count it stored. */
    private int choose(int id) {
        // Each call builds a fresh screen, but the preferences persist for the whole test, so each
        // result builds on the count left by the previous choice.
        aftertraining screen = Robolectric.buildActivity(aftertraining.class).setup().get();
        screen.findViewById(id).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The default of 0 is returned only if the choice stored nothing.
        return screen.getSharedPreferences(Options.PREF_NAME, 0).getInt(Options.KEY_COUNT, 0);
    }

    @Test
    public void choicesAdjustTheStoredCountAndReturnToTheMenu() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // With nothing stored beforehand, no change still yields 12; after that the asserted
        // counts run 12, 17, 15, 15.
        assertEquals(12, choose(R.id.nochange));
        assertEquals(17, choose(R.id.add5));
        assertEquals(15, choose(R.id.minus5));
        assertEquals(15, choose(R.id.nochange));
    }
}
