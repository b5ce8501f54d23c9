// Plain stand-in for the AdMob library, written for this project: the ad service cannot be reached here.
// A banner is an empty view; an interstitial is ready once loaded, and Show closes it at once.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		innerInitialize(ba, eventName, new View(ba.context));
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.eventName = eventName;
		}

		public void LoadAd() {
			// Ready at once, whereas an AdMob interstitial is ready only after an ad has been
			// downloaded.
			ready = true;
		}

		public boolean getReady() {
			return ready;
		}

		/** Raises event_adclosed, posted, as if the user closed the ad at once. */
		public void Show() {
			ready = false;
			ba.raiseEventFromUI(this, eventName + "_adclosed");
		}
	}
}
