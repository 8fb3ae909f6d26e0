/*
 * Runs training sessions at a given level and checks the deck, the counter, the card image, the
 * end of the session and the release of click-sound players. Before the activity is built, the
 * level is written to the options preferences. Each tap on the next button draws one card from the
 * deck list.
 */
package com.welmelor.supertrainingcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Before
    public void registerClickSound() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    private TrainingActivity start(int count) {
        // commit writes synchronously, so the count is stored before the activity below is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences(Options.PREF_NAME, 0).edit()
                .putInt(Options.KEY_COUNT, count).commit();
        return Robolectric.buildActivity(TrainingActivity.class).setup().get();
    }

    private void assertEndsInAftertraining(TrainingActivity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(aftertraining.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sessionDrawsNewCardsUpToTheLevel() {
        ArrayList<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every media player created during the test, so the players can be
        // counted and checked after the session.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TrainingActivity activity = start(3);
        TextView counter = (TextView) activity.findViewById(R.id.numerator);
        ImageView card = (ImageView) activity.findViewById(R.id.RandomCard);
        assertEquals("0/3", counter.getText().toString());
        // The counter uses a typeface that the activity sets, not the default one.
        assertNotEquals(Typeface.DEFAULT, counter.getTypeface());
        // The deck starts as 52 distinct entries, none of them 0.
        assertEquals(52, new HashSet<>(activity.array_image).size());
        assertFalse(activity.array_image.contains(0));

        // The level is 3 and the counter shows the count before each card, so the fourth tap ends it.
        for (int tap = 0; tap < 4; tap++) {
            ArrayList<Integer> before = new ArrayList<>(activity.array_image);
            activity.findViewById(R.id.NextExercise).performClick();
            // With the subset check below, this means each tap removes exactly one entry and adds
            // none.
            assertEquals(before.size() - 1, activity.array_image.size());
            assertTrue(before.containsAll(activity.array_image));
            assertTrue(card.getDrawable() instanceof BitmapDrawable);
            assertEquals(tap + "/3", counter.getText().toString());
            // Only the tap with index 3 finishes the activity, and it still shows "3/3".
            assertEquals(tap == 3, activity.isFinishing());
        }
        assertEndsInAftertraining(activity);
        // Each click's player is released once its sound has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // There are four clicks and four players, and each one ends in the END state that the
        // shadow enters once it has been released.
        assertEquals(4, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void emptyDeckEndsALevelOf52() {
        TrainingActivity activity = start(52);
        // Fifty-two taps empty a deck of 52 without ending the session; only the 53rd tap ends it,
        // just as the fourth tap ended a level of 3.
        for (int tap = 0; tap < 52; tap++) {
            activity.findViewById(R.id.NextExercise).performClick();
        }
        assertTrue(activity.array_image.isEmpty());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.NextExercise).performClick();
        assertEndsInAftertraining(activity);
    }
}
