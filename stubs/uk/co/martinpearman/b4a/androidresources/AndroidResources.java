// Small replacement of the AndroidResources library, written for this project: the app's drawables by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class AndroidResources {
	public static Drawable GetApplicationDrawable(String name) {
		Resources r = BA.applicationContext.getResources();
		return r.getDrawable(r.getIdentifier(name, "drawable", BA.applicationContext.getPackageName()), null);
	}
}
