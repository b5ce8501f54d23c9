// Small replacement of the B4A runtime's EditTextWrapper, written for this project: an EditText raising TextChanged.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new EditText(ba.context));
		String changed = eventName.toLowerCase(BA.cul) + "_textchanged";
		// Only TextChanged is raised, while the B4A EditText also raises EnterPressed and
		// FocusChanged.
		getObject().addTextChangedListener(new TextWatcher() {
			private String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(getObject(), changed, old, s.toString());
			}
		});
	}
}
