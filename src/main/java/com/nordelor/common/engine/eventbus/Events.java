/*
 * Carries a bus event: an integer code that RxBus uses to pick the subject, plus an optional
 * payload.
 */
package com.nordelor.common.engine.eventbus;

public class Events<T> {
    public int code;

    public T content;

    /**
     * Leaves code at 0.
     */
    public static <O> Events<O> setContent(O c) {
        Events<O> events = new Events<>();
        events.content = c;
        return events;
    }



    public <T> T getContent() {
        return ((T) content);
    }

    public Events(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public Events() {
    }
}
