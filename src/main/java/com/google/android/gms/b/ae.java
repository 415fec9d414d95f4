/*
 * Runnable that, with m.a set to true, passes the transform w to this.b.a and sends the result as
 * message 0, or a thrown RuntimeException as message 1, through b's h.
 */
package com.google.android.gms.b;

class ae implements Runnable
{
    final ad b;

    final com.google.android.gms.common.api.w a;

    ae(ad pendingResult, com.google.android.gms.common.api.w transform)
    {
        this.b = pendingResult;
        this.a = transform;
    }

    @Override
    public void run()
    {
        try
        {
            m.a.set(true);
            com.google.android.gms.common.api.t transformedResult = this.b.a.a(this.a);
            this.b.h.sendMessage(this.b.h.obtainMessage(0, transformedResult));
        }
        catch (RuntimeException e)
        {
            this.b.h.sendMessage(this.b.h.obtainMessage(1, e));
            return;
        }
        finally
        {
            // The finally block runs after either message and also when another Throwable escapes
            // without a message: it clears m.a, calls back into b, and notifies the object in g if
            // one is set.
            m.a.set(false);
            ad.access$200(this.b, this.a);
            com.google.android.gms.common.api.p error = (com.google.android.gms.common.api.p) this.b.g.get();
            if (error != null)
            {
                error.b(this.b);
            }
        }
    }
}
