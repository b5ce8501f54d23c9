// Small replacement of the WebViewExtras library, written for this project: the page calls the one sub the app names.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewExtrasArminkh {
	public static class JavascriptBridge {
		private final BA ba;
		private final String sub;

		JavascriptBridge(BA ba, String sub) {
			this.ba = ba;
			this.sub = sub;
		}

		/** Raises the named sub with the argument, on the page's thread or posted to the main one; no other sub. */
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String argument) {
			// Any other sub name gives null here, while the library's bridge calls whichever sub
			// the page names.
			if (!sub.equalsIgnoreCase(this.sub))
				return null;
			if (!callUIThread)
				return BA.ObjectToString(ba.raiseEvent(null, sub, argument));
			ba.raiseEventFromUI(null, sub, argument);
			return null;
		}
	}

	public static void addJavascriptInterface(BA ba, WebView webView, String name, String sub) {
		webView.addJavascriptInterface(new JavascriptBridge(ba, sub), name);
	}

	public static void executeJavascript(WebView webView, String script) {
		webView.evaluateJavascript(script, null);
	}
}
