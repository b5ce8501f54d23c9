// Small replacement of the B4A runtime's Common keywords, written for this project.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.util.ArrayList;

public class Common {
	public static float Density = 1;
	public static final Object Null = null;
	/** The Wait Fors that wait: {BA, event, ResumableSub, sender filter}. */
	private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// Returns as soon as the dialog shows, whereas B4A's Msgbox is modal and waits until the
		// user closes it.
		Msgbox.open = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	/** Starts an Intent, or the activity module of a Class, from the module's activity where it has one. */
	public static void StartActivity(BA mine, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(mine.context, (Class<?>) activity);
		BA a = mine.sharedProcessBA.activityBA == null ? null : mine.sharedProcessBA.activityBA.get();
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		(a == null ? mine.context : a.context).startActivity(i);
	}

	/** From the assets, where all of the program's images are. */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		// dir is ignored and every file is opened from the assets, whereas B4A's LoadBitmap reads
		// from the given folder.
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				BitmapFactory.decodeStream(BA.applicationContext.getAssets().open(fileName)));
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		waiting.add(new Object[] {ba, event.toLowerCase(BA.cul), rs, unwrap(senderFilter)});
	}

	/** Ends a resumable sub: posts "complete" with the value, the sub as its sender. */
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.handler.post(() -> resumeWaiting(null, "complete", rs, new Object[] {value}));
	}

	public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) throws Exception {
		BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
		// Raised on the next loop pass and dropped if the target's activity is paused, whereas
		// B4A's CallSubDelayed2 brings a paused activity to the front and runs the sub once it
		// resumes.
		BA.handler.post(() -> target.raiseEvent(null, sub, argument));
	}

	/** Resumes the first Wait For of this module (any module where ba is null) for the event and sender. */
	public static boolean resumeWaiting(BA ba, String event, Object sender, Object[] params) {
		for (Object[] w : waiting) {
			BA owner = (BA) w[0];
			if ((ba == null || owner.sharedProcessBA == ba.sharedProcessBA) && w[1].equals(event)
					&& (w[3] == null || w[3] == unwrap(sender))) {
				waiting.remove(w);
				try {
					((BA.ResumableSub) w[2]).resume(owner, params);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
				return true;
			}
		}
		return false;
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}
}
