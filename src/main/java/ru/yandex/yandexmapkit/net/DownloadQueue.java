/*
 * Runs HTTP jobs one at a time on a single thread. add keeps the list sorted by priority, next
 * blocks until a job arrives or the queue stops, and run fetches each job and puts it back when
 * finish returns false. A stop ends the current thread after its job, since next compares the
 * calling thread with the stored one.
 */
package ru.yandex.yandexmapkit.net;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;

import ru.yandex.yandexmapkit.utils.Utils;

/**
 * The downloader's jobs, run one at a time on the "ymm-downloader" thread (between start and
 * stop), higher priority first. A job is fetched with GET; its kind then holds the HTTP status
 * (-1 when the request failed) and its request body the reply. A job whose handler doesn't take
 * the answer is queued again, until the handler takes it at the last attempt. A job equal to one
 * already waiting replaces it.
 */
public class DownloadQueue implements Runnable {
    private final Downloader downloader;
    private final LinkedList<DownloadJob> jobs = new LinkedList<DownloadJob>();
    private Thread thread;
    private volatile boolean running;

    public DownloadQueue(Downloader downloader) {
        this.downloader = downloader;
    }

    public synchronized void start() {
        if (thread == null) {
            running = true;
            thread = new Thread(this, "ymm-downloader");
            thread.start();
        }
    }

    /**
     * Clearing the field makes the old thread's next return null, so a start right after stop runs
     * one new thread; the waiting jobs stay listed.
     */
    public synchronized void stop() {
        running = false;
        thread = null;
        notifyAll();
    }

    public synchronized void wakeUp() {
        notifyAll();
    }

    /** The startup data came: the waiting jobs run against its servers. */
    public void initialize() {
        wakeUp();
    }

    public synchronized void add(DownloadJob job) {
        // An equal job already waiting is taken out first, so the new one replaces it instead of
        // running twice.
        jobs.remove(job);
        int i = 0;
        // The job goes after every job of equal or higher priority, so equal priorities keep their
        // order. Example: with priorities 5, 3, 3, a new 3 lands at index 3 and a new 4 at index
        // 1.
        while (i < jobs.size() && jobs.get(i).getPriority() >= job.getPriority()) {
            i++;
        }
        jobs.add(i, job);
    }

    private synchronized DownloadJob next() {
        while (running && thread == Thread.currentThread() && jobs.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        // A stopped queue or a replaced thread gets null even with jobs waiting, which ends run.
        return running && thread == Thread.currentThread() ? jobs.removeFirst() : null;
    }

    @Override
    public void run() {
        DownloadJob job;
        while ((job = next()) != null) {
            if (job.getCancelled()) {
                continue;
            }
            job.start();
            fetch(job);
            // Requeued by priority, unless the queue was stopped meanwhile.
            if (!job.finish() && running) {
                add(job);
            }
        }
    }

    private void fetch(DownloadJob job) {
        HttpURLConnection connection = null;
        job.setTime(System.currentTimeMillis());
        try {
            connection = (HttpURLConnection) new URL(job.getUrl()).openConnection();
            connection.setConnectTimeout((int) job.getTimeout());
            connection.setReadTimeout((int) job.getTimeout());
            String uuid = Downloader.getUUID();
            if (uuid != null) {
                connection.setRequestProperty("X-Uuid", uuid);
            }
            if (downloader.getClientId() != null) {
                connection.setRequestProperty("X-Api-Key", downloader.getClientId());
            }
            int status = connection.getResponseCode();
            byte[] body = null;
            // Only a 200 reply has its body read; for other statuses the status alone tells the
            // handler what happened, as 404 does for JamsLayer's tile requests.
            if (status == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                try {
                    body = Utils.readStream(in);
                } finally {
                    in.close();
                }
            }
            job.setKind(status);
            job.setRequestBody(body);
        } catch (Exception e) {
            // Any failure, from a bad URL to a timeout, is recorded as kind -1 with no body.
            job.setKind(-1);
            job.setRequestBody(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
