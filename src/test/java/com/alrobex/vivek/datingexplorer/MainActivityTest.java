/*
 * Exercises MainActivity under Robolectric by building it, clicking its grid cards, picking its
 * options-menu items and pressing Back, then reading each intent it started from the shadow's
 * queue of started activities. The banner and interstitial tests wait for values that the Firebase
 * client posts to the main looper, so they poll through idleUntil instead of asserting at once.
 * The interstitial test reads the private mInterstitialAd field by reflection to tell when an ad
 * has loaded. setUp builds a fresh activity for each test, and the interstitial test replaces it
 * with one built behind a sync barrier.
 */
package com.alrobex.vivek.datingexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import com.firebase.client.Firebase;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the lifecycle through resume, so the grid and the inflated options menu
        // exist before any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachCardOpensItsOwnSiteInDating() {
        GridLayout grid = activity.findViewById(R.id.mainGrid);
        // Checking the count and the label of card 41 pins the last index, so a dropped or
        // reordered card fails here; a card's label is the first child of its CardView.
        assertEquals(42, grid.getChildCount());
        assertEquals("WooPlus", ((TextView) ((CardView) grid.getChildAt(41)).getChildAt(0)).getText().toString());

        Intent first = tapCard(0);
        assertEquals(dating.class.getName(), first.getComponent().getClassName());
        // Cards 0 and 41 each carry their own URL under EXTRA_MESSAGE, the key dating passes to
        // loadUrl.
        assertEquals("https://m.hitwe.com/", first.getStringExtra(MainActivity.EXTRA_MESSAGE));
        assertEquals("http://www.wooplus.com/", tapCard(41).getStringExtra(MainActivity.EXTRA_MESSAGE));
    }

    @Test
    public void datingShowsTheTappedSiteInAWebViewThatKeepsItsLinks() {
        // Card 3's intent is fed straight into a new dating activity, which is the same handoff a
        // real tap produces.
        WebView webView = Robolectric.buildActivity(dating.class, tapCard(3)).setup().get().findViewById(R.id.webView);
        assertEquals("https://www.eharmony.com/", shadowOf(webView).getLastLoadedUrl());
        // A non-null WebViewClient is what keeps link navigation inside the WebView instead of
        // handing it to a browser.
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void moreAppsOpensTheStoreLink() {
        Intent intent = menu(R.id.menu2_more);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moreapps", intent.getDataString());
    }

    @Test
    public void rateOpensTheStoreAppOrFallsBackToTheWebLink() {
        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // only the URIs registered through handle can be opened.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle("http://" + STORE);
        // With only the http store link resolvable, rate has to fall back to it.
        assertEquals("http://" + STORE, menu(R.id.menu2_rate).getDataString());

        handle("market://details?id=" + BuildConfig.APPLICATION_ID);
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, menu(R.id.menu2_rate).getDataString());
    }

    @Test
    public void shareAppOffersTheLinkThroughAChooser() {
        Intent chooser = menu(R.id.menu2_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("APP NAME/TITLE", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is a fixed line and the https store link, joined by a newline.
        assertEquals("Hey! Download App Free and Win Amazing Prizes.\nhttps://" + STORE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensStartAndFinishes() {
        activity.onBackPressed();
        assertEquals(start.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerTakesItsUnitFromTheConfigDatabase() throws Exception {
        // adView2 is only a container, and the AdView is added as a child after the unit id
        // arrives, hence the wait for a first child.
        RelativeLayout banner = activity.findViewById(R.id.adView2);
        idleUntil(() -> banner.getChildCount() > 0);
        assertEquals("standin-banner-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());

        // Once destroyed, an activity no longer gets the unit's changes.
        ActivityController<MainActivity> destroyed = Robolectric.buildActivity(MainActivity.class).setup();
        RelativeLayout destroyedBanner = destroyed.get().findViewById(R.id.adView2);
        idleUntil(() -> destroyedBanner.getChildCount() > 0);
        // This second activity is torn down only after its banner has filled, so its child count
        // afterwards shows whether it still reacts to changes.
        destroyed.pause().stop().destroy();
        Firebase unit = new Firebase("https://app-config.example/acmaappban");
        unit.setValue("changed-banner-unit");
        // A new unit id makes the live activity add a second AdView rather than replace the first
        // one.
        idleUntil(() -> banner.getChildCount() > 1);
        // The original value is written back before the assertions so that later tests still see
        // it even if an assertion fails.
        unit.setValue("standin-banner-unit");
        assertEquals("changed-banner-unit", ((AdView) banner.getChildAt(1)).getAdUnitId());
        assertEquals(1, destroyedBanner.getChildCount());
    }

    @Test
    public void interstitialShowsOnTheNextTapOnceLoadedAndReloadsAfterDismissal() throws Exception {
        // A sync barrier holds back the config database's values, so the first tap comes before any ad has loaded.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int barrier = queue.postSyncBarrier();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tapCard(0));
        // The tap still starts an activity while no ad is loaded, and the not-ready message is
        // logged exactly once.
        assertEquals(1, logged("The interstitial ad wasn't ready yet."));
        // Releasing the barrier lets the held config values and the ad load run.
        queue.removeSyncBarrier(barrier);

        // The shown count has to reach 2, so a second ad must load and be shown after the first is
        // dismissed.
        for (int shown = 1; shown <= 2; shown++) {
            idleUntil(this::adLoaded);
            assertNotNull(tapCard(1));
            // show() posts its callbacks to the main looper, so idling runs them before the log is
            // counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown, logged("The ad was shown."));
        }
    }

    /**
     * Each call consumes one queued intent and returns null if the click started nothing.
     */
    private Intent tapCard(int index) {
        ((GridLayout) activity.findViewById(R.id.mainGrid)).getChildAt(index).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent menu(int id) {
        // The item comes from the real inflated menu, so an id missing from it yields null from
        // findItem.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a resolver for ACTION_VIEW on exactly this URI so that it counts as openable under
     * checkActivities.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "handler.Activity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static long logged(String message) {
        // Counts exact matches under tag "TAG" across everything logged during the test, which is
        // why the assertions expect 1 and then 2.
        return ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals(message)).count();
    }

    private boolean adLoaded() {
        try {
            // A renamed field surfaces as an AssertionError rather than as a silent false.
            Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
            field.setAccessible(true);
            return field.get(activity) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper, where the config database client posts its values, until the condition holds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The 30 s cap fails a config database that never answers instead of hanging, and the 20
        // ms sleeps give other threads time to post.
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the config database", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
