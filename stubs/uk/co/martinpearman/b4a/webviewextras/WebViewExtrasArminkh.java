// Small replacement of the WebViewExtras library, written for this project: the page calls the app's subs.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewExtrasArminkh {
	public static class JavascriptBridge {
		private final BA ba;

		JavascriptBridge(BA ba) {
			this.ba = ba;
		}

		/** Raises the sub with the argument: on the page's thread, or posted to the main one. */
		@JavascriptInterface
		public String CallSub(String sub, boolean callUIThread, String argument) {
			if (!callUIThread)
				return BA.ObjectToString(ba.raiseEvent(null, sub, argument));
			ba.raiseEventFromUI(null, sub, argument);
			return null;
		}
	}

	public static void addJavascriptInterface(BA ba, WebView webView, String name) {
		webView.addJavascriptInterface(new JavascriptBridge(ba), name);
	}

	public static void executeJavascript(WebView webView, String script) {
		webView.evaluateJavascript(script, null);
	}
}
