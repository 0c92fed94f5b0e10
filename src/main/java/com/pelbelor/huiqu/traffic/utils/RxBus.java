/*
 * Process-wide publish and subscribe by tag. register returns a new PublishSubject stored in that
 * tag's list, post pushes an event to every subject in the list, and unregister removes one
 * subject and drops the tag once its list is empty. The map is guarded by the instance lock, while
 * events are delivered outside it.
 */
package com.pelbelor.huiqu.traffic.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Event bus by tag: post(tag, event) reaches every Observable registered under that tag and not
 * yet unregistered.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    /**
     * Maps each tag to its live subjects; a tag is present only while it has at least one subject.
     */
    private final Map<Object, List<Subject>> subjects = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public synchronized <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // Each register call gets its own subject, which must later be unregistered with that same
        // returned Observable. Events posted before it is subscribed to are not replayed.
        Subject<T, T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    public void post(Object tag, Object event) {
        List<Subject> list;
        synchronized (this) {
            list = subjects.get(tag);
            if (list == null) {
                return;
            }
            // The list is copied under the lock so that subscribers can register or unregister
            // during delivery without changing the list being walked.
            list = new ArrayList<>(list);
        }
        for (Subject subject : list) {
            subject.onNext(event);
        }
    }
}
