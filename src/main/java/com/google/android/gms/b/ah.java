/*
 * Listener ag hands to each entry: when called with an entry, it removes that entry from ag's
 * tracked set.
 */
package com.google.android.gms.b;

class ah implements aj
{
    final ag a;

    ah(ag registry)
    {
        this.a = registry;
    }

    @Override
    public void a(h pendingResult)
    {
        this.a.a.remove(pendingResult);
        if (pendingResult.a() != null && null != null)
        {
            ((com.google.android.gms.common.api.ae) null).a(pendingResult.a());
        }
    }
}
