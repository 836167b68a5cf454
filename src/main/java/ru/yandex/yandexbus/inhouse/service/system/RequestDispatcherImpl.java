package ru.yandex.yandexbus.inhouse.service.system;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

/**
 * Hands out ids from the half-open range [startId, startId + count) and keeps one subject per
 * outstanding id until its result is delivered or the channel is removed.
 */
public class RequestDispatcherImpl implements RequestDispatcher {

    private final int startId;
    private AtomicInteger nextId;
    private final int endId;

    private Map<Integer, Subject<Response, Response>> pendingRequests = new HashMap<>();


    public RequestDispatcherImpl(int startID, int count) {
        if (count < 1) throw new IllegalArgumentException("Count cannot be below 1");
        this.startId = startID;
        this.nextId = new AtomicInteger(startId);
        // With startID = Integer.MAX_VALUE - 1 and count = 5 the sum wraps to a negative value,
        // which the check below rejects.
        this.endId = startID + count;
        if (endId < startID) throw new IllegalArgumentException("Range exceeds Integer.MAX_VALUE");
    }

    /**
     * Steps the counter through the range, wrapping to startId at endId and skipping ids that are
     * still pending. It throws once the counter comes back to where this call started.
     */
    private int nextUniqueId() {
        int currentID = this.nextId.get();
        while (true) {
            int result = nextId.getAndIncrement();
            int nextID = nextId.get();
            if (nextID == endId) {
                nextId.set(startId);
                nextID = startId;
            }
            if (nextID == currentID) {
                throw new IllegalStateException("No more available ids");
            }
            if (!pendingRequests.containsKey(result)) {
                return result;
            }
        }
    }

    @Override
    public Channel createChannel() {
        final int channelId = nextUniqueId();
        // A replaying subject lets a subscriber that attaches after the result has arrived still
        // receive it.
        Subject<Response, Response> channelSubject = ReplaySubject.a();
        pendingRequests.put(channelId, channelSubject);
        return new Channel(channelId,channelSubject,this);
    }

    void removeChannel(Channel channel) {
        pendingRequests.remove(channel.getId());
    }

    @Override
    public Optional<Channel> getChannel(int id) {
        Subject<Response, Response> subject = pendingRequests.get(id);
        if (subject == null) return Optional.empty();
        else return Optional.of(new Channel(id, subject ,this));
    }

    @Override
    public Observable<Response> sendRequest(Action1<Integer> dispatcher) {
            // An id is allocated and registered for each subscription. The subject is stored
            // before the dispatcher runs, so a result delivered during that call still finds it.
            Observable observable = Observable.a((o -> {
                Subscriber<? super Response> subscriber = (Subscriber<? super Response>) o;
                int requestId = nextUniqueId();
                PublishSubject<Response> requestSubject = PublishSubject.create();
                requestSubject.b((Subscriber) subscriber);
                pendingRequests.put(requestId, requestSubject);
                dispatcher.call(requestId);
            }));
        return observable;
    }

    @Override
    public boolean deliverResult(int id, int resCode, @Nullable Intent data) {
        return deliverResult(id, resCode, (Object) data);
    }

    @Override
    public boolean deliverResult(int id, int resCode, @Nullable Object payload) {
        // Removing the entry before emitting means each id is answered at most once; a repeated
        // delivery for the same id returns false.
        final Observer<Response> request = pendingRequests.remove(id);
        if (request == null) {
            return false;
        }
        request.onNext(new Response(resCode, payload));
        request.onCompleted();
        return true;
    }
}
