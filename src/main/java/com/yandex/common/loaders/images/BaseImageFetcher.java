/*
 * Loads bitmaps into AsyncImage targets in the background, with an optional memory and disk cache
 * and an optional transformer applied after loading. load, called on the main thread, checks the
 * memory cache, reuses or cancels the task bound to the target, shows a placeholder and runs a new
 * BitmapWorkerTask on the background executor. Each task moves through FetchState values under its
 * own lock: pause, disk cache, the subclass's loadBitmap, post-processing, then SUCCESS sets the
 * bitmap on the target. Targets map to tasks through weak references, and cache maintenance runs
 * as numbered actions on a single-thread executor.
 */
package com.yandex.common.loaders.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseImageFetcher<QueryType> {
	public static enum FetchState {
		NONE, PAUSED, LOAD_DISK_CACHE, LOAD, LOAD_OVERRIDE, LOAD_FAILED, POSTPROCESS, POSTPROCESS_FAILED, CANCELED, SUCCESS
	}

	private static final Logger logger = Logger.create("BaseImageFetcher");
	/**
	 * A single thread, so cache init, trim and flush actions run one at a time in submission
	 * order.
	 */
	private static final Executor cacheExecutor = Executors
	        .newSingleThreadExecutor(ThreadUtils.newThreadFactory("BaseImageFetcher"));
	/**
	 * Gives each task a distinct id, used in log lines.
	 */
	private static AtomicInteger taskIdCounter = new AtomicInteger();

	private final Context context;
	private final Executor executor;
	private final AtomicReference<Bitmap> placeholderBitmap = new AtomicReference<Bitmap>();
	private int placeholderResId;
	private ImageCache imageCache;

	/**
	 * When true, updateState turns any other transition into CANCELED.
	 */
	private final AtomicBoolean cancelAll = new AtomicBoolean(false);
	/**
	 * Tasks that start while this is true wait on this object until it clears or they are
	 * cancelled; a cancel wakes them with notifyAll.
	 */
	private final AtomicBoolean paused = new AtomicBoolean(false);
	/**
	 * Weak keys and weak task references, so the map keeps neither a dropped target nor a finished
	 * task alive.
	 */
	private final WeakHashMap<AsyncImage, WeakReference<BitmapWorkerTask>> activeTasks = new WeakHashMap<AsyncImage, WeakReference<BitmapWorkerTask>>();

	/**
	 * Keyed by ImageView; ViewBoundImage removes its view once a bitmap arrives.
	 */
	final WeakHashMap<ImageView, AsyncImage> pendingImages = new WeakHashMap<ImageView, AsyncImage>();

	protected BaseImageFetcher(Context context) {
		this.context = context.getApplicationContext();
		this.executor = CommonThreadPolicyFacade.backgroundExecutor;
		ThreadUtils.assertMainThread(context);
	}

	/*
	 * Load image
	 */

	public void load(QueryType data, AsyncImage target, Bitmap placeholderBitmap,
			ImageTransformer imageTransformer) {
		// Null data is ignored. A memory hit cancels any bound task and sets the bitmap at once.
		ThreadUtils.assertMainThread(context);

		if (data == null) {
			return;
		}

		// Set when an old task is replaced, so the target keeps its current image instead of
		// showing the placeholder.
		boolean needsRestart = false;

		// check memory cache
		if (imageCache != null) {
			Bitmap bitmap = imageCache.getBitmapFromMemCache(buildKey(data, imageTransformer));
			if (bitmap != null) {
				cancel(target);
				target.setBitmap(bitmap);
				return;
			}
		}

		// check for active loading
		BitmapWorkerTask task = getTask(target);
		if (task != null) {
			// В случае отмены работа не активная
			// В случае смены query или transformer рабочую задачу необходимо остановить
			synchronized (task) {
				// Checked and cancelled under the task's lock, so the task's state cannot change
				// between the two steps.
				if (!task.needsRestart(data, imageTransformer)) {
					logger.debug("loadImage - active");
					return;
				}
				task.cancel();
				needsRestart = true;
			}
		}

		// create work
		task = new BitmapWorkerTask(data, target, imageTransformer);
		if (!needsRestart) {
			if (placeholderBitmap == null) {
				placeholderBitmap = getPlaceholderBitmap();
			}
			if (placeholderBitmap != null) {
				target.setStubBitmap(placeholderBitmap);
			}
		}
		// Replaces any earlier binding for the target, so getTask later returns this task.
		bindTask(target, task);

		// task will update state of image any way
		executor.execute(task);
	}

	/**
	 * Decodes the placeholder resource once and keeps it; a resource id of 0 means no placeholder.
	 */
	private Bitmap getPlaceholderBitmap() {
		Bitmap bitmap = placeholderBitmap.get();
		if (bitmap == null) {
			if (placeholderResId == 0) {
				return null;
			}
			bitmap = BitmapFactory.decodeResource(context.getResources(), placeholderResId);
			if (bitmap != null) {
				placeholderBitmap.set(bitmap);
			}
		}
		return bitmap;
	}

	public void load(QueryType data, AsyncImage target) {
		load(data, target, null, null);
	}

	/*
	 * Cancel loading
	 */

	public void cancel(AsyncImage target) {
		ThreadUtils.assertMainThread(context);

		if (target == null) {
			return;
		}

		BitmapWorkerTask task = getTask(target);
		if (task != null) {
			// Marks the task CANCELED, runs the subclass hook and clears the binding, so a later
			// load starts afresh.
			task.cancel();
			onWorkCancelled(task);
			bindTask(target, null);

			logger.debug("cancelWork - cancelled work for " + String.valueOf((Object) task.data));
		}
	}

	/*
	 * Cache routines
	 */

	public static String buildKey(Object data) {
		return buildKey(data, null);
	}

	/**
	 * The key is the data's string form followed by the transformer key, so the same data under
	 * different transformers is cached apart. Example: data "a.png" with transform key "_64" gives
	 * "a.png_64".
	 */
	public static String buildKey(Object data, ImageTransformer imageTransformer) {
		String s = imageTransformer != null
		        ? imageTransformer.getTransformKey()
		        : "";
		return data + s;
	}

	public void setImageCache(ImageCache cache) {
		ThreadUtils.assertMainThread(context);
		imageCache = cache;
		// The disk cache is initialised on the cache thread, not on the caller's thread.
		runCacheAction(1);
	}

	public void clearMemory() {
		// Action 0 clears only the memory cache.
		runCacheAction(0);
	}

	public void flushCache() {
		// Action 4 flushes the disk cache.
		runCacheAction(4);
	}

	/*
	 * Inheritance
	 */

	protected abstract Bitmap loadBitmap(BitmapWorkerTask task);

	protected void onWorkCancelled(BitmapWorkerTask task) {
		// task cancelled
	}

	protected void deliverBitmap(final BitmapWorkerTask task, final Bitmap bitmap) {
		// A null bitmap is ignored and the task keeps its state. With no cache and no transformer,
		// postProcess runs on the calling thread; otherwise it runs on the background executor.
		if (bitmap != null) {
			if (imageCache == null && task.transformer == null) {
				task.postProcess(bitmap);
			} else {
				// another thread (for preprocessing)
				executor.execute(new Runnable() {

					@Override
					public void run() {
						task.postProcess(bitmap);
					}
				});
			}
		}
	}

	protected @NonNull
	String createTaskKey(QueryType data) {
		// The default key is random, so every task gets its own key unless a subclass derives one
		// from the data.
		return UUID.randomUUID().toString();
	}

	/*
	 * Operations
	 */

	// actions: 0 - trim, 1 - init, 2 - sync, 3 - release, 4 - resume
	private void runCacheAction(int action) {
		new CacheAsyncTask().executeOnExecutor(cacheExecutor, action);
	}

	private void initCache() {
		if (imageCache != null) {
			imageCache.initDiskCache();
		}
	}

	private void trimCache() {
		if (imageCache != null) {
			imageCache.clearMemoryCache();
		}
	}

	private void resumeCache() {
		if (imageCache != null) {
			imageCache.flushDiskCache();
		}
	}

	private void syncCache() {
		if (imageCache != null) {
			imageCache.clearDiskCache();
		}
	}

	private void releaseCache() {
		if (imageCache != null) {
			imageCache.closeDiskCache();
			// Dropping the reference turns off cache use in later loads and tasks.
			imageCache = null;
		}
	}

	private class CacheAsyncTask extends AsyncTask<Object, Void, Void> {

		@Override
		protected Void doInBackground(Object... params) {
			return runAction(params);
		}

		protected Void runAction(Object... params) {
			int action = (Integer) params[0];
			switch (action) {
			case 0:
				trimCache();
				break;
			case 1:
				initCache();
				break;
			case 2:
				syncCache();
				break;
			case 3:
				releaseCache();
				break;
			case 4:
				resumeCache();
				break;
			// Unknown action codes do nothing.
			default:
			}
			return null;
		}
	}

	/**
	 * Performs one load for one target; its state advances until CANCELED or SUCCESS, after which
	 * updateState refuses further changes.
	 */
	public class BitmapWorkerTask implements Runnable {
		private final int id;
		private final String key;
		private final QueryType data;
		private final AsyncImage target;
		private final ImageTransformer transformer;
		private final String cacheKey;

		/**
		 * Weak, so needsRestart can tell whether the target still shows the bitmap this task
		 * delivered without keeping that bitmap alive.
		 */
		private WeakReference<Bitmap> bitmapRef;
		private FetchState state = FetchState.NONE;

		public BitmapWorkerTask(QueryType data, AsyncImage target, ImageTransformer imageTransformer) {
			this.id = taskIdCounter.getAndIncrement();
			this.key = createTaskKey(data);
			this.data = data;
			this.target = target;
			this.transformer = imageTransformer;
			this.cacheKey = buildKey(data, transformer);
		}

		public String getKey() {
			return key;
		}

		public QueryType getData() {
			return data;
		}

		@Override
		public void run() {
			logger.debug("Starting work %d (%s, %s)", id, String.valueOf(data),
			        transformer != null ? transformer.getTransformKey() : null);

			// 0. pause
			if (paused.get()) {
				// Stops if the task was already cancelled or finished.
				if (!updateState(FetchState.PAUSED)) {
					return;
				}
				// Loops because wait can wake spuriously or on any task's cancel, and leaves once
				// paused clears or the state is no longer PAUSED.
				while (paused.get() && getState() == FetchState.PAUSED) {
					synchronized (paused) {
						try {
							paused.wait();
						} catch (InterruptedException e) {
						}
					}
				}
			}

			// 1. load disk cache
			if (imageCache != null) {
				if (!updateState(FetchState.LOAD_DISK_CACHE)) {
					return;
				}

				Bitmap bitmap = imageCache.getBitmapFromDiskCache(cacheKey);
				if (bitmap != null) {
					updateState(FetchState.SUCCESS, bitmap);
					return;
				}
			}

			// 2. load internet
			if (updateState(FetchState.LOAD)) {
				Bitmap bitmap;
				// A transformer whose shouldTransform returns true supplies the bitmap itself
				// instead of the subclass loader.
				if (transformer != null && transformer.shouldTransform()) {
					bitmap = transformer.getBitmap();
				} else {
					bitmap = loadBitmap(this);
				}

				// if override then we shouldn't call deliverBitmap again
				if (getState() != FetchState.LOAD_OVERRIDE) {
					postProcess(bitmap);
				}
			}
		}

		public void postProcess(Bitmap bitmap) {
			// 3. postprocess
			if (bitmap == null) { // null or failed
				// A null bitmap records LOAD_FAILED; for the same key, needsRestart does not force
				// a restart in this state, unlike POSTPROCESS_FAILED.
				updateState(FetchState.LOAD_FAILED);
			} else {
				if (transformer != null) {
					if (!updateState(FetchState.POSTPROCESS)) {
						return;
					}

					bitmap = transformer.transform(bitmap);
					if (bitmap == null) {
						updateState(FetchState.POSTPROCESS_FAILED);
						return;
					}
				}

				if (imageCache != null) {
					// The transformed bitmap is cached under cacheKey, which includes the
					// transform key, so a later memory hit skips the transform.
					imageCache.addBitmapToCache(cacheKey, bitmap);
				}

				updateState(FetchState.SUCCESS, bitmap);
			}
		}

		void cancel() {
			updateState(FetchState.CANCELED);
		}

		// returns false if shouldn't be called further
		boolean updateState(FetchState state) {
			return updateState(state, null);
		}

		/**
		 * Synchronized on the task, so needsRestart and cancel from load see a consistent state.
		 */
		synchronized private boolean updateState(FetchState state, Bitmap bitmap) {
			// don't allow update state of finished tasks
			if (this.state == FetchState.CANCELED) {
				return false;
			}

			if (this.state == FetchState.SUCCESS) {
				return false;
			}

			if (bitmap == null) {
				logger.debug("state - %s (%d)", state, id);
			} else {
				logger.debug("state - %s %dx%d (%d)", state, bitmap.getWidth(),
				        bitmap.getHeight(), id);
			}

			// cancel all tasks
			if (cancelAll.get() && state != FetchState.CANCELED) {
				// The recursive call records CANCELED, which also wakes paused workers, and the
				// false return tells the caller to stop.
				updateState(FetchState.CANCELED);
				return false;
			}

			// update state
			this.state = state;

			// apply bitmap
			if (this.state == FetchState.SUCCESS) {
				// SUCCESS also hands the bitmap to the target, which notifies its listeners; this
				// may run on a worker thread.
				target.setBitmap(bitmap);
				bitmapRef = new WeakReference<Bitmap>(bitmap);
			}

			// unpause
			if (state == FetchState.CANCELED) {
				synchronized (paused) {
					// Wakes all paused tasks; each rechecks its own state and keeps waiting if it
					// is still PAUSED.
					paused.notifyAll();
				}
			}

			return true;
		}

		synchronized boolean needsRestart(QueryType data2, ImageTransformer transformer2) {
			// Example: a task for key "a.png" in state LOAD asked again with the same key returns
			// false, so load leaves it running; in SUCCESS it returns true if the target's bitmap
			// was cleared or replaced.
			String key2 = buildKey(data2, transformer2);

			// another key
			if (!cacheKey.equals(key2)) {
				return true;
			}

			// cancelled or failed
			if (state == FetchState.CANCELED || state == FetchState.POSTPROCESS_FAILED) {
				return true;
			}

			// active or succeeded
			if (state == FetchState.SUCCESS) {
				// image was cleared
				if (target.getBitmap() == null) {
					return true;
				}

				// image was changed outside
				Bitmap bitmap = bitmapRef != null
				        ? bitmapRef.get()
				        : null;

				if (target.getBitmap() != bitmap) {
					return true;
				}
			}

			return false;
		}

		synchronized private FetchState getState() {
			return state;
		}
	}

	/*
	 * Processing
	 */

	private void bindTask(AsyncImage target, BitmapWorkerTask task) {
		// WeakHashMap is not thread-safe, so every access locks the map.
		synchronized (activeTasks) {
			activeTasks.put(target, new WeakReference<BitmapWorkerTask>(task));
		}
	}

	private BitmapWorkerTask getTask(AsyncImage target) {
		synchronized (activeTasks) {
			WeakReference<BitmapWorkerTask> taskRef = activeTasks.get(target);
			BitmapWorkerTask task = null;
			if (taskRef != null) {
				task = taskRef.get();
			}
			return task;
		}
	}
}
