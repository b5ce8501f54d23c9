// Small replacement of the B4A runtime's Colors, written for this project.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	/**
	 * The B4A Colors also has Blue, Green, RGB and ARGB.
	 */
	public static final int Black = Color.BLACK, White = Color.WHITE, Red = Color.RED, Gray = Color.GRAY,
			DarkGray = Color.DKGRAY, Transparent = Color.TRANSPARENT;
}
