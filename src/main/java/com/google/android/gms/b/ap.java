/*
 * Thread factory that wraps each task in an aq with the stored priority, builds the thread from
 * the default factory, and names it from a base name plus a counter. The counter is atomic, so
 * threads created concurrently still get distinct numbers; the one-argument constructor uses
 * priority 0.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ap implements ThreadFactory {
    private final AtomicInteger c = new AtomicInteger();
    private final ThreadFactory d = Executors.defaultThreadFactory();
    private final String a;
    private final int b;

    public ap(String name) {
        this(name, 0);
    }

    public ap(String name, int priority) {
        this.a = (String) com.google.android.gms.common.internal.b.a((Object) name, "Name must not be null");
        this.b = priority;
    }

    @Override
    public Thread newThread(Runnable command) {
        Thread thread = this.d.newThread(new aq(command, this.b));
        String name = this.a;
        int id = this.c.getAndIncrement();
        // Example: base GAC_Transform gives GAC_Transform[0], then GAC_Transform[1]; the 13 extra
        // characters cover two brackets and the longest int.
        thread.setName(new StringBuilder((String.valueOf(name).length() + 13)).append(name).append("[").append(id).append("]").toString());
        return thread;
    }
}
