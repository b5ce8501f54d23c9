// Small replacement of the B4A runtime's ScrollViewWrapper, written for this project: a ScrollView over a panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	/**
	 * There is no event name, so there is no ScrollChanged event as in B4A.
	 */
	public void Initialize(BA ba, int innerHeight) {
		innerInitialize(ba, "", new ScrollView(ba.context));
		panel.Initialize(ba, "");
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
