/*
 * Persists one object as a JSON file in the app's files directory, with the format supplied by a
 * DataHost. loadData reads the main file and, on success, copies it to a backup file; if the main
 * file yields null it reads the backup instead. postSave runs saveData on the shared disk
 * executor. saveData has the DataHost write into a temp file and only afterwards replaces the main
 * file, so an exception while writing leaves the previous file untouched.
 */
package com.yandex.common.util;

import android.content.Context;
import android.util.JsonReader;
import android.util.JsonWriter;

import com.google.common.base.Charsets;
import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class JsonDiskStorage<DataType> {

    private final static Logger logger = Logger.create("JsonDiskStorage");
    private final static ExecutorService executor = CommonThreadPolicyFacade.diskExecutor;
    private final Context context;
    private final DataHost<DataType> dataHost;
    private final String fileName;
    private Future<?> saveTask;
    /**
     * Volatile because the executor thread sets it while postSave reads it on the caller's thread.
     */
    private volatile boolean saveTaskStarted;

    public JsonDiskStorage(Context context, String fileName, DataHost<DataType> dataHost) {
        this.context = context;
        this.fileName = fileName;
        this.dataHost = dataHost;
    }

    public void postSave() {
        logger.debug("postSave %s", fileName);
        // At most one save waits in the queue, and a request made while it waits is dropped; a
        // request made once it has started queues another. The task writes whatever dataHost
        // holds at the moment it runs on the disk executor.
        if (saveTask == null || saveTask.isDone() || saveTask.isCancelled() || saveTaskStarted) {
            // Cleared before submitting, so the new task counts as waiting until its run() sets
            // the flag.
            saveTaskStarted = false;
            saveTask = executor.submit(new Runnable() {
                @Override
                public void run() {
                    saveTaskStarted = true;
                    saveData(context);
                }
            });
        } else {
            logger.debug("postSave task is already exists");
        }
    }

    public DataType loadData() {
        logger.debug("loadDataFromDisk %s >>>> ", fileName);
        // A missing, unopenable or unparsable main file gives null, which selects the backup
        // branch.
        DataType data = readFile(dataFile(context));
        if (data != null) {
            //копируем актуальную бд в резервную
            logger.debug("loadDataFromDisk %s load", fileName);
            try {
                // The backup is refreshed only from a file that has just been read successfully.
                Files.copy(dataFile(context), backupFile(context));
            } catch (IOException e) {
                logger.logError("save backup - " + fileName, e);
            }
        } else {
            logger.debug("loadDataFromDisk %s load backup", fileName);
            data = readFile(backupFile(context));
        }
        logger.debug("loadDataFromDisk %s <<<< ", fileName);
        return data;
    }

    public DataType readFile(File file) {
        DataType data = null;
        // A missing file returns null without logging; parse errors are handled in readStream.
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                data = readStream(fis);
            } catch (FileNotFoundException e) {
                logger.logError("Can't read data from file " + file, e);
            }
        }
        return data;
    }

    public DataType readStream(InputStream inputStream) {
        try {
            final JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream, Charsets.UTF_8));
            try {
                return dataHost.read(jsonReader);
            } finally {
                // Closing the reader also closes the wrapped stream, on success and on failure
                // alike.
                jsonReader.close();
            }
        } catch (IOException e) {
            logger.logError("Can't read data from inputStream", e);
            return null;
        }
    }

    private File dataFile(Context context) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, TextUtils.format("%s.json", fileName));
    }

    private File backupFile(Context context) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, TextUtils.format("%s.json.backup", fileName));
    }

    private File tmpFile(Context context) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, TextUtils.format("%s.json.tmp", fileName));
    }

    private void saveData(Context context) {
        logger.debug("saveDataToDisk %s >>>> ", fileName);
        try {
            //сохраняем новый json во временный файл
            final File tmp = tmpFile(context);
            Files.prepare(tmp);

            final OutputStream os = new FileOutputStream(tmp);
            final JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(os, Charsets.UTF_8));
            try {
                // The host's state is written as it stands when the task runs on the executor, not
                // when postSave was called.
                dataHost.write(jsonWriter);
            } finally {
                jsonWriter.close();
            }
            //по успешному созранению времнного файла, копируем его поверх сохраненной бд
            Files.replace(tmp, dataFile(context));
            //резервная копия обновится при следующем запуске
        } catch (Exception e) {
            // Any exception, including one from the replace step, is logged and swallowed; the
            // caller gets no signal.
            logger.logError("Can't save data on disk", e);
        }
        logger.debug("saveDataToDisk %s <<<< ", fileName);
    }

    /**
     * Paired read and write for one JSON format. A null from read is treated by loadData like a
     * missing file.
     */
    public interface DataHost<DataType> {

        void write(JsonWriter writer) throws IOException;

        DataType read(JsonReader reader) throws IOException;
    }
}
