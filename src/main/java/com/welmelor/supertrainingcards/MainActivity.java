/*
 * Shows the main menu: four image buttons that open training, difficulty options, the store
 * listing and an about screen, all pulsing in a loop. onCreate wires each button, starts analytics
 * and crash reporting, and keeps one interstitial ad loading, reloading it each time it is closed.
 * The training, options and about buttons share the blokowanie flag, so a ready ad is shown at
 * most on every other gated tap. Every button tap also plays a click sound.
 */
package com.welmelor.supertrainingcards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.microsoft.azure.mobile.MobileCenter;
import com.microsoft.azure.mobile.analytics.Analytics;
import com.microsoft.azure.mobile.crashes.Crashes;

public class MainActivity extends AppCompatActivity {
    /**
     * One interstitial is reused for every gated tap; the close listener set in onCreate requests
     * its next load.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Set after an ad is shown and cleared by the next gated tap that skips the ad, so a loaded ad
     * cannot show on two gated taps in a row, whichever of the three buttons they hit.
     */
    boolean blokowanie = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The button wiring and the animation look views up by id, so they must run after
        // setContentView.
        startTraining();
        startOptions();
        animation();
        startStorePage();
        startAbout();
        MobileCenter.start(getApplication(), "YOUR_MOBILE_CENTER_APP_SECRET",
                Analytics.class, Crashes.class);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Reloading on close lets isLoaded() become true again for a later gated tap; without it
        // the ad would show only once per activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();



    }

    void startTraining(){
        ImageView buttonTraining = (ImageView) findViewById(R.id.RedHeart);
        buttonTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                // A tap that shows the ad only shows it; the training screen opens on the
                // following tap, which finds blokowanie true and takes the else branch.
                if(mInterstitialAd.isLoaded() && !blokowanie) {
                    mInterstitialAd.show();
                    blokowanie = true;
                } else {
                    startActivity(new Intent(MainActivity.this, TrainingActivity.class));
                    blokowanie = false;
                }

            }

        });

    }
    private void requestNewInterstitial() {
        // The test device entry makes matching devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    void startOptions(){
        ImageView buttonOptions = (ImageView) findViewById(R.id.RedSquare);
        buttonOptions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                click();
                // Unlike the training and about buttons, this one opens Options in both branches,
                // so the ad appears as the options screen starts.
                if(mInterstitialAd.isLoaded() && !blokowanie) {
                    mInterstitialAd.show();
                    blokowanie = true;

                    startActivity(new Intent(MainActivity.this, Options.class));
                }   else {
                    blokowanie = false;
                    startActivity(new Intent(MainActivity.this, Options.class));
                }
            }
        });
    }

    /**
     * Creates a new player for each tap to play the click sound, and releases it when the sound ends.
     */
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

    void startStorePage(){
        ImageView buttonStorePage = (ImageView) findViewById(R.id.BlackBalls);
        buttonStorePage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                click();

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles market: URIs, the exception is caught and the tap
                // does nothing beyond the click sound.
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }


    void startAbout(){
        ImageView buttonAbout = (ImageView) findViewById(R.id.BlackHeart);
        buttonAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                // Same gating as the training button: a tap that shows the ad leaves the about
                // screen for the next tap.
                if(mInterstitialAd.isLoaded() && !blokowanie) {
                    mInterstitialAd.show();
                    blokowanie = true;
                }   else {
                    blokowanie = false;
                    startActivity(new Intent(MainActivity.this, About.class));
                }



            }
        });

    }

    void animation(){
        final ImageView buttonTraining = (ImageView) findViewById(R.id.RedHeart);
        final ImageView buttonStorePage = (ImageView) findViewById(R.id.BlackBalls);
        final ImageView buttonOptions = (ImageView) findViewById(R.id.RedSquare);
        final ImageView buttonAbout = (ImageView) findViewById(R.id.BlackHeart);

        // Grows from 80% to full size around each view's centre (pivot 0.5, 0.5 relative to
        // itself); scaleAnimationDown is the reverse.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);


        final ScaleAnimation scaleAnimationDown = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        // Each half lasts 4 s, so one shrink-and-grow cycle takes 8 s.
        scaleAnimation.setDuration(4000L);
        scaleAnimationDown.setDuration(4000L);

        // Each animation's end handler starts the other one on all four buttons, which makes the
        // pulse endless without any repeat settings.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                buttonTraining.startAnimation(scaleAnimationDown);
                buttonStorePage.startAnimation(scaleAnimationDown);
                buttonOptions.startAnimation(scaleAnimationDown);
                buttonAbout.startAnimation(scaleAnimationDown);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        scaleAnimationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                buttonTraining.startAnimation(scaleAnimation);
                buttonStorePage.startAnimation(scaleAnimation);
                buttonOptions.startAnimation(scaleAnimation);
                buttonAbout.startAnimation(scaleAnimation);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts the cycle with the growing half, so the buttons begin at 80% scale.
        buttonTraining.startAnimation(scaleAnimation);
        buttonStorePage.startAnimation(scaleAnimation);
        buttonOptions.startAnimation(scaleAnimation);
        buttonAbout.startAnimation(scaleAnimation);
    }

}
