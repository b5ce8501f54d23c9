// Small replacement of the B4A runtime's Typeface keyword, written for this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	/**
	 * B4A also has DEFAULT, SERIF, MONOSPACE and LoadFromAssets.
	 */
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
}
