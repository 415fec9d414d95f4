/*
 * Runs under Robolectric so that Process, Looper and the application Context answer as they do on
 * a device. Each test builds its objects directly, calls them and checks only the outcomes,
 * sharing no state with the other tests.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.google.android.gms.common.internal.ah;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPiecesTest {

    @Test
    public void transformThreadsAreNamedAndPrioritised() throws Exception {
        // get() blocks until the callable has run, so the name read is that of the thread that ran
        // it, not the test thread's.
        String name = ab.a().submit(() -> Thread.currentThread().getName()).get();
        // The actual name is passed as the assertion message, so a failure shows what was
        // produced.
        assertTrue(name, name.matches("GAC_Transform\\[\\d+]"));
        // The one-element array lets the lambda hand back the priority it reads, since a lambda
        // cannot assign to a local variable.
        int[] priority = new int[1];
        new aq(() -> priority[0] = Process.getThreadPriority(Process.myTid()), 10).run();
        assertEquals(10, priority[0]);
        assertThrows(NullPointerException.class, () -> new ap(null));
    }

    @Test
    public void packageBelongsToItsUser() {
        // Robolectric's application supplies the package name that is checked against the test
        // process's own uid.
        Context context = RuntimeEnvironment.getApplication();
        ar packages = new ar(context);
        assertTrue(packages.a(Process.myUid(), context.getPackageName()));
        assertFalse(packages.a(Process.myUid(), "org.other"));
        assertFalse(packages.a(Process.myUid(), null));
    }

    @Test
    public void registryTracksPendingResults() {
        com.google.android.gms.common.api.h client = new com.google.android.gms.common.api.h();
        ag registry = new ag(client, () -> null);
        h finished = new h(client);
        h pending = new h(client);
        h doneEarly = new h(client);
        // doneEarly gets its result before it is added and finished only afterwards, so the
        // registry sees both a result already in place and one that arrives later.
        doneEarly.d("early");
        registry.a(pending);
        registry.a(finished);
        registry.a(doneEarly);
        assertTrue(registry.b());
        finished.d("result");
        assertFalse(registry.a.contains(finished));
        // The remaining checks run after registry.a(), on the result still pending and the one
        // finished early.
        registry.a();
        assertTrue(registry.a.isEmpty());
        assertTrue(doneEarly.isReleased());
        assertTrue(pending.e());
        assertFalse(registry.b());
    }

    @Test
    public void signInApisBuildTheirClients() {
        Context context = RuntimeEnvironment.getApplication();
        com.google.android.gms.signin.internal.j client =
                (com.google.android.gms.signin.internal.j) at.c.a(context, Looper.getMainLooper(), new ah(), null, null, null);
        assertTrue(client.publicApi);
        assertSame(ay.a, client.options);
        client = (com.google.android.gms.signin.internal.j) at.d.a(context, Looper.getMainLooper(), new ah(), new aw(), null, null);
        assertFalse(client.publicApi);
        assertNull(client.bundle);
        assertEquals("SignIn.API", at.g.name);
        assertSame(at.d, at.h.builder);
    }

    @Test
    public void failedResultRefusesWaitAndCallback() {
        com.google.android.gms.common.api.Status failure = new com.google.android.gms.common.api.Status();
        assertThrows(UnsupportedOperationException.class, () -> new ac(failure).a());
        assertThrows(UnsupportedOperationException.class, () -> new ac(failure).a((com.google.android.gms.common.api.x) null));
        assertSame(failure, new ac(failure).b());
    }
}
