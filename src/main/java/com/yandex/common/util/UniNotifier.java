package com.yandex.common.util;

import com.yandex.common.app.AppConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The object manages the list of weakly referenced listeners. Listeners can also be
 * accessed by the index returned when they are added.
 */
public class UniNotifier<E> implements Iterable<E> {

    @SuppressWarnings("FieldAccessNotGuarded")
    static Logger logger = Logger.create("UniNotifier");

    /**
     * One slot per listener. index always equals the slot's position in listeners. next links free
     * slots only.
     */
    static class UniListener<E> {
        final int index; // constant index, do not modify 
        WeakReference<E> ref;
        UniListener<E> next;
        int timestamp;
        boolean autoRemove;
        String ownerName;

        UniListener(int i) {
            index = i;
        }
    }

    /**
     * The list never shrinks. Removed slots keep a null ref and are chained on freeList for reuse.
     */
    final ArrayList<UniListener<E>> listeners = new ArrayList<UniListener<E>>();
    UniListener<E> freeList;
    int generation = 0;

    final Object lock = new Object();

    int activeCount = 0;

    // used for debugging purpose
    final Exception creationTrace = null;

    /**
     * The method <tt>addListener</tt> adds a listener to a list of listeners.
     * 
     * @param listener the listener to be added.
     * @param idiot true if the listener may be dropped silently once it has been
     *    garbage collected without being removed
     * @return index of listener to be used in removeListenerAt
     */
    public final int addListener(E listener, boolean idiot) {
        // A freed slot is reused first, so the returned index can equal that of a removed
        // listener. The new timestamp keeps already-created iterators from returning this
        // listener, even in a reused slot.
        synchronized (lock) {
            if (listener == null) {
                throw new IllegalArgumentException();
            }

            final UniListener<E> res;
            if (freeList != null) {
                res = freeList;
                freeList = freeList.next;
                res.next = null;
            } else {
                res = new UniListener<E>(listeners.size());
                listeners.add(res);
            }

            res.ref = new WeakReference<E>(listener);
            res.timestamp = nextGeneration();
            res.autoRemove = idiot;
            // The owner name is recorded only in debug builds.
            if (AppConfig.isDebug()) {
                res.ownerName = listener.getClass().toString();
            }
            activeCount++;
            return res.index;
        }
    }

    /**
     * The method <tt>addListener</tt> adds a listener to a list of listeners.
     * 
     * @param listener the listener to be added.
     * @return index of listener to be used in removeListenerAt
     */
    public final int addListener(E listener) {
        return addListener(listener, false);
    }

    /**
     * The method <tt>removeListenerAt</tt> removes a listener from a list of listeners
     * by index specified.
     * 
     * @param index index to specify what listener to remove.
     */
    public final void removeListenerAt(final int index) {
        // Throws IllegalArgumentException if the slot is already free, and
        // IndexOutOfBoundsException for an index never issued. The slot goes to the head of the
        // free list.
        synchronized (lock) {
            UniListener<E> p = listeners.get(index);
            if (p.ref == null) throw new IllegalArgumentException();
            p.ref = null;
            p.next = freeList;
            freeList = p;
            activeCount--;
        }
    }

    /**
     * The method <tt>removeListener</tt> removes a listener from a list of listeners.
     * 
     * @param listener the listener to be removed.
     */
    public final void removeListener(E listener) {
        // The monitor is reentrant, so the nested removeListenerAt can take the lock again.
        synchronized (lock) {
            final int index = indexOf(listener);
            if (index != -1) {
                removeListenerAt(index);
            }
        }
    }

    /**
     * @return true if there are some listeners.
     */
    public final boolean hasListeners() {
        synchronized (lock) {
            return activeCount > 0;
        }
    }

    /**
     * @return index of the listener, return -1 if the listener is not found
     */
    public final int indexOf(E listener) {
        // Scans from the highest index down and compares by identity; -1 falls out of the loop
        // when nothing matches. A null argument matches the highest live slot whose listener was
        // collected.
        synchronized (lock) {
            int i = listeners.size();
            while (--i >= 0) {
                final UniListener p = listeners.get(i);
                final WeakReference ref = p.ref;
                if (ref != null) {
                    if (ref.get() == listener) break;
                }
            }
            return i;
        }
    }

    /**
     * Returns iterator over listeners.
     */
    public Iterator<E> iterator() {
        // The iterator covers only slots existing now and listeners added before it. It walks from
        // the highest index down, so order follows slot index, not insertion.
        synchronized (lock) {
            return new ListenerIterator(listeners.size(), nextGeneration());
        }
    }

    /* used for ordering of listeners: an iterator skips listeners added after its creation */
    final int nextGeneration() {
        // One counter is shared by adds and iterator creation, so every timestamp is unique and
        // ordered.
        return ++generation;
    }

    class ListenerIterator implements Iterator<E> {
        int cursor;
        final int timestamp;
        E pending;

        public ListenerIterator(int size, int timestamp) {
            cursor = size;
            this.timestamp = timestamp;
        }

        /**
         * pending holds a strong reference, so the listener found here cannot be collected before
         * next() returns it.
         */
        public boolean hasNext() {
            synchronized (lock) {
                if (pending == null) {
                    pending = advance();
                }

                return pending != null;
            }
        }

        public E next() {
            synchronized (lock) {
                E res = pending;
                pending = null;
                if (res == null) {
                    res = advance();
                    if (res == null) {
                        throw new NoSuchElementException();
                    }
                }
                return res;
            }
        }

        public  void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Called with the lock held. Slots whose listener was collected are freed as they are met.
         */
        final E advance() {
            E res;
            while (--cursor >= 0) {
                final UniListener<E> p = listeners.get(cursor);
                // A timestamp at or above the iterator's means the listener was added after this
                // iterator was created.
                if (p.ref != null && p.timestamp < timestamp) {
                    // strong reference
                    res = p.ref.get();
                    if (res != null) {
                        return res;
                    } else if (p.autoRemove == false) {
                        if (creationTrace != null) {
                            final IllegalStateException e = new IllegalStateException(
                                    "Instance of " + p.ownerName +
                                    " is not correctly removed as listener",
                                    creationTrace);
                            logger.logError("UniNotifier", e);
                        }
                    }
                    // Collected listeners are freed whether or not autoRemove is set; the flag
                    // only affects reporting.
                    removeListenerAt(cursor);
                }
            }
            return null;
        }
    }
}
