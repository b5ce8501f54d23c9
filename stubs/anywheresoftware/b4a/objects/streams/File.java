// Small replacement of the B4A runtime's File, written for this project.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only these members exist, while the B4A File also has DirInternal, Exists and Delete.
 */
public class File {
	/** Names the app's assets, which are no folder. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = dirSource.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileSource)
				: new FileInputStream(Combine(dirSource, fileSource));
				OutputStream out = new FileOutputStream(Combine(dirTarget, fileTarget))) {
			in.transferTo(out);
		}
	}
}
