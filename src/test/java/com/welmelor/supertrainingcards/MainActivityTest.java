/*
 * Drives the main menu through its four buttons and checks which screen, if any, each tap starts:
 * training, options, the store page or the about screen. Each test gets a fresh menu built from
 * the launcher intent. A tap returns the next started intent, or null when the tap started
 * nothing.
 */
package com.welmelor.supertrainingcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Intent launcher;
    private MainActivity activity;

    @Before
    public void launch() {
        // Gives every media data source empty info; Robolectric's media player otherwise rejects a
        // source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The buttons' pulse restarts itself forever; a running Choreographer would never settle.
        ShadowChoreographer.setPaused(true);
        // The intent is resolved through the package manager, so the first test also proves that
        // the launcher entry is the menu activity.
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welmelor.supertrainingcards");
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // Taking the intent removes it from the shadow's queue, so consecutive taps never see each
        // other's starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launcherOpensTheMenu() {
        assertOpens(MainActivity.class, launcher);
        for (int id : new int[] {R.id.RedHeart, R.id.RedSquare, R.id.BlackBalls, R.id.BlackHeart}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void trainingShowsTheAdThenOpensTraining() {
        // The first tap starts nothing and only the second opens training; the about button below
        // behaves the same way.
        assertNull(tap(R.id.RedHeart));
        assertOpens(TrainingActivity.class, tap(R.id.RedHeart));
    }

    @Test
    public void optionsOpensWithOrWithoutTheAd() {
        assertOpens(Options.class, tap(R.id.RedSquare));
        // Options opens on both the first and the second tap.
        assertOpens(Options.class, tap(R.id.RedSquare));
    }

    @Test
    public void storeOpensTheMarketPageOrDoesNothing() {
        Intent intent = tap(R.id.BlackBalls);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.welmelor.supertrainingcards"), intent.getData());

        // From here on, starting an intent that no activity can handle throws, and the tap below
        // must still end with no activity started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(R.id.BlackBalls));
    }

    @Test
    public void aboutShowsTheAdThenOpensAbout() {
        assertNull(tap(R.id.BlackHeart));
        Intent intent = tap(R.id.BlackHeart);
        assertOpens(About.class, intent);
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        // The about layout's root view is the first child of the content frame, and the title text
        // is that root's own first child.
        ViewGroup screen = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Training Cards", ((TextView) screen.getChildAt(0)).getText().toString());
    }
}
