// Small replacement of the B4A runtime's ActivityWrapper, written for this project: the activity's BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	/** Shell mode is off here: there is nothing to set again. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void Finish() {
		ba.activity.finish();
	}
}
