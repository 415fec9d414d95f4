/*
 * Keeps h entries in a synchronized set backed by a weak map, so an entry drops out once nothing
 * else refers to it, and maps one client key to its holder. Each added entry gets the shared
 * listener c, which removes it from the set when called. The sweep in a() and the check in b()
 * both work on a snapshot array, so the set may change while they run; b() is true as soon as one
 * entry's e() is false.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ag
{
    /**
     * Empty array passed to toArray only for its element type; a right-sized array is allocated
     * each time.
     */
    private static final h[] b = new h[0];

    final Set a = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    private final aj c = new ah(this);

    /**
     * Holds the single pair given to the constructor; a() finds holders here by each entry's b()
     * key.
     */
    private final Map d = new android.util.ArrayMap();

    public ag(com.google.android.gms.common.api.h client, com.google.android.gms.common.api.j clientHolder)
    {
        this.d.put(client, clientHolder);
    }

    public void a()
    {
        for (h client : (h[]) this.a.toArray(b))
        {
            client.a((aj) null);
            // Entries with a null a() are removed only when g() is true; the rest stay for a later
            // sweep.
            if (client.a() == null)
            {
                if (client.g())
                {
                    this.a.remove(client);
                }
            }
            else
            {
                // Otherwise c() is called, the holder's binder from e() is linked with no
                // callback, and the entry leaves the set.
                client.c();
                a(client, null, ((com.google.android.gms.common.api.j) this.d.get(client.b())).e());
                this.a.remove(client);
            }
        }
    }

    /**
     * Registers an entry and hands it c, so it leaves the set once c is called back with it.
     */
    void a(h client)
    {
        this.a.add(client);
        client.a(this.c);
    }

    public boolean b()
    {
        for (h client : (h[]) this.a.toArray(b))
        {
            if (!client.e())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * If the binder is already gone the callback is called at once; if linking fails the callback
     * is also called at once. A null callback, as release passes, is told of nothing, as in ai.
     */
    private static void a(h client, com.google.android.gms.common.api.ae callback, IBinder binder)
    {
        // When e() is true, only an ai is attached; no death link is made.
        if (client.e())
        {
            client.a(new ai(client, callback, binder));
        }
        else if (binder == null || !binder.isBinderAlive())
        {
            client.a((aj) null);
            client.f();
            if (callback != null) callback.a(client.a());
        }
        else
        {
            // The same ai serves as the entry's listener and the binder's death recipient, so
            // either path runs its cleanup.
            ai deathLinker = new ai(client, callback, binder);
            client.a(deathLinker);
            try
            {
                binder.linkToDeath(deathLinker, 0);
            }
            catch (RemoteException e)
            {
                client.f();
                if (callback != null) callback.a(client.a());
            }
        }
    }
}
