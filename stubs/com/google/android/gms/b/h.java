// Stand-in for a piece of Google Play services (not rebuilt here): just what the project calls.
package com.google.android.gms.b;

/** A pending result of a client: finished once it has its result. */
public class h {
    private final com.google.android.gms.common.api.h client;
    private Object result;
    private aj listener;
    private boolean cancelled, released;

    public h(com.google.android.gms.common.api.h client) {
        this.client = client;
    }

    /** Finishes the result and tells the listener. */
    public void d(Object value) {
        result = value;
        if (listener != null) {
            listener.a(this);
        }
    }

    void a(aj finishListener) {
        listener = finishListener;
    }

    public Object a() {
        return result;
    }

    public com.google.android.gms.common.api.h b() {
        return client;
    }

    /** Releases the result. */
    public void c() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    /** Finished: it has its result, or it was cancelled. */
    public boolean e() {
        return result != null || cancelled;
    }

    public void f() {
        cancelled = true;
    }

    /** Cancels an unfinished result; true once it is cancelled. */
    public boolean g() {
        f();
        return true;
    }
}
