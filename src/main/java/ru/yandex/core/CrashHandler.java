/*
 * Saves crash reports as files in a tomb folder on external storage, and shows an undismissable
 * progress dialog while a CrashSaveTask runs. saveBug writes one report per call: model, native
 * build id, a blank line and the message. Any exception inside it is swallowed, so a failed save
 * leaves no trace.
 */
package ru.yandex.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;


public final class CrashHandler extends Activity {
	private static final String LOG_TAG = "CrashHandler";
	private static final String SUFFIX = ".ycr";

	public static void saveBug(String msg) {
		try
		{
			File tombFolder = new File("/sdcard/yandexnavi/tombs/");
			tombFolder.mkdirs();
			if (tombFolder.isDirectory()) 
			{
				CrashFileFilter filter = new CrashFileFilter();
				ArrayList<File> crashArray = new ArrayList<File>();
				for(File file : tombFolder.listFiles(filter))
				{
					if(file.isFile())
						crashArray.add(file);
				}
				// Only one file is deleted per call, so with eleven reports present the folder
				// holds eleven again once the new one is written.
				if (crashArray.size() > 10)
				{
					File older = crashArray.get(0);
					for(File file : crashArray)
					{
						if(file.lastModified() < older.lastModified())
							older = file;
					}
					older.delete();
				}

				long time = System.currentTimeMillis();
				// The file name is the current millisecond time plus the .ycr suffix, the same
				// suffix the filter matches.
				String savedMsg = String.valueOf(time) + SUFFIX;
				File saved = new File(tombFolder.getAbsolutePath() + "/" + savedMsg);
				PrintStream fp = new PrintStream(saved);

				String line1 = "model = " + Build.MODEL;
				String line2 = "appVersion = " + CoreApplication.getAppBuildIdFromNative();

				// The model and version lines, a blank line, then the message.
				fp.println(line1);
				fp.println(line2);
				fp.println();
				fp.println(msg);

				fp.close();
			}
		}
		catch (Exception e)
		{
			//save bug caused something wrong
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("Saving crash...");
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.show();

		// The task gets both this activity and the dialog.
		CrashSaveTask task = new CrashSaveTask(this, dialog);
		task.execute();
	}

}
