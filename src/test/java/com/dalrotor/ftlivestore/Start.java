/*
 * Drives main without a device. launch resets static state and opens main, browse acts as the web
 * page loading and calls back into the app with the given HTML, and rows turns a view tree into
 * readable lines. MainTest uses these helpers, and run prints the list for one page file. launch
 * must come before browse, because browse reads the WebView from main.mostCurrent.
 */
package com.dalrotor.ftlivestore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: launches main in Robolectric, plays the browser's part with a page file and prints the list.
 * mvn -B test -Dtest=Start -Dpage=FILE (stubs/site/football.html by default). Its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		launch();
		browse(page());
		rows(main.mostCurrent._scv.getPanel().getObject()).forEach(System.out::println);
	}

	static String page() throws Exception {
		// The page system property names the file, which is read as UTF-8.
		return new String(Files.readAllBytes(Paths.get(System.getProperty("page", "stubs/site/football.html"))), "UTF-8");
	}

	/** main as in a new process (its modules keep their state in static fields), once its first layout ran. */
	static ActivityController<main> launch() throws Exception {
		// Every static field that is not final goes back to its default, so each test sees a first
		// start; static constants keep their values.
		for (Class<?> module : new Class<?>[] {main.class, search.class})
			for (Field f : module.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					// isFirst becomes true, other booleans such as afterFirstLayout false, int
					// fields such as _degree 0, and object fields such as processBA and
					// mostCurrent null.
					f.set(null, f.getType() == boolean.class ? (Object) f.getName().equals("isFirst") : f.getType() == int.class ? (Object) 0 : null);
				}
		// the support library's FileProvider keeps each app's folders, which are new for each Robolectric test
		Field folders = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
		folders.setAccessible(true);
		((Map<?, ?>) folders.get(null)).clear();
		ActivityController<main> app = Robolectric.buildActivity(main.class).setup();
		// 100 ms is enough for the 5 ms first-layout poll and the work it posts to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return app;
	}

	/** The browser: the URL main loaded gives this page, finishes twice, and after 5 s main's script runs on it. */
	static void browse(String html) throws Exception {
		WebView w = main.mostCurrent._w.getObject();
		ShadowWebView browser = shadowOf(w);
		// Both calls pass the last loaded URL, so main's client sees the same page finish twice.
		browser.getWebViewClient().onPageFinished(w, browser.getLastLoadedUrl());
		browser.getWebViewClient().onPageFinished(w, browser.getLastLoadedUrl());
		// main's script is evaluated 5 s after the finish, so the clock moves on that far before
		// the script is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The script must call B4A.CallSub with a sub name, a boolean and the document's
		// outerHTML; the two groups capture the sub and the boolean.
		Matcher script = Pattern.compile("B4A\\.CallSub\\('(\\w+)',(\\w+),document\\.documentElement\\.outerHTML\\)")
				.matcher(browser.getLastEvaluatedJavascript());
		// group can be read only after matches; if the script has any other shape, group throws
		// IllegalStateException.
		script.matches();
		// The given HTML takes the place of outerHTML.
		callSub(script.group(1), Boolean.parseBoolean(script.group(2)), html);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A script of the page calls the sub through main's B4A interface. */
	static void callSub(String sub, boolean callUIThread, String argument) throws Exception {
		Object b4a = shadowOf(main.mostCurrent._w.getObject()).getJavascriptInterface("B4A");
		// Looked up by name and parameter types, the way a page script reaches it.
		b4a.getClass().getMethod("CallSub", String.class, boolean.class, String.class).invoke(b4a, sub, callUIThread, argument);
	}

	/** What a user reads on each row of a list: a card's visible texts joined by " | ", lines by " / ". */
	static List<String> rows(ViewGroup list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			// A child that is not a TextView is taken as a ViewGroup, and its own rows are joined
			// by " | ". A hidden TextView counts as empty. A visible one loses its object
			// replacement characters and is trimmed; each line break and the spaces around it
			// become " / ", and other runs of whitespace become one space. For example, "Arsenal -
			// Chelsea\nPremier League" gives "Arsenal - Chelsea / Premier League".
			String text = !(v instanceof TextView) ? String.join(" | ", rows((ViewGroup) v))
					: v.getVisibility() != View.VISIBLE ? "" : ((TextView) v).getText().toString().replace("\uFFFC", "").trim()
							.replaceAll("\\s*\n\\s*", " / ").replaceAll("\\s+", " ");
			// Empty texts are skipped, so indexes in the result can differ from child indexes.
			if (!text.isEmpty())
				rows.add(text);
		}
		return rows;
	}
}
