// Small replacement of the B4A runtime's IntentWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
	}

	/** "package/.Class" or "package/package.Class". */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void PutExtra(String name, Object value) {
		getObject().putExtra(name, (Serializable) value);
	}

	public int getFlags() {
		return getObject().getFlags();
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
