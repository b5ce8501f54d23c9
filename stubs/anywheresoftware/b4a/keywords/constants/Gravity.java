// Small replacement of the B4A runtime's Gravity, written for this project.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	/**
	 * B4A Gravity also has LEFT, RIGHT, TOP, BOTTOM and FILL.
	 */
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
