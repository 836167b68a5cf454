/*
 * Measures the map cache directory on external storage in the background and shows the size on the
 * settings screen. doInBackground returns a formatted string, or null when the directory is
 * missing or measuring fails. For a string, onPostExecute fills in the size text and enables the
 * clear button; for null it shows the no-cache text and disables the button.
 */
package ru.yandex.yandexbus.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;

import ru.yandex.yandexbus.R;

public class MapCacheSizeTask extends AsyncTask<Void, Void, String> {

    final Activity context;

    public MapCacheSizeTask(Activity context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {

        String cacheSize = null;

        try {
            File cacheDir = new File(Environment.getExternalStorageDirectory() + "/yandexmaps");

            if (cacheDir.exists() && cacheDir.isDirectory()) {

                String unit = "МБ";

                double cacheSizeInByteForDebug = ((double) MapCacheSizeTask.folderSize(cacheDir));

                // 1048576 is 1024 × 1024 bytes. Above 800 MB the value is shown in gigabytes, so
                // 900 MB becomes 900 / 1024 ≈ 0.88 ГБ.
                double cacheSizeInMBytes = ((cacheSizeInByteForDebug / 1048576));

                if(cacheSizeInMBytes > 800){
                    cacheSizeInMBytes /= 1024;
                    unit = "ГБ";
                }

                // Shows at most two decimals, drops trailing zeros and puts no space before the
                // unit, so 512.0 MB appears as 512МБ.
                DecimalFormat decim = new DecimalFormat("#.##");

                cacheSize = decim.format(cacheSizeInMBytes);
                cacheSize += unit;



            } else {
                Log.e("YBus", "Maps cache dir don't exists");
            }

        } catch (Exception e) {
            Log.e("YBus", "Error getting cache size", e);
        }

        return cacheSize;
    }

    @Override
    protected void onPostExecute(String cacheSize) {
        super.onPostExecute(cacheSize);

        try{
            TextView clearCacheButton = (TextView) context.findViewById(R.id.clear_cache_button);
            TextView cacheSizeText = (TextView) context.findViewById(R.id.settings_cache_size);
            if(cacheSize != null){
                clearCacheButton.setEnabled(true);
                cacheSizeText.setText(cacheSize);
            }else{
                cacheSizeText.setText(context.getString(R.string.settings_no_cache));
                clearCacheButton.setEnabled(false);
            }
        }catch (Exception e){
            Log.e("YBus", "Error getting cache size", e);
        }

    }


    /**
     * Sums file lengths recursively. listFiles returns null for an unreadable directory, and the
     * resulting exception ends up in the catch in doInBackground, which gives null.
     */
    public static long folderSize(File directory) {
        long length = 0;
        for (File file : directory.listFiles()) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        return length;
    }
}
