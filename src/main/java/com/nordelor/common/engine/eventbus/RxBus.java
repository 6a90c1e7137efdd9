/*
 * Process-wide event bus keyed by integer code, where each code maps to one serialized publish
 * subject. The subject is created on first request through toObservable or the SubscriberBuilder.
 * send looks up the subject by the event's code and pushes the event to its current subscribers,
 * and it throws if no subject exists yet for that code. removeObservable drops a code's subject,
 * so a later toObservable creates a new one.
 */
package com.nordelor.common.engine.eventbus;

import android.util.SparseArray;

import com.trello.rxlifecycle.components.RxActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built bus to other
     * threads.
     */
    private static volatile RxBus rxBus;

    private SparseArray<Subject<Events<?>, Events<?>>> busList;

    private RxBus() {
        busList = new SparseArray<>();
    }

    public static RxBus getInstance() {
        if (rxBus == null) {
            synchronized (RxBus.class) {
                if (rxBus == null) {
                    rxBus = new RxBus();
                }
            }
        }
        return rxBus;
    }

    /**
     * 用于发送数据
     *
     * @param events
     */
    public void send(Events<?> events) {
        int code = events.code;
        Subject<Events<?>, Events<?>> subject;
        // Only the lookup holds the lock; onNext runs outside it, so subscribers never run while
        // the bus is locked.
        synchronized (this) {
            subject = busList.get(code);
        }
        // No subject exists until toObservable has been called for this code, or after
        // removeObservable dropped it.
        if (subject == null) {
            throw new NullPointerException("busList can not get the specific 'Subject<Events<?>, Events<?>>'");
        }
        // PublishSubject delivers only to subscribers present now; nothing is buffered for later
        // ones.
        subject.onNext(events);
    }

    /**
     * 用于发送数据,通过事件和内容进行发送
     *
     * @param code
     * @param c
     */
    public void send(int code, Object c) {
        Events<Object> events = new Events<>();
        events.code = code;
        events.content = c;
        send(events);
    }

    /**
     * 用于发送数据,只通过事件进行发送
     *
     * @param code
     */
    public void send(int code) {
        Events<Object> events = new Events<>();
        events.code = code;
        send(events);
    }

    /**
     * Existing subscribers stay attached to the dropped subject but receive no more events, since
     * send can no longer find it.
     */
    public synchronized void removeObservable(int event) {
        busList.remove(event);
    }

    public synchronized Observable<Events<?>> toObservable(int event) {
        // SparseArray has no locking of its own, so every access to busList holds this bus's lock.
        // SerializedSubject only serializes emissions on each subject.
        Subject<Events<?>, Events<?>> subject = busList.get(event);
        if (subject == null) {
            subject = new SerializedSubject<>(PublishSubject.<Events<?>>create());
            busList.put(event, subject);
        }
        return subject;
    }

    /**
     * Each call returns a fresh builder. Every setEvent assigns event before init reads it, so the
     * right subject is fetched.
     */
    public static SubscriberBuilder with() {
        return new SubscriberBuilder();
    }

    public static class SubscriberBuilder {

        private Observable<Events<?>> eventsObservable;
        private int event;

        private Observable<Events<?>> init() {
            eventsObservable = RxBus.getInstance().toObservable(event);
            return eventsObservable;
        }

        private Observable<Events<?>> after(Observable<Events<?>> eventsObservable) {
            return eventsObservable.filter(new Func1<Events<?>, Boolean>() {
                @Override
                public Boolean call(Events<?> events) {
                    // Keeps only events whose code matches the builder's event, e.g. setEvent(5)
                    // passes events sent with code 5.
                    return events.code == event;
                }
            });
        }

        public Observable<Events<?>> setEvent(int event) {
            this.event = event;
            return after(init());
        }

        public Observable<Events<?>> setEvent(int event, RxAppCompatActivity activity) {
            this.event = event;
            // bindToLifecycle ends the subscription at the lifecycle event matching when it was
            // made, e.g. subscribed in onCreate it ends in onDestroy; the code filter is applied
            // after it.
            return after(init().compose(activity.<Events<?>>bindToLifecycle()));
        }

        public Observable<Events<?>> setEvent(int event, RxActivity activity) {
            this.event = event;
            return after(init().compose(activity.<Events<?>>bindToLifecycle()));
        }

        public Observable<Events<?>> setEvent(int event, RxFragment fragment) {
            this.event = event;
            return after(init().compose(fragment.<Events<?>>bindToLifecycle()));
        }

        public Observable<Events<?>> setEvent(int event, com.trello.rxlifecycle.components.RxFragment fragment) {
            this.event = event;
            return after(init().compose(fragment.<Events<?>>bindToLifecycle()));
        }

        public Observable<Events<?>> setEvent(int event, RxFragmentActivity activity) {
            this.event = event;
            return after(init().compose(activity.<Events<?>>bindToLifecycle()));
        }

    }
}
