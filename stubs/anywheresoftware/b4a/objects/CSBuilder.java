// Small replacement of the B4A runtime's CSBuilder, written for this project: styled text with colours and images.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** The spans still open, each with where it starts. */
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/**
	 * Color is the only style here, while the B4A CSBuilder also has Bold, Size, Typeface,
	 * Underline and a single Pop.
	 */
	public CSBuilder Color(int color) {
		open.add(new Object[] {new ForegroundColorSpan(color), getObject().length()});
		return this;
	}

	public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBottom) {
		BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
		d.setBounds(0, 0, width, height);
		int at = getObject().length();
		getObject().append('\uFFFC').setSpan(new ImageSpan(d, alignBottom ? ImageSpan.ALIGN_BOTTOM : ImageSpan.ALIGN_BASELINE),
				at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		for (Object[] span : open)
			getObject().setSpan(span[0], (Integer) span[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}
}
