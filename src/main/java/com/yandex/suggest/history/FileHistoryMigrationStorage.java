/*
 * Keeps each user's suggest history and pending migration queues in plain files under an
 * ssdk_history directory. Each user has one numbered subdirectory, and a JSON users file maps
 * identities to those numbers. The first lookup fills the identity map, either by importing
 * whatever a LocalHistory builds or by reading the users file, and sets the directory counter to
 * the highest stored number. Per-user data lives in four files: config holds the last migration
 * time as JSON, while bundle, queries_to_add and queries_to_delete hold time-tab-query lines.
 * Bundle reads and writes run under one static lock, and the bundle last fetched through getBundle
 * is cached and reused by every entry point for an equal identity.
 */
package com.yandex.suggest.history;

import android.content.Context;
import android.util.Pair;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.IoUtils;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.utils.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class FileHistoryMigrationStorage implements HistoryMigrationStorage {
    private static final String TAG = "[SSDK:FileMigrStorage]";
    private final File rootDir;
    private final File usersFile;
    /**
     * Maximum number of history entries kept per user; it sizes the import builder and every
     * bundle, and a saved history longer than this is cut to its newest entries when read.
     */
    final int historyLimit = 200;
    private final LocalHistory localHistory;
    /**
     * Static, so every instance in the process serialises bundle file access on the same monitor.
     */
    private static final Object lock = new Object();

    /**
     * Maps each known identity to the number naming its directory under rootDir; it stays empty
     * until the first load, and that emptiness is what makes loadUsers do its work.
     */
    private final Map<UserIdentity, Integer> userIds;

    /**
     * Last directory number handed out; createUserDir increments before use, so a fresh store
     * starts at 1 and a loaded one continues after its largest stored number.
     */
    private AtomicInteger dirCounter = new AtomicInteger();

    /**
     * Holds one user's in-memory bundle together with its directory, so repeated calls for the
     * same identity skip the disk.
     */
    static final class CurrentUser {
        final UserIdentity identity;
        final UserHistoryBundle bundle;
        final File file;

        private CurrentUser(UserIdentity identity, UserHistoryBundle bundle, File file) {
            this.identity = identity;
            this.bundle = bundle;
            this.file = file;
        }

    }

    /**
     * Set only by getBundle; the other entry points read it but, on a mismatch, load afresh
     * without replacing it.
     */
    private CurrentUser cachedUser;

    /**
     * Only builds paths; nothing touches the disk until the first loadUser.
     */
    private FileHistoryMigrationStorage(final File baseDir, final LocalHistory localHistory) {
        rootDir = new File(baseDir, "ssdk_history");
        usersFile = new File(rootDir, "users");
        userIds = new ConcurrentSkipListMap<>();
        this.localHistory = localHistory;
    }

    public FileHistoryMigrationStorage(Context context, final LocalHistory localHistory) {
        this(context.getFilesDir(), localHistory);
    }

    /**
     * The body runs only while the identity map is empty, so a store that still has no users
     * repeats this check on every load.
     */
    private void loadUsers() throws StorageException {
        if (userIds.size() == 0) {
            if (!rootDir.exists()) {
                boolean rootDirCreated = rootDir.mkdirs();
                if (Log.isEnabled()) {
                    Log.debug(TAG, String.format("Root dir (%s) creation status - %s", rootDir, rootDirCreated));
                }
                // A root directory that cannot be created aborts the whole load, since no user
                // directory could be made under it.
                if (!rootDirCreated) {
                    throw new StorageException("Cache storage couldn't be created " + rootDir);
                }
            }
            // With no users file yet, existing local history is imported: each user it reports
            // gets a fresh directory with its bundle written there.
            if (!usersFile.exists() && localHistory != null) { // import from local history
                HistoryBuilderImpl historyBuilder = new HistoryBuilderImpl(historyLimit);
                localHistory.buildHistory(historyBuilder);
                Map<UserIdentity, HistoryBuilderImpl.UserHistoryBuilderImpl> builders = historyBuilder.userBuilders;
                for (Map.Entry<UserIdentity, HistoryBuilderImpl.UserHistoryBuilderImpl> e : builders.entrySet()) {
                    UserIdentity identity = e.getKey();
                    UserHistoryBundle bundle = e.getValue().bundle;
                    File dir = createUserDir(identity);
                    writeBundle(dir, bundle);
                    localHistory.selectUser(identity);
                }
                // Written even when nothing was imported, which leaves an empty array on disk so
                // later starts take the users-file branch instead of importing again.
                writeUserIdentities(userIds, usersFile);
                localHistory.selectUser(null);
            } else if (usersFile.exists()) {
                Map<UserIdentity, Integer> userIds = readUserIdentities(usersFile);
                if (userIds.size() > 0) {
                    // The counter starts at the largest stored number; for example, ids 1, 2 and 5
                    // leave it at 5, so the next new user gets directory 6.
                    dirCounter.set(Collections.max(userIds.values()));
                    this.userIds.putAll(userIds);
                }
            }
        }
    }

    /**
     * Returns the cached bundle when the identity compares equal (compareWith gives zero);
     * otherwise it loads or creates the user and makes that the new cached user.
     */
    @Override
    public final UserHistoryBundle getBundle(UserIdentity identity) throws StorageException {
        CurrentUser current = cachedUser;
        if (current != null && identity.compareWith(current.identity) == 0) {
            return current.bundle;
        }
        else {
            Pair<UserHistoryBundle, File> bundlePair = loadUser(identity);
            cachedUser = new CurrentUser(identity, bundlePair.first, bundlePair.second);
            return bundlePair.first;
        }
    }

    /**
     * Adds the query to the stored bundle and updates the files, appending a single line when
     * possible and rewriting everything otherwise.
     */
    @Override
    public final void addQuery(UserIdentity identity, String query, long queryTime) throws StorageException {
        Pair<UserHistoryBundle, File> bundlePair = getBundleAndFile(identity);

        // The in-memory change and the disk update happen under one lock, so no other bundle write
        // can slip in between them.
        synchronized (lock) {
            UnixtimeSparseArray<String> suggests = bundlePair.first.history;
            int lastTimeBeforeAdd = suggests.size();
            int queryIndex = suggests.indexOfTime(queryTime);
            // The bundle changes only when no entry sits at queryTime or a different query sits
            // there; adding the same query at the same time again leaves it as it was.
            if (queryIndex == -1 || !query.equals(suggests.valueAt(queryIndex))) {
                Log.debug(TAG, "Modify bundle in add");
                bundlePair.first.addQuery(query, queryTime);
                // The index is looked up again after the change, so the fast-path test sees where
                // the entry actually ended up.
                queryIndex = suggests.indexOfTime(queryTime);
            }
            int lastTimeAfterAdd = suggests.size() - 1;

            // Fast path only when the entry count grew and the entry is the last one: 3 entries
            // before, 4 after, entry at index 3 means one line is appended. If the count did not
            // grow or the entry landed earlier, all files are rewritten.
            if (lastTimeBeforeAdd <= lastTimeAfterAdd && queryIndex == lastTimeAfterAdd) {
                // Fast path - simply append entry to end files
                appendQuery(bundlePair.second, query, queryTime, "bundle");
                // An entry no newer than the last successful migration is also appended to
                // queries_to_add.
                if (queryTime <= bundlePair.first.lastSuccessTime) {
                    appendQuery(bundlePair.second, query, queryTime, "queries_to_add");
                }
            } else {
                writeBundle(bundlePair.second, bundlePair.first);
            }
        }
    }

    /**
     * Removes a query by its text and, for a user's own deletion, decides whether the server must
     * be told as well; the bundle files are then rewritten.
     */
    @Override
    public final void removeQuery(UserIdentity identity, String query, long queryTime, boolean isUserActionDeletion) throws StorageException {
        Pair<UserHistoryBundle, File> bundlePair = getBundleAndFile(identity);
        synchronized (lock) {
            UserHistoryBundle bundle = bundlePair.first;
            UnixtimeSparseArray<String> bundleHistory = bundle.history;
            // Looks the query up by text, not by time, and uses -1 as its time when it is absent.
            int valueIndex = bundleHistory.indexOfValue(query);
            final long foundQueryTime = valueIndex >= 0 ? bundleHistory.timeAt(valueIndex) : -1;

            // Removes the entry only if it is not newer than queryTime: stored at 90 with
            // queryTime 120 is removed, while stored at 130 stays.
            if (valueIndex >= 0 && foundQueryTime <= queryTime) { // Found not newer value
                Log.debug(TAG, "Modify bundle in delete");
                bundleHistory.removeAt(valueIndex);
            }
            // With lastSuccessTime 100, a query stored at 90 (already migrated) or not stored at
            // all queues a delete at queryTime, whereas one stored at 110 is only removed locally.
            if (isUserActionDeletion && (foundQueryTime == -1 || bundle.lastSuccessTime >= foundQueryTime)) {
                // Found same query as was deleted and it was already migrated
                //  OR query was not found at all
                Log.debug(TAG, "Eneque to delete");
                bundle.queriesToDelete.putAtTime(queryTime, query);
            }
            // Every file of the bundle is rewritten on each call, even when nothing changed.
            writeBundle(bundlePair.second, bundle);
        }
    }

    /**
     * Moving the migration time to a new value empties both pending queues, while setting the same
     * value keeps them; the bundle is written in both cases.
     */
    @Override
    public final void setLastSuccessMigration(UserIdentity identity, long lastSuccessMigration) throws StorageException {
        Pair<UserHistoryBundle, File> bundlePair = getBundleAndFile(identity);
        UserHistoryBundle bundle = bundlePair.first;
        if (bundle.lastSuccessTime != lastSuccessMigration) {
            bundle.lastSuccessTime = lastSuccessMigration;
            bundle.queriesToAdd.clear();
            bundle.queriesToDelete.clear();
        }
        writeBundle(bundlePair.second, bundle);
    }

    /**
     * Uses the next number as the directory name. mkdirs returns false for an existing directory,
     * which counts as failure here. The identity is registered in memory only, and both callers
     * then save the map with writeUserIdentities.
     */
    private File createUserDir(UserIdentity identity) throws StorageException {
        final int fileId = dirCounter.incrementAndGet();
        final File userDir = new File(rootDir, String.valueOf(fileId));
        boolean success = userDir.mkdirs();
        if (Log.isEnabled()) {
            Log.debug(TAG, String.format("User dir (%s) creation status - %s", userDir, success));
        }
        if (!success) {
            throw new StorageException("User dir is not created " + userDir);
        }
        userIds.put(identity, fileId);
        return userDir;
    }

    /**
     * Works like getBundle but leaves cachedUser untouched, so an identity that does not match the
     * cache is read from disk on every call.
     */
    private Pair<UserHistoryBundle, File> getBundleAndFile(UserIdentity identity) throws StorageException {
        CurrentUser current = cachedUser;
        Pair<UserHistoryBundle, File> bundlePair = null;
        if (current != null && identity.compareWith(current.identity) == 0) {
            bundlePair = new Pair<>(current.bundle, current.file);
        }

        return bundlePair == null ? loadUser(identity) : bundlePair;
    }

    /**
     * Makes sure the identity map is loaded, then reads the user's directory. An unknown identity
     * gets a new directory and an empty bundle, and the users file is saved right away so its
     * number survives a restart.
     */
    private Pair<UserHistoryBundle, File> loadUser(UserIdentity identity) throws StorageException {
        loadUsers();

        File dir;
        UserHistoryBundle bundle;
        final Integer fileId = userIds.get(identity);
        if (fileId != null) { // Open user folder
            dir = new File(rootDir, String.valueOf(fileId));
            bundle = readBundle(dir, historyLimit);
        } else { // create new user folder
            dir = createUserDir(identity);
            bundle = new UserHistoryBundle(historyLimit);
            writeUserIdentities(userIds, usersFile);
        }

        return new Pair<>(bundle, dir);
    }

    /**
     * Reads the four per-user files under the lock and builds a bundle, with a missing file
     * counting as empty. A StorageException passes through unchanged, and any other failure, such
     * as a malformed time, is wrapped.
     */
    private static UserHistoryBundle readBundle(final File bundleDir, int historyLimit) throws StorageException {
        synchronized (lock) {
            try {
                UnixtimeSparseArray<String> queriesToDelete = readQueries(new File(bundleDir, "queries_to_delete"));
                List<Pair<Long, String>> queriesToAdd = readQueryList(new File(bundleDir, "queries_to_add"));
                UnixtimeSparseArray<String> history = readQueries(new File(bundleDir, "bundle"));
                // This is -1 when the config file is absent and 0 when the file lacks the key.
                long lastSuccessTime = readLastSuccessMigration(bundleDir);

                boolean needToUpdateFile = false;
                int historySize = history.size();
                // Trimming example: 250 stored entries with limit 200 keep the entries from index
                // 50 on, queries_to_add entries older than the first kept time are dropped, and
                // the trimmed bundle is written back before it is returned.
                if (historySize > historyLimit) {
                    if (Log.isEnabled()) {
                        Log.debug(TAG, "Cut saved history " + history.toString());
                    }
                    needToUpdateFile = true;
                    history = history.tailFrom(historySize - historyLimit);
                    long firstKey = history.timeAt(0);
                    Iterator<Pair<Long, String>> queriesToAddIt = queriesToAdd.iterator();
                    while (queriesToAddIt.hasNext()) {
                        if (queriesToAddIt.next().first < firstKey) {
                            queriesToAddIt.remove();
                        }
                    }
                }

                UserHistoryBundle bundle = new UserHistoryBundle(history, queriesToDelete, queriesToAdd, lastSuccessTime, historyLimit);

                if (needToUpdateFile) {
                    writeBundle(bundleDir, bundle);
                }
                return bundle;
            } catch (StorageException se) {
                throw se;
            } catch (Exception e) {
                throw new StorageException("UserHistory read error", e);
            }
        }
    }

    /**
     * Overwrites config, bundle, queries_to_delete and queries_to_add in that order; a failure
     * partway through leaves the earlier files already rewritten.
     */
    private static void writeBundle(File dir, UserHistoryBundle bundle) throws StorageException {
        synchronized (lock) {
            try {
                writeLastSuccessMigration(dir, bundle.lastSuccessTime);
                writeQueries(new File(dir, "bundle"), bundle.history);
                writeQueries(new File(dir, "queries_to_delete"), bundle.queriesToDelete);
                writeQueryList(new File(dir, "queries_to_add"), bundle.queriesToAdd);
            } catch (StorageException se) {
                throw se;
            } catch (Exception e) {
                throw new StorageException("Write UserHistory error", e);
            }
        }
    }

    /**
     * Writes pairs in list order, one line each; an empty list removes the file, which
     * readQueryList reads back as an empty list.
     */
    private static void writeQueryList(File file, List<Pair<Long, String>> sparseArray) throws IOException, StorageException {
        if (Log.isEnabled()) {
            Log.debug(TAG, "save list to file " + file + " " + sparseArray);
        }
        if (sparseArray.size() == 0) {
            if (file.exists()) {
                if (!file.delete()) {
                    throw new StorageException("File can not be deleted " + file);
                }
            }
            return;
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file));
            for (Pair<Long, String> pair: sparseArray) {
                writeQueryLine(out, pair.second, pair.first);
            }
        } finally {
            IoUtils.close(out);
        }
    }

    /**
     * Opens the file in append mode, creating it if absent, and adds one line; any failure,
     * including while opening, becomes a StorageException.
     */
    private static void appendQuery(File dir, String query, long queryTime, String fileName) throws StorageException {
        synchronized (lock) {
            final File file = new File(dir, fileName);
            if (Log.isEnabled()) {
                Log.debug(TAG, "append query to file " + file + " " + query + " " + queryTime);
            }
            BufferedWriter out = null;
            try {
                try {
                    out = new BufferedWriter(new FileWriter(file, true));
                    writeQueryLine(out, query, queryTime);
                    out.flush();
                } catch (Exception e) {
                    throw new StorageException("Can't append history to file " + file, e);
                }
            } finally {
                IoUtils.close(out);
            }
        }
    }

    /**
     * Line format shared by all list files: the time, a tab, the query text, then the platform
     * line separator.
     */
    private static void writeQueryLine(BufferedWriter out, String text, Long time) throws IOException {
        out.append(String.valueOf(time));
        out.append("\t");
        out.append(text);
        out.newLine();
    }

    /**
     * Parses config as JSON; any read or parse failure is wrapped with the directory in the
     * message.
     */
    private static long readLastSuccessMigration(File bundleDir) throws StorageException {
        try {
            final File config = new File(bundleDir, "config");
            if (config.exists()) {
                String configData = readFileToString(config);
                if (Log.isEnabled()) {
                    Log.debug(TAG, "user config read from file " + config + " " + configData);
                }
                final JSONObject configSaved = new JSONObject(configData);
                return configSaved.optLong("last_success_migration", 0);
            }
            return -1;
        } catch (Exception e) {
            throw new StorageException("user config read error" + bundleDir, e);
        }
    }

    /**
     * Replaces config with a one-key JSON object holding the time.
     */
    private static void writeLastSuccessMigration(File bundleDir, long lastSuccessTime) throws StorageException {
        try {
            JSONObject config = new JSONObject();
            config.put("last_success_migration", lastSuccessTime);

            File fConfig = new File(bundleDir, "config");
            if (Log.isEnabled()) {
                Log.debug(TAG, "user config write to file " + fConfig + " " + config);
            }
            writeFile(fConfig, config.toString());
        } catch (Exception e) {
            throw new StorageException("user config write error " + bundleDir, e);
        }
    }

    /**
     * Keeps every non-blank line in file order as a (time, query) pair; a missing file gives an
     * empty list.
     */
    private static List<Pair<Long, String>> readQueryList(File file) throws IOException {
        BufferedReader in = null;
        try {
            List<Pair<Long, String>> queries = new ArrayList<>();
            if (file.exists()) {
                in = new BufferedReader(new FileReader(file));

                String line;
                while ((line = in.readLine()) != null) {
                    if (line.length() > 0) {
                        String[] time_query = line.split("\t");

                        final long key = Long.valueOf(time_query[0]);
                        queries.add(new Pair<>(key, time_query[1]));
                    }
                }
            }
            return queries;
        } finally {
            IoUtils.close(in);
        }
    }

    /**
     * Builds a time-keyed array; blank lines are skipped, and lines that do not split into exactly
     * two tab-separated fields are logged and dropped.
     */
    private static UnixtimeSparseArray<String> readQueries(final File file) throws IOException {
        BufferedReader in = null;
        try {
            UnixtimeSparseArray<String> queries = new UnixtimeSparseArray<>();
            if (file.exists()) {
                in = new BufferedReader(new FileReader(file));

                String line;
                while ((line = in.readLine()) != null) {
                    if (line.length() > 0) {
                        String[] time_query = line.split("\t");
                        if (time_query.length == 2) {
                            queries.putAtTime(Long.valueOf(time_query[0]), time_query[1]);
                        } else {
                            if (Log.isEnabled()) {
                                Log.warn(TAG, "Wrong record " + line);
                            }
                        }
                    }
                }
            }
            return queries;
        } finally {
            IoUtils.close(in);
        }
    }

    /**
     * Writes entries in index order; an empty array deletes the file so that a later read yields
     * an empty array.
     */
    private static void writeQueries(File file, UnixtimeSparseArray<String> sparseArray) throws IOException, StorageException {
        if (sparseArray.size() == 0) {
            if (file.exists()) {
                if (!file.delete()) {
                    throw new StorageException("File can not be deleted " + file);
                }
            }
            return;
        }
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file));
            for (int i = 0, size = sparseArray.size(); i < size; i++) {
                writeQueryLine(out, sparseArray.valueAt(i), sparseArray.timeAt(i));
            }

            out.flush();

            if (Log.isEnabled()) {
                Log.debug(TAG, "Bundle is saved to file " + file + " " + sparseArray);
            }
        } finally {
            IoUtils.close(out);
        }
    }

    /**
     * A missing file gives an empty map. Otherwise the JSON array is read from its end backwards,
     * and each object yields a directory number plus the uuid, uid cookie and token (null when
     * absent) that rebuild the identity key. Any failure, including a missing file_id, becomes a
     * StorageException.
     */
    private static Map<UserIdentity, Integer> readUserIdentities(File file) throws StorageException {
        Map<UserIdentity, Integer> userIdMap = new ConcurrentSkipListMap<>();
        if (!file.exists()) {
            return userIdMap;
        }
        try {
            final String configData = readFileToString(file);

            if (Log.isEnabled()) {
                Log.debug(TAG, "UserIdentities json from file " + file);
            }
            JSONArray identities = new JSONArray(configData);
            for (int i = identities.length()-1; i >= 0; --i) {
                JSONObject jsonId = (JSONObject) identities.get(i);
                final Integer fileId = jsonId.getInt("file_id");
                final String uuid = jsonId.optString("uuid", null);
                final String yandexCookie = jsonId.optString("yandex_uid_cookie", null);
                final String token = jsonId.optString("token", null);

                UserIdentity.Builder builder = new UserIdentity.Builder();
                builder.uuid = uuid;
                builder.yandexUid = yandexCookie;
                builder.token = token;
                UserIdentity ident = builder.build();
                userIdMap.put(ident, fileId);
            }
            if (Log.isEnabled()) {
                Log.debug(TAG, "UserIdentities got  " + userIdMap);
            }
            return userIdMap;
        } catch (Exception e) {
            throw new StorageException("Users read error", e);
        }
    }

    /**
     * Rewrites the whole map each time. org.json's put drops a key whose value is null, so absent
     * identity fields are left out and read back as null.
     */
    private static void writeUserIdentities(Map<UserIdentity, Integer> userIds, File file) throws StorageException {
        try {
            if (!file.exists()) {
                boolean fileCreated = file.createNewFile();
                if (!fileCreated) {
                    throw new StorageException("Users file is not created " + file);
                }
            }
            JSONArray identities = new JSONArray();
            for (Map.Entry<UserIdentity, Integer> userIdEntry : userIds.entrySet()) {
                JSONObject ident = new JSONObject();
                final UserIdentity userIdentity = userIdEntry.getKey();
                ident.put("file_id", userIdEntry.getValue());
                ident.put("uuid", userIdentity.uuid);
                ident.put("yandex_uid_cookie", userIdentity.yandexUid);
                ident.put("token", userIdentity.token);
                identities.put(ident);
            }

            final String configData = identities.toString();
            writeFile(file, configData);

            if (Log.isEnabled()) {
                Log.debug(TAG, "UserIdentities were saved " + userIds + "\nto file " + file);
            }
        } catch (StorageException se) {
            throw se;
        } catch (Exception e) {
            throw new StorageException("Users write error", e);
        }
    }

    /**
     * Overwrites the file with the given text; the explicit create only logs its result, since
     * FileWriter creates the file anyway.
     */
    private static void writeFile(File file, String configData) throws IOException {
        if (!file.exists()) {
            boolean fileCreated = file.createNewFile();
            if (Log.isEnabled()) {
                Log.debug(TAG, "File created " + file + " " + fileCreated);
            }
        }

        FileWriter out = null;
        try {
            out = new FileWriter(file);
            out.write(configData);
            out.flush();
        } finally {
            IoUtils.close(out);
        }
    }

    /**
     * Joins the lines with a newline after each one, so the text differs from the file only in its
     * line endings.
     */
    private static String readFileToString(File file) throws IOException {
        BufferedReader in = null;
        try {
            StringBuilder configData = new StringBuilder();

            in = new BufferedReader(new FileReader(file));
            String line;
            while ((line = in.readLine()) != null) {
                configData.append(line);
                configData.append('\n');
            }
            return configData.toString();
        } finally {
            IoUtils.close(in);
        }
    }
}
