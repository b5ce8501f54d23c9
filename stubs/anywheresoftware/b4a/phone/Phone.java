// Small replacement of the B4A Phone library, written for this project.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String GetSettings(String name) {
		String value = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
		return value == null ? "" : value;
	}
}
