// Small replacement of the B4A runtime's CanvasWrapper, written for this project: draws on a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private Canvas canvas;
	private View target;

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}

	/** A bitmap of the view's size becomes its background. */
	public void Initialize(View view) {
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getLayoutParams().width), Math.max(1, view.getLayoutParams().height),
				Bitmap.Config.ARGB_8888);
		view.setBackground(new BitmapDrawable(view.getResources(), b));
		canvas = new Canvas(b);
		target = view;
	}

	public void DrawDrawableRotate(Drawable drawable, Rect rect, float degrees) {
		canvas.save();
		canvas.rotate(degrees, rect.exactCenterX(), rect.exactCenterY());
		drawable.setBounds(rect);
		drawable.draw(canvas);
		canvas.restore();
		// The view is invalidated after every draw, while the B4A Canvas leaves the call to
		// Invalidate to the caller.
		target.invalidate();
	}
}
