/*
 * Clears the map cache directory on external storage in three steps. The clear button is disabled
 * on the UI thread, the directory tree is deleted on a background thread, and a MapCacheSizeTask
 * then refreshes the displayed size. Failures are only logged, and the task returns no result.
 */
package ru.yandex.yandexbus.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

public class DeleteMapCacheTask extends AsyncTask<Void, Void, Void> {
    final Activity context;
    final View clearCacheButton;

    public DeleteMapCacheTask(Activity context, View clearCacheButton) {
        this.context = context;
        this.clearCacheButton = clearCacheButton;
    }

    @Override
    protected void onPreExecute() {
        clearCacheButton.setEnabled(false);
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            File cacheDir = new File(Environment.getExternalStorageDirectory() + "/yandexmaps");

            if (cacheDir.exists() && cacheDir.isDirectory()) {

                if (!deleteDirectory(cacheDir)) {
                    Log.e("YBus", "Can't delete cache dir");
                }

            } else {
                Log.e("YBus", "Cache dir don't exists");
            }

        } catch (Exception e) {
            Log.e("YBus", "Error deleting cache dir", e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // After a full delete the directory is gone, so MapCacheSizeTask shows the no-cache text
        // and leaves the button disabled; it is re-enabled only if some cache is still found.
        new MapCacheSizeTask(context).execute();
    }

    /**
     * Deletes depth first because a directory can only be removed once empty. Child results are
     * ignored, so the return value tells only whether path itself was removed, and it is false
     * when path does not exist.
     */
    public boolean deleteDirectory(File path) {
        if( path.exists() ) {
            File[] files = path.listFiles();
            if (files != null) {
                for(int i=0; i<files.length; i++) {
                    if(files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    }
                    else {
                        files[i].delete();
                    }
                }
            }
        }
        return( path.delete() );
    }
}
