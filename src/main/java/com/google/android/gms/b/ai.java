/*
 * Cleanup that runs either when called as an aj listener or when the linked binder dies. Both
 * paths pass the entry's a() to the callback, if entry and callback are still reachable, then
 * unlink from the binder if it is still reachable. All three references are weak, so holding an ai
 * keeps none of them alive.
 */
package com.google.android.gms.b;

import android.os.IBinder;

import java.lang.ref.WeakReference;

class ai implements IBinder.DeathRecipient, aj
{
    private final WeakReference b;

    private final WeakReference a;

    private final WeakReference c;

    ai(h client, com.google.android.gms.common.api.ae callback, IBinder binder)
    {
        this.b = new WeakReference(callback);
        this.a = new WeakReference(client);
        this.c = new WeakReference(binder);
    }

    private void a()
    {
        h client = (h) this.a.get();
        com.google.android.gms.common.api.ae callback = (com.google.android.gms.common.api.ae) this.b.get();
        if (!(callback == null || client == null))
        {
            callback.a(client.a());
        }
        IBinder binder = (IBinder) this.c.get();
        if (binder != null)
        {
            binder.unlinkToDeath(this, 0);
        }
    }

    @Override
    public void a(h pendingResult)
    {
        a();
    }

    @Override
    public void binderDied()
    {
        a();
    }
}
