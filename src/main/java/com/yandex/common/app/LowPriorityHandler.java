/*
 * Queues messages and runnables in its own list and runs them on a given Handler only while
 * IdleStateController reports idle, one event per dispatch pass. A delay becomes an uptime
 * deadline. Enqueueing registers this handler as an idle listener and posts dispatchRunnable.
 * dispatchNext runs the first due event, then reposts itself after the shortest remaining wait, at
 * least 10 ms. The listener is dropped once the list is empty. Leaving idle cancels the pending
 * dispatch, and becoming idle again restarts it. An IdleStateController must exist before
 * construction.
 */
package com.yandex.common.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;

import com.yandex.common.util.Logger;
import android.support.v4.util.Pools;

import java.util.ArrayList;

public class LowPriorityHandler implements BaseHandler, IdleStateController.IdleListener {

    static Logger logger = Logger.create("LowPriorityHandler");

    /**
     * Pooled wrapper that pairs a Message with its deadline and the caller's type; the pool keeps
     * up to 25 recycled events.
     */
    private static class LowPriorityEvent {

        private static Pools.SynchronizedPool<LowPriorityEvent> pool =
                new Pools.SynchronizedPool<LowPriorityEvent>(25);

        Message message;
        long deadline;
        int type;

        public final static LowPriorityEvent obtain(Message message, int type, long delay) {
            LowPriorityEvent m = pool.acquire();
            if (m == null) m = new LowPriorityEvent();
            m.message = message;
            // A deadline of 0 means due now. For example, a delay of 200 at uptime 5000 gives
            // 5200, while a delay of 0 or less gives 0.
            m.deadline = delay > 0 ? SystemClock.uptimeMillis() + delay : 0;
            m.type = type;
            return m;
        }

        /**
         * Also recycles the wrapped Message. Only removeTask calls this, for cancelled events.
         */
        public final void recycle() {
            if (this.message != null) {
            	this.message.recycle();
            	this.message = null;
            }
            this.deadline = 0;
            this.type = -1;
            pool.release(this);
        }

    }

    final Handler handler;
    final IdleStateController idleController;
    final ArrayList<LowPriorityEvent> events = new ArrayList<LowPriorityEvent>();
    /**
     * -1 means not registered with the idle controller; any other value is the token from
     * addListener.
     */
    int pendingToken = -1;

    private LowPriorityHandler(Handler handler) {
        if (handler == null)
            throw new IllegalArgumentException();
        this.handler = handler;
        this.idleController = IdleStateController.getInstance();
    }

    public static LowPriorityHandler create(Handler handler) {
        return new LowPriorityHandler(handler);
    }

    public static LowPriorityHandler createMain() {
        return new LowPriorityHandler(new Handler(Looper.getMainLooper()));
    }

    public static LowPriorityHandler createAux() {
        return new LowPriorityHandler(AuxThread.getInstance().getHandler());
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final void postMessage(Message message, long delay) {
        this.enqueue(message, -1, delay);
    }

    @Override
    public final void post(Runnable runnable) {
        this.postDelayed(runnable, 0);
    }

    public final void postDelayed(Runnable runnable, long delay) {
    	// The message targets this handler so that enqueue's target check passes.
    	Message m = Message.obtain(handler, runnable);
        this.postMessage(m, delay);
    }

    public final void removeTask(Runnable task) {
        synchronized (this.events) {
            for (int i = this.events.size() - 1; i >= 0; --i) {
                LowPriorityEvent p = this.events.get(i);
                // Matches by callback identity, so every queued copy of the same Runnable is
                // removed. The reverse loop keeps indices valid while removing.
                if (p.message != null && p.message.getCallback() == task) {
                    this.events.remove(i);
                    p.recycle();
                }
            }
            // Unregisters from the idle controller if this removal emptied the list.
            this.updateIdleListening(false);
        }
    }

    public final void enqueue(Message message, int type, long delay) {
        // Only messages targeting this handler are accepted, because dispatchNext runs them
        // through handler.dispatchMessage.
        if (message.getTarget() != this.handler)
            throw new IllegalArgumentException();
        final LowPriorityEvent event = LowPriorityEvent.obtain(message, type, delay);
        synchronized (this.events) {
            this.events.add(event);
            this.updateIdleListening(true);
        }
        // Removing before posting keeps this call from queuing a second copy. The runnable may run
        // while the app is not idle, but dispatchNext then does nothing.
        this.handler.removeCallbacks(this.dispatchRunnable);
        this.handler.post(this.dispatchRunnable);
    }

    @Override
    public final void onIdleStateChanged(boolean idle) {
        if (idle) {
            this.handler.post(this.dispatchRunnable);
        } else {
            this.handler.removeCallbacks(this.dispatchRunnable);
        }
    }

    final void updateIdleListening(boolean add) {
        if (add && this.pendingToken == -1) {
            this.pendingToken = this.idleController.addListener(this);
        } else if (!add && this.pendingToken != -1 && this.events.isEmpty()) {
            this.idleController.removeListener(this.pendingToken);
            this.pendingToken = -1;
        }
    }

    final void dispatchNext() {
        if (idleController.isIdle())
        {
            Message next = null;
            // Long.MAX_VALUE means no future-dated event was seen, so no delayed re-dispatch is
            // needed.
            long delay = Long.MAX_VALUE;
            long now = SystemClock.uptimeMillis();
            synchronized (this.events) {
                if (!this.events.isEmpty()) {
                    for (int i = 0; i < this.events.size(); ++i) {
                        LowPriorityEvent p = this.events.get(i);
                        // Example: events [A due at now+300, B due, C due]. A sets delay to 300. B
                        // becomes next and is removed. C is also due, so delay becomes 0 and the
                        // loop stops. B runs, and dispatch is reposted after max(0, 10) = 10 ms.
                        if (p.deadline != 0 && p.deadline > now) {
                            long dt = p.deadline - now;
                            if (dt < delay) delay = dt;
                        } else if (next != null) {
                            // another event is due: schedule the next dispatch right away
                            delay = 0;
                            break;
                        } else {
                            next = p.message;
                            // i-- keeps the next element from being skipped after the removal.
                            this.events.remove(i--);
                        }
                    }
                    updateIdleListening(false);
                }
            }
            if (next != null) {
                long t0 = SystemClock.uptimeMillis();
                // Runs outside the events lock, so other threads can enqueue or remove tasks while
                // this message executes.
                this.handler.dispatchMessage(next);
                int dt = (int) (SystemClock.uptimeMillis() - t0);
                
                // Log here tasks that are taking too long to complete.
                boolean isMain = Looper.myLooper() == Looper.getMainLooper();
                boolean isIdle = idleController.isIdle();
                // On the main thread, a task is logged if it took 10 ms or more, or if idle ended
                // while it ran; on other threads, only if it took 1000 ms or more.
                if ( (isMain && (dt >= 10 || !isIdle)) ||
                     (!isMain && dt >= 1000) ) {
                    String what = "";
                    if (next.getCallback() != null) {
                        what = next.getCallback().getClass().toString();
                    }
                    int priority = Process.getThreadPriority(Process.myTid());
                    logger.debug("main=%d pr=%d idle=%d dur=%d %s",
                        isMain ? 1 : 0,
                        priority,
                        isIdle ? 1 : 0,
                        dt,
                        what);
                }
            }
            if (delay < Long.MAX_VALUE) {
                // The 10 ms floor keeps a run of due events from reposting at zero delay, which
                // leaves the queue room for other work between them.
                this.handler.postDelayed(this.dispatchRunnable, Math.max(delay, 10));
            }
        }
    }

    Runnable dispatchRunnable = new Runnable() {
    	
        @Override
        public final void run() {
            dispatchNext();
        }
    };
}
