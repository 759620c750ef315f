/*
 * Shows a grid of cards, and each card opens a fixed web address in the dating activity. Banner
 * and interstitial ads are shown alongside, and their unit IDs come from two Firebase locations.
 * onCreate attaches both listeners before it wires the cards. For interstitials, fireInt delivers
 * a unit ID, loadInterstitial stores the loaded ad in mInterstitialAd, and showInterstitial uses
 * it on each card click and loads the next one after dismissal. The options menu opens the store,
 * rates the app or shares a store link, and Back goes to the start activity.
 */
package com.alrobex.vivek.datingexplorer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {
   /**
    * Layout that receives one AdView for each banner unit ID the config listener delivers.
    */
   RelativeLayout banner;
    /**
     * Last banner unit ID read from the config database; it stays null until the first
     * onDataChange.
     */
    String bannerUnitId;
    /**
     * Latest interstitial unit ID, kept so that the reload after a dismissed ad uses the current
     * value.
     */
    private String interstitialUnitId;
     /**
      * The loaded ad that is ready to show. It is null when nothing has loaded yet, when loading
      * failed, or once the ad has been shown.
      */
     private InterstitialAd mInterstitialAd;
    /**
     * Grid whose children, in order, are the cards that setSingleEvent maps to addresses by index.
     */
    GridLayout mainGrid;
    // The config database locations and their listeners, removed again in onDestroy.
    private Firebase intRef, banRef;
    private ValueEventListener intListener, banListener;
   /**
    * Key under which the address is put into the intent for the dating activity; the receiving
    * side must read it with this same constant.
    */
   public static final String EXTRA_MESSAGE = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up before firebanAds runs, so the banner listener finds this field set whenever
        // its first callback arrives.
        banner = findViewById(R.id.adView2);

        // The listener stays attached until onDestroy, so each later change of the stored unit ID
        // runs the banner setup again.
        firebanAds("https://app-config.example/acmaappban");

        // Same pattern for the interstitial unit ID: the first delivery starts the first ad load.
        fireInt("https://app-config.example/acmaappint");
        // setSingleEvent needs the grid, while the ad listeners do not, so it is looked up after
        // them.
        mainGrid = findViewById(R.id.mainGrid);

        //Set Events;
        setSingleEvent(mainGrid);
    }

    /**
     * Attaches one click listener to each grid child, and each listener captures its child's
     * position. The card order in the layout therefore decides which address a card opens: the
     * first child gets index 0, the second index 1, and so on up to 41. Any card after that only
     * shows a short toast.
     */
    private void setSingleEvent(GridLayout mainGrid)
    {
        //Loop all child item of main grid
        for (int i = 0; i<mainGrid.getChildCount(); i ++)
        {
            // Every child must be a CardView, otherwise this cast throws ClassCastException while
            // the activity is being created.
            CardView cardView = (CardView)mainGrid.getChildAt(i);
            // A final copy of i, so that the anonymous listener captures the value from this
            // iteration.
            final int finalIndex = i;
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries to show an interstitial before opening the page. When no ad is loaded
                    // it only logs, and the page still opens.
                    showInterstitial();

                    // Each branch builds the same intent and differs only in the address. For
                    // example, tapping the third child gives finalIndex 2 and sends the third
                    // address.
                    if (finalIndex == 0)
                    {
                         Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://m.hitwe.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 1)
                    {
                         Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.okcupid.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 2)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://in.match.com/cpx/intl/mobile/regb/?urlcode=41&trackingid=527848&bannerid=1390698&rccode=0");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 3)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.eharmony.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 4)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://badoo.com/dating/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 5)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://tinder.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 6)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.lovoo.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 7)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.christianmingle.com/en-us");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 8)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.pof.com");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 9)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://coffeemeetsbagel.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 10)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://t.zoosk.com/login?from=www-to-touch&on_login=https%3A%2F%2Ft.zoosk.com%2F%3Ffrom%3Dwww-to-touch#/login/gender_pref");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 11)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.elitesingles.com");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 12)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.mamba.ru/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 13)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://bumble.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 14)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.cupid.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 15)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://m.anastasiadate.com/?#register");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 16)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://jswipeapp.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 17)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.jdate.com/en-us");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 18)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.meetic.fr/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 19)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://weareher.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 20)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.ashleymadison.com/m/login?c=1&lang=en_US");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 21)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.happn.com/en/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 22)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.grindr.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 23)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://hinge.co/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 24)
                    {
                        Intent intent2 = new Intent(MainActivity.this, dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.christianconnection.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 25)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://m.gleeden.com/#users?state=1");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 26)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://m.mingle2.com/account/login");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 27)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://clover.co/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 28)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://freeandsingle.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 29)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://getonce.com/en/signup");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 30)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.idates.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 31)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.chemistry.com/");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 32)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.rsvp.com.au/touch/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 33)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://lumenapp.com");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 34)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://blendr.com/landing");
                        startActivity(intent2);
                    }
                    else if (finalIndex == 35)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://gb.m.dating.lovestruck.com/?v3_path=%2Fuk%2F");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 36)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.farmersonly.com/#step/1");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 37)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
            intent2.putExtra(EXTRA_MESSAGE, "https://www.mocospace.com/");
            startActivity(intent2);
        }


         else if (finalIndex == 38)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://m.datemyschool.com/\n");
                        startActivity(intent2);
                    }


                    else if (finalIndex == 39)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://mobile.fitness-singles.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 40)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "https://www.parship.com/");
                        startActivity(intent2);
                    }

                    else if (finalIndex == 41)
                    {
                        Intent intent2=new Intent(MainActivity.this,dating.class);
                        intent2.putExtra(EXTRA_MESSAGE, "http://www.wooplus.com/");
                        startActivity(intent2);
                    }

                    else
                    {
                        // Reached only for a child at position 42 or later, since the branches
                        // cover indexes 0 through 41.
                        Toast.makeText(MainActivity.this, "s", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the items that onOptionsItemSelected handles to the action bar menu.
        getMenuInflater().inflate(R.menu.super_menu2, menu);

        return super.onCreateOptionsMenu(menu);

    }
    @Override
    public void onBackPressed() {
        // Back does not return to whatever activity launched this one. It starts the start
        // activity and finishes this one, so this screen leaves the back stack.
        Intent intent = new Intent(this, start.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Otherwise the listeners keep this activity alive and keep loading ads for it.
        intRef.removeEventListener(intListener);
        banRef.removeEventListener(banListener);
        super.onDestroy();
    }

    @Override

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {



        // Every item, whether matched here or not, ends at the superclass call below, and that
        // call's result is returned.
        switch (item.getItemId()) {
            case R.id.menu2_more:
                // Opens the store listing in whichever app handles ACTION_VIEW for this https
                // address.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.moreapps");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

                break;

            case R.id.menu2_rate:

                try {
                    // A store app handles the market scheme if one is installed. The address is
                    // details?id= followed by this app's package name.
                    this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + this.getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    // If no app handles the market scheme, startActivity throws
                    // ActivityNotFoundException, and the same listing is opened over http instead.
                    this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + this.getPackageName())));



                }


                break;

            case R.id.menu2_shareapp:

                shareapp();
                break;


        }

        return super.onOptionsItemSelected(item);
    }
/**
 * Sends a plain-text message containing a store link to this app through the system chooser, so
 * the user picks the receiving app each time.
 */
private void shareapp(){

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    String link = "";

    Context context = getApplicationContext();

    final String appPackageName = context.getPackageName();
    try {
        // The link is the store page address followed by the package name from the application
        // context.
        link = "https://play.google.com/store/apps/details?id=" +appPackageName;

    } catch (android.content.ActivityNotFoundException anfe) {
        link = "https://play.google.com/store/apps/details?id=" + appPackageName;
    }



    // The body is the greeting, then a newline, then the link.
    String shareBody = "Hey! Download App Free and Win Amazing Prizes."+"\n"+link;

    intent.putExtra(Intent.EXTRA_SUBJECT, "APP NAME/TITLE");
    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
    // createChooser wraps the send intent, so a chooser dialog appears even when a default app is
    // set.
    startActivity(Intent.createChooser(intent, "Share Using"));
}



    /**
     * Subscribes to the interstitial unit ID at url. onDataChange fires once with the current
     * value and again on each change, and every call loads a new interstitial. Each call to
     * fireInt adds one more listener; the last one is removed in onDestroy.
     */
    public void fireInt(String url) {



        // Must run before any Firebase reference is created. It is called in both setup methods,
        // so either one can run first.
        Firebase.setAndroidContext(this);

        // Kept in a field so that onDestroy detaches the listener from this same reference.
        intRef = new Firebase(url);




        // The returned listener is stored so that onDestroy can pass it to removeEventListener.
        intListener = intRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Saved in the field before loading, so the reload after a dismissed ad uses this
                // same value.
                interstitialUnitId= snapshot.getValue(String.class);

                // Starts a fresh load each time a value is delivered; a successful load replaces
                // mInterstitialAd.
                loadInterstitial(interstitialUnitId);


            }

            // A cancelled read is ignored: no ad is loaded, and the unit ID keeps its last value.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }



    /**
     * Loads one interstitial. The callback either stores the ad for showInterstitial or clears the
     * field, so an ad from an earlier load is not shown after a failure.
     */
    private void loadInterstitial(String unitId) {



        // A plain request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. This method returns at once, and one of the two callbacks
        // below sets the field later.
        InterstitialAd.load(this,unitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                super.onAdLoaded(interstitialAd);
                // showInterstitial checks this field, so a card click can show an ad only after
                // this callback has run.
                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Shows the loaded ad, if there is one, and attaches its callbacks. The field is cleared once
     * the ad appears, and the next ad is loaded once it is dismissed. With no loaded ad the method
     * only logs, so clicks during that time show nothing.
     */
    public void showInterstitial() {


        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // The callback is attached to the ad that was just shown; its methods run later, after
            // this method has returned.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Once an ad is dismissed, the next interstitial is loaded with the latest
                    // unit ID, so a later click can show one.
                    loadInterstitial(interstitialUnitId);

                    super.onAdDismissedFullScreenContent();
                }

                // A failed show never reaches onAdShowedFullScreenContent, so mInterstitialAd
                // stays set and the next click tries the same ad again.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d("TAG", "The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // Nothing is queued; the click that led here goes on without an ad.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }



    /**
     * Subscribes to the banner unit ID at url. As with fireInt, the first onDataChange delivers
     * the current value, and each later change fires it again. Every call creates a new AdView,
     * adds it to banner and loads it, so the layout gains one view for each delivered value.
     */
    public void firebanAds(String url) {

        Firebase.setAndroidContext(this);

        // Kept in a field so that onDestroy removes the listener from this reference.
        banRef = new Firebase(url);

        banListener = banRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                bannerUnitId = snapshot.getValue(String.class);
                // A new view for each callback, created with the activity as its context.
                AdView bannerAd = new AdView(MainActivity.this);

                // The unit ID and size are both set before loadAd below.
                bannerAd.setAdUnitId(bannerUnitId);

                banner.addView(bannerAd);

                bannerAd.setAdSize(AdSize.BANNER);

                AdRequest adRequest= new AdRequest.Builder().build();

                // Loads asynchronously into a view that is already in the layout.
                bannerAd.loadAd(adRequest);


            }

            // Cancellation is ignored, and any banner already added stays in place.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }





}
