// Small replacement of the B4A runtime's ButtonWrapper, written for this project: a Button.
package anywheresoftware.b4a.objects;

import android.widget.Button;
import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new Button(ba.context));
	}
}
