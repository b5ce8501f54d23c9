// Small replacement of the B4A runtime's Msgbox, written for this project: the message box that is open.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog open;

	public static void dismiss(boolean closeAll) {
		if (open != null)
			open.dismiss();
		open = null;
	}
}
