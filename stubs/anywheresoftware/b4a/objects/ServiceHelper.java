// Small replacement of the B4A runtime's ServiceHelper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** The starter module has no service code, only process globals: the caller goes on at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
			return true;
		}
	}
}
