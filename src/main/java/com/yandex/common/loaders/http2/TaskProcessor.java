/*
 * Loads the data for one request task, first from a file cache and then, if the cache yields
 * nothing, over HTTP, and feeds the bytes to the request's own loadFromStream. load2 picks the
 * sources from the request's data sources, the entry's attempt count and flags, and whether the
 * network is enabled. loadFromCache2 reads an entry and checks it with isEntryActual.
 * loadFromInternet2 downloads into a temporary file, parses it and hands it to storeResponse for
 * caching. Each path returns a TaskProcessResult with status, times, response code and ETag, and
 * exceptions become exception results instead of being thrown.
 */
package com.yandex.common.loaders.http2;

import android.content.Context;
import android.os.SystemClock;

import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

class TaskProcessor {
	/**
	 * Upper bound on how far in the future a cached entry's stale time may lie; isEntryActual
	 * rejects entries beyond it.
	 */
	private final static long maxStorageTime = TimeUnit.DAYS.toMillis(8); // 8 days
	/**
	 * Cap applied to the request's update interval in loadFromInternet2 before it is scheduled and
	 * cached.
	 */
	private final static long maxUpdateInterval = TimeUnit.DAYS.toMillis(8); // 8 days

	/**
	 * Holds download temp files as a subfolder of the app cache directory; loadFromInternet2
	 * creates it when it is missing.
	 */
	private File tempDir;
	private final String clientName;
	private final Logger logger;
	private final FileCache fileCache;
	private final Context context;

	public TaskProcessor(Context context, String clientName, Logger logger, FileCache fileCache) {
		this.context = context;
		this.clientName = clientName;
		this.logger = logger;
		this.fileCache = fileCache;

		tempDir = new File(context.getCacheDir(), "@httptmp");
	}

	// проверяет актуальность записи кэша
	private boolean isEntryActual(TaskInfo taskInfo, FileCache.Entry entry) {
		// A negative staleTime means no expiry, so both checks skip it. Example: with staleTime 10
		// days ahead, staleTime - now exceeds the 8-day cap and the entry is rejected; with
		// staleTime one hour ago the difference is negative and the entry is stale.
		long now = System.currentTimeMillis();
		boolean actual = true;

		// инвариант: время актуальности не больше чем storageTime
		if (entry.staleTime >= 0 && entry.staleTime - now > maxStorageTime) {
			actual = false; // ресурс с некорректно high expires не кэшируется
			logger.error("Corrupted cache item. Too large storageTime " + (entry.staleTime - now) + " for "
			        + taskInfo.fileName, new IllegalStateException());
		}

		// проверяем время актуальности
		if (entry.staleTime >= 0 && entry.staleTime - now < 0) {
			actual = false;
			logger.debug(String.format("loadFromCache(%s): data is stale", taskInfo.fileName));
		}

		return actual;
	}

	/**
	 * Makes one load attempt that tries the cache first and the network only if the cache gave
	 * NODATA. The result starts as noDataResult, so the caller gets NODATA when neither source
	 * applies.
	 */
	TaskProcessResult load2(TaskInfo taskInfo, boolean isNetworkEnabled) {
		// shortcuts
		Request request = taskInfo.entry.request;
		EnumSet<Request.DataSource> dataSequence = request.getDataSources();
		TaskProcessResult result = TaskProcessResult.noDataResult();

		try {
			logger.debug("load >>>> " + taskInfo.fileName);

			// Intercept the load process
			request.onBeforeLoad();

			// the cache is used only if data source 'CACHE' is set and this is
			// the first data access
			boolean shouldLoadFromCache = fileCache != null
			        && taskInfo.entry.attempt == 0
			        && taskInfo.entry.flags == 0
			        && dataSequence.contains(Request.DataSource.CACHE);
			// Nonzero entry flags also skip the cache, and a null fileCache turns it off entirely.
			if (shouldLoadFromCache) {
				result = loadFromCache2(taskInfo);
			}

			// if nothing was loaded and network is allowed
			boolean shouldLoadFromTheInternet = !taskInfo.waitDeviceInfoSent
			        && result.status == ResponseStatus.NODATA
			        && dataSequence.contains(Request.DataSource.INTERNET) && isNetworkEnabled;
			// waitDeviceInfoSent holds back the network step, and so does any cache result whose
			// status is not NODATA.
			if (shouldLoadFromTheInternet) {
				result = loadFromInternet2(taskInfo);
			}

			logger.debug("load <<<< " + taskInfo.fileName);
		} catch (Exception e) {
			// Catches exceptions from onBeforeLoad or from either loader, so load2 returns a
			// result instead of throwing.
			logger.error("loadRoutine", e);
			result = TaskProcessResult.exceptionResult(e.getMessage());
		}

		return result;
	}

	private TaskProcessResult loadFromInternet2(TaskInfo taskInfo) {
		logger.debug(String.format("loadFromInternet(%s)", taskInfo.fileName));

		Request request = taskInfo.entry.request;

		String url = request.resolveUrl();
		String etag = taskInfo.entry.eTag;
		EnumSet<Request.Flag> flags = request.getFlags();

		TaskProcessResult result = null;
		try {
			// load data from the internet
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
			// createTempFile picks a unique name, so concurrent downloads into the same directory
			// do not collide.
			File tempFile = File.createTempFile("http", ".tmp", tempDir);

			UrlUtils.HttpResponse response = null;
			OutputStream bos = new FileOutputStream(tempFile);
			try {
				HashMap<String, String> headers = new HashMap<String, String>();

				// The stored ETag is sent only when the request opts in with the ETAG flag; a 304
				// reply then leads to a metadata-only cache update in storeResponse.
				if (flags.contains(Request.Flag.ETAG) && etag != null) {
					// RFC 2616
					// The If-None-Match request-header field is used to cause a
					// method (for example, GET) to be
					// performed only if none of the entities specified by the
					// provided tags match the current
					// entity. This header overrides the If-Modified-Since
					// header. Consequently, if both headers are
					// used in a single request, If-None-Match takes priority.
					headers.put("If-None-Match", etag);
				}
				// POST requests pass their content type to the header helper, and other requests
				// use the shorter overload.
				if (flags.contains(Request.Flag.YANDEX)) {
					if (!flags.contains(Request.Flag.POST)) {
						UrlUtils.addYandexHeaders(context, headers, true);
					} else {
						UrlUtils.addYandexHeaders(context, headers, request.getContentType(), false);
					}
				}

				if (flags.contains(Request.Flag.USER_AGENT_MOZILLA)) {
					headers.put("User-Agent",
					        "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) "
					                + "Gecko/20100316 Firefox/3.6.2");
				}

				// The request's own headers are applied after the ones set above.
				request.applyHeaders(headers);

				boolean sendErrorsToMetrica = request.isSendErrorsToMetrica();

				response = UrlUtils.load(clientName, url, sendErrorsToMetrica,
				        headers, bos, 8192, request.createDataWriter());
			} finally {
				// Closed in finally before tempFile is reopened for reading, so the written bytes
				// are on disk even if UrlUtils.load throws.
				bos.close();
			}

			logger.debug(String.format("loadFromInternet(%s) response: %s",
			        taskInfo.fileName, response));
			// Wall-clock time of the response, used for cache timestamps; the scheduling deadline
			// below uses SystemClock.elapsedRealtime instead.
			long currentTime = System.currentTimeMillis();

			// check result
			if (response.success || response.code == 404 || response.code == 304) {
				if (response.success) {
					InputStream dataStream = new FileInputStream(tempFile);
					// Gzipped bodies stay compressed in the temp file and the cache entry records
					// the same flag, so decompression happens only while reading.
					if (response.isGzipped()) {
						dataStream = new GZIPInputStream(dataStream);
					}
					logger.debug("processRead >>>> %s", taskInfo.fileName);

					try {
						request.loadFromStream(dataStream, response.mimeType);
					} catch (Exception e) {
						logger.logError("Can't parse data", e);
					} finally {
						dataStream.close();
					}

					logger.debug("processRead <<<< %s", taskInfo.fileName);
				} else {
					// Clear result only if 404 status encountered
					if (response.code == 404) {
						request.clearLoadedResult();
					}
				}

				long updateInterval = request.getUpdateInterval();
				long storageTime = request.getCacheStorageTime();

				// check updateInterval
				if (updateInterval >= 0 && updateInterval > maxUpdateInterval) {
					updateInterval = maxUpdateInterval;
					logger.error("too large update interval "
					        + updateInterval
					        + " for "
					        + taskInfo.fileName);
				}

				// save the response to the cache
				if (fileCache != null && storageTime != 0) {
					storeResponse(taskInfo, response, tempFile, currentTime, updateInterval, storageTime);
				}

				// The next execution time is based on elapsedRealtime, which does not jump with
				// wall-clock changes; -1 means no refresh is scheduled.
				result = TaskProcessResult.internetResult(currentTime, updateInterval >= 0
				        ? SystemClock.elapsedRealtime() + updateInterval : -1, response.code,
				        response.getETag(), response.headers);
			} else {
				result = TaskProcessResult.internetFailResult(currentTime, response.code);
			}

			// remove the temporary file
			tempFile.delete();
		} catch (Exception ex) {
			logger.error("loadFromInternet - " + ex, ex);
			result = TaskProcessResult.exceptionResult(ex.getMessage());
		}

		logger.debug(String.format("load(%s): %s", taskInfo.fileName, result));

		return result;
	}

	private void storeResponse(TaskInfo taskInfo, UrlUtils.HttpResponse response, File tempFile,
	        long currentTime, long updateInterval, long storageTime) throws IOException {

		// nextUpdateTime and staleTime are absolute wall-clock times, or -1 when the interval or
		// storage time is negative. Example: currentTime T with updateInterval 1 hour and
		// storageTime 1 day gives nextUpdateTime T+1h and staleTime T+1d.
		long nextUpdateTime = -1;
		if (updateInterval >= 0) {
			nextUpdateTime = currentTime + updateInterval;
		}

		long staleTime = -1;
		if (storageTime >= 0)
			staleTime = currentTime + storageTime;

		FileCache.Entry entry = new FileCache.Entry(
		        response.isGzipped(), currentTime, nextUpdateTime, staleTime, response.getETag(),
		        response.mimeType, response.success);
		// A 304 has no body, so only the metadata is replaced and the cached file stays. Other
		// codes, including 404, replace the file with the temp file, and hasData follows
		// response.success.
		if (response.code == 304) {
			// update metadata
			fileCache.updateMetadata(taskInfo.fileName, entry);
		} else {
			fileCache.putFile(taskInfo.fileName, entry, tempFile);
		}
	}

	private TaskProcessResult loadFromCache2(TaskInfo taskInfo) {
		logger.debug(String.format("loadFromCache(%s)", taskInfo.fileName));
		Request request = taskInfo.entry.request;

		// Stays NODATA when there is no entry or it is not actual, so load2 falls through to the
		// network.
		TaskProcessResult result = TaskProcessResult.noDataResult();
		try {
			// try to load data from the cache
			FileCache.EntryWithData ewd = fileCache.getEntry(taskInfo.fileName);
			try {
				// check actual
				boolean actual = ewd != null && isEntryActual(taskInfo, ewd.entry);

				// cached entry is actual?
				if (actual) {
					FileCache.Entry entry = ewd.entry;

					String eTag = entry.eTag;
					String mimeType = entry.mimeType;
					boolean compressed = entry.compressed;
					long responseTime = entry.responseTime;
					long nextUpdateTime = entry.nextUpdateTime;
					boolean withData = entry.hasData;

					// set executionTime if any
					long currentTime = System.currentTimeMillis();
					// The wall-clock gap until nextUpdateTime is added to elapsedRealtime, the
					// same clock loadFromInternet2 uses, and an overdue entry gets a gap of 0.
					// Example: nextUpdateTime 5 minutes ahead gives elapsedRealtime + 300000.
					long currentNanoTime = SystemClock.elapsedRealtime();
					long executionTime = -1;
					if (nextUpdateTime >= 0)
						executionTime = currentNanoTime + Math.max(nextUpdateTime - currentTime, 0);

					// process the successful result
					if (withData) {
						InputStream dataStream = ewd.dataStream;
						// An entry marked as having data but lacking a stream is an error; the
						// throw becomes an exception result in the catch below.
						if (dataStream == null) {
							logger.debug(String.format("loadFromCache(%s): data stream is invalid",
							        taskInfo.fileName));
							throw new IllegalStateException("Data stream is missing");
						}

						if (compressed) {
							dataStream = new GZIPInputStream(dataStream);
						}

						try {
							request.loadFromStream(dataStream, mimeType);
						} finally {
							dataStream.close();
						}
					} else {
						// An entry without data stands for a cached 404, so the loaded result is
						// cleared, as loadFromInternet2 does for a live 404.
						request.clearLoadedResult();
					}

					int code = (withData) ? 200 : 404;

					result = TaskProcessResult.cacheResult(responseTime, executionTime, code, eTag);
				}
			} finally {
				// The entry is closed in every case, whether loading succeeded or threw.
				if (ewd != null) {
					ewd.close();
				}
			}
		} catch (Exception e) {
			logger.error("" + e.getMessage(), e);
			result = TaskProcessResult.exceptionResult(e.getMessage());
		}

		logger.debug(String.format("loadFromCache(%s): %s", taskInfo.fileName, result));
		return result;
	}

}
