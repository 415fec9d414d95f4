/*
 * Shares one thread pool, created when the class loads, whose threads come from an ap named
 * GAC_Transform and end after sixty idle seconds.
 */
package com.google.android.gms.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ab
{
    private static final ExecutorService a = new ThreadPoolExecutor(0, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ap("GAC_Transform"));

    public static ExecutorService a()
    {
        return a;
    }
}
