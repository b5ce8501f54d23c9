// Small replacement of the B4A runtime's ViewWrapper, written for this project: a view placed by its layout params.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Gives the view an id and, where the module has the sub, raises event_click on a click. */
	protected void innerInitialize(BA ba, String eventName, T view) {
		setObject(view);
		view.setId(++lastId);
		// Only Click is wired, while B4A views also raise LongClick when that sub exists.
		String click = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(click))
			view.setOnClickListener(v -> ba.raiseEvent(v, click));
	}

	public int getLeft() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
	}

	public int getTop() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
