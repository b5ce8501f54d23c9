/*
 * Robolectric tests that drive main as a user would. Before each test, Start.launch resets the
 * modules' static state and opens main. Start.browse then feeds a saved page to main's WebView
 * script, and the assertions read back the views, intents, toasts and dialogs the app produced.
 * The helpers list and card reach into main's public fields, so they depend on main having built
 * _scv and on each card keeping its button as its sixth child. started takes intents from a queue,
 * so a second call gives the next intent or null.
 */
package com.dalrotor.ftlivestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The system installer's action. The tests register a screen for it so that this intent
	 * resolves.
	 */
	private static final String INSTALL = "android.intent.action.INSTALL_PACKAGE";
	private final Application context = RuntimeEnvironment.getApplication();
	/**
	 * Lets the tests add activities and set whether the app may request installs.
	 */
	private final ShadowPackageManager packages = shadowOf(context.getPackageManager());
	private ActivityController<main> app;

	@Before
	public void start() throws Exception {
		app = Start.launch();
	}

	/**
	 * The panel inside main's scroll view, with one child per title or card.
	 */
	private static ViewGroup list() {
		return main.mostCurrent._scv.getPanel().getObject();
	}

	/** The button over the card on that row of the list. */
	private static View card(int row) {
		// The row counts all of the panel's children, including those that show no text. These
		// indexes therefore need not match positions in the list that Start.rows returns.
		return ((ViewGroup) list().getChildAt(row)).getChildAt(5);
	}

	private static void idle() {
		// Runs everything posted to the main looper that is already due, such as events the code
		// posts instead of raising at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent started() {
		// Takes the next intent passed to startActivity, or null when none is left.
		return shadowOf(context).getNextStartedActivity();
	}

	@Test
	public void loadingScreenSpinsTheIconWhileTheSiteLoads() {
		// Read right after launch, before browse, so no page has been handed to main yet.
		ViewGroup loading = main.mostCurrent._loadingpanel.getObject();
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals("Loading app  ..", ((TextView) loading.getChildAt(0)).getText().toString());
		assertTrue(main.mostCurrent._logo.getObject().getBackground() instanceof BitmapDrawable);
		// A degree above 0 shows that the rotation has advanced during the 100 ms that launch lets
		// pass.
		assertTrue(main._degree > 0);
		assertEquals(main._site, shadowOf(main.mostCurrent._w.getObject()).getLastLoadedUrl());
	}

	@Test
	public void listShowsLiveThenUpcomingCardsSortedUnderEachTitle() throws Exception {
		Start.browse(Start.page());
		// The loading panel is hidden once a page of content has been read.
		assertEquals(View.GONE, main.mostCurrent._loadingpanel.getObject().getVisibility());
		// Titles are rows of their own, with live cards ahead of upcoming ones beneath each title.
		assertEquals(Arrays.asList("FT Live", "England Football",
				"FA Cup | Leeds United / Burnley | 3:00 PM 0 - 0 | Live",
				"Premier League | Arsenal / Chelsea | 12:30 PM 2 - 1 | Live",
				"Championship | Hull City / Stoke City | 12:00 AM ? - ?",
				"Premier League | Liverpool / Everton | 8:45 PM ? - ?",
				"Spain",
				"La Liga | Sevilla / Valencia | 12:30 AM 1 - 1 | Live",
				"La Liga | Real Betis / Getafe | 9:30 AM ? - ?"), Start.rows(list()));
		// A live card's button carries its match link as its tag; the upcoming card at child 5 has
		// none.
		assertEquals("https://www.555sports.com/football/match/4093", card(3).getTag());
		assertNull(card(5).getTag());
		// the page's own scripts reach no other sub through the bridge
		Start.callSub("Pick_For_Install", false, "ss.apk");
		// No installer or other activity may start from that call.
		assertNull(started());
		// Leaves the site, then checks that a pause and resume make main load _site again.
		main.mostCurrent._w.getObject().loadUrl("about:blank");
		app.pause().resume();
		idle();
		assertEquals(main._site, shadowOf(main.mostCurrent._w.getObject()).getLastLoadedUrl());
	}

	@Test
	public void pageOf5000CharactersOrLessIsAConnectionError() throws Exception {
		// 12 + 4974 + 14 = 5000 characters, the largest page that is still treated as a connection
		// error.
		Start.browse("<html><body>" + "x".repeat(4974) + "</body></html>");
		assertEquals("connection error", ShadowToast.getTextOfLatestToast());
		// After the toast, main finishes itself.
		assertTrue(app.get().isFinishing());
	}

	@Test
	public void tappingALiveCardStartsThePlayerWithItsLinkAfterTheAd() throws Exception {
		Start.browse(Start.page());
		// The ad closes as soon as it is shown here, and idle runs the posted events that lead to
		// the player being started.
		card(4).performClick();
		idle();
		Intent player = started();
		// The player is another app, addressed by package and activity, and it gets the match link
		// in EXTRA_TEXT.
		assertEquals(new ComponentName("com.ftlive.playerapp2", "com.ftlive.playerapp2.main"), player.getComponent());
		assertEquals("https://www.555sports.com/football/match/4087", player.getStringExtra("android.intent.EXTRA_TEXT"));
	}

	@Test
	public void tappingAnUpcomingCardSaysWaitForLive() throws Exception {
		Start.browse(Start.page());
		// The card has no link, so a message box shows instead of the player.
		card(5).performClick();
		idle();
		assertEquals("wait for live", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(started());
	}

	@Test
	public void adFailuresLoadTheAdsAgain() {
		// Show marks the interstitial not ready; after the failure event it must be ready again.
		main.mostCurrent._inter.Show();
		main.processBA.raiseEvent(null, "inter_failedtoreceivead", "no fill");
		assertTrue(main.mostCurrent._inter.getReady());
	}

	/** A device without the player app, whose system has the installer and the settings screen. */
	private void tapLiveCardWithoutPlayer(String storage) throws Exception {
		Start.browse(Start.page());
		ShadowEnvironment.setExternalStorageState(storage);
		// With checkActivities on, starting an intent that no activity handles throws, so the
		// player's intent fails as it would on a device without that app.
		shadowOf(context).checkActivities(true);
		// Registers the installer for content: data and the unknown-sources settings for package:
		// data, both in the default category, so those two intents resolve.
		for (String[] screen : new String[][] {{INSTALL, "content"}, {"android.settings.MANAGE_UNKNOWN_APP_SOURCES", "package"}}) {
			ComponentName c = new ComponentName("android", screen[0]);
			packages.addActivityIfNotPresent(c);
			IntentFilter f = new IntentFilter(screen[0]);
			f.addDataScheme(screen[1]);
			f.addCategory(Intent.CATEGORY_DEFAULT);
			packages.addIntentFilterForActivity(c, f);
		}
		// A live card, so the app tries the player and then turns to installing it.
		card(3).performClick();
		idle();
		assertTrue(ShadowToast.showedToast("Please install Plugin player"));
	}

	private void assertInstallStarted() {
		Intent install = started();
		assertEquals(INSTALL, install.getAction());
		// The APK is offered from fileprovider's shared folder under the ".provider" authority.
		assertEquals("content://com.dalrotor.ftlivestore.provider/shared/ss.apk", install.getDataString());
		// The installer needs read permission on the content URI.
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void missingPlayerIsCopiedFromTheAssetsAndInstalled() throws Exception {
		packages.setCanRequestPackageInstalls(true);
		tapLiveCardWithoutPlayer(Environment.MEDIA_MOUNTED);
		// The copy in shared/ is the file that the content URI points at.
		assertTrue(new File(context.getFilesDir(), "shared/ss.apk").exists());
		assertInstallStarted();
	}

	@Test
	public void installNeedsMountedStorage() throws Exception {
		packages.setCanRequestPackageInstalls(true);
		// With storage unmounted, the app stops with a toast and starts nothing.
		tapLiveCardWithoutPlayer(Environment.MEDIA_UNMOUNTED);
		assertEquals("Sdcard not available. .", ShadowToast.getTextOfLatestToast());
		assertNull(started());
	}

	@Test
	public void installWaitsUntilInstallsAreAllowedInSettings() throws Exception {
		packages.setCanRequestPackageInstalls(false);
		tapLiveCardWithoutPlayer(Environment.MEDIA_MOUNTED);
		// The first intent opens the unknown-sources settings for this package; no installer
		// follows while installs are not allowed.
		assertEquals("package:com.dalrotor.ftlivestore", started().getDataString());
		assertNull(started());
		packages.setCanRequestPackageInstalls(true);
		// Coming back from settings resumes main, which tries the install again.
		app.pause().resume();
		idle();
		assertInstallStarted();
	}

	@Test
	public void searchListsEveryMatchAndFiltersByTypedText() throws Exception {
		Start.browse(Start.page());
		// The child at index 1 starts the search activity, which is then built from the captured
		// intent.
		list().getChildAt(1).performClick();
		Robolectric.buildActivity(search.class, started()).setup();
		// Lets the first-layout poll run, which creates the search views and lists every match.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		ViewGroup matches = search.mostCurrent._scv.getPanel().getObject();
		// The page holds six cards, so all six show with the empty filter.
		assertEquals(6, Start.rows(matches).size());
		// setText fires find_textchanged, and matching ignores case, so CHELSEA finds Chelsea.
		search.mostCurrent._find.getObject().setText("CHELSEA");
		assertEquals(Arrays.asList("Arsenal - Chelsea / Premier League"), Start.rows(matches));
	}
}
