// Small replacement of the B4A runtime's WebViewWrapper, written for this project: a WebView with JavaScript on.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new WebView(ba.context));
		getObject().getSettings().setJavaScriptEnabled(true);
		String finished = eventName.toLowerCase(BA.cul) + "_pagefinished";
		// Only PageFinished is raised, while the B4A WebView also raises OverrideUrl.
		getObject().setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, finished, url);
			}
		});
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
