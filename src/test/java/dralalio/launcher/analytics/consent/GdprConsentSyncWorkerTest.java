/*
 * Runs GdprConsentSyncWorker through WorkManager under the FreshApp rule, against a consent
 * backend or a hand-made HTTP server. run enqueues a one-time request with the given input and
 * waits for the work to finish or to come back queued after an attempt. assertRetried treats that
 * second case as a retry after exactly one attempt. Each test points the launcher.consentBackend
 * system property at its own server. stop closes the backend and clears the property afterwards,
 * so no test sees another test's address. The success cases check the work's output and the JSON
 * that the backend recorded. The failure cases tell a retry apart from a permanent failure.
 */
package dralalio.launcher.analytics.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import app.core.AnalyticsConsentManager;
import app.core.AnalyticsStore;
import app.core.FreshApp;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.consent.ConsentBackend;

@RunWith(RobolectricTestRunner.class)
public class GdprConsentSyncWorkerTest {
    @Rule
    public final FreshApp app = new FreshApp();

    /**
     * It stays null in tests that use a closed port or their own HttpServer, which is why stop
     * checks for null before closing.
     */
    private ConsentBackend backend;

    @After
    public void stop() {
        if (backend != null) {
            backend.close();
        }
        System.clearProperty("launcher.consentBackend");
    }

    // The input that GdprConsentRepository gives the work.
    private static WorkInfo run(Data input) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(GdprConsentSyncWorker.class).setInputData(input).build();
        FreshApp.workManager().enqueue(request);
        // A retried attempt puts the work back to ENQUEUED with its run attempt count raised
        // rather than finishing it, so that state also ends the wait.
        return FreshApp.await(request.getId(), info -> info.getState().isFinished()
                || (info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0));
    }

    private static Data input(String analyticsId) {
        // Only the id varies between tests, and both flags are always true. badInputFailsForGood
        // leaves the flags out to get invalid_input.
        return new Data.Builder().putString("param_google_analytics_id", analyticsId)
                .putBoolean("param_is_gdpr_user", true).putBoolean("param_consent_given", true).build();
    }

    private void backend(int minClientVersion) throws Exception {
        // The second argument is the backend's minimum client version. outdatedClientIsRetried
        // raises it to Integer.MAX_VALUE to be refused.
        backend = ConsentBackend.start(0, minClientVersion);
        System.setProperty("launcher.consentBackend", backend.baseUrl());
    }

    @Test
    public void sendsTheStoredConsentAndTheBackendRecordsIt() throws Exception {
        backend(0);
        // The work input carries no storage values, so the storage fields and personalizedAds in
        // the recorded JSON come from state outside the input, such as this stored consent.
        KoinJavaComponent.<AnalyticsStore>get(AnalyticsStore.class).persistConsent(true, false);

        WorkInfo info = run(input("id-1"));

        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals("id-1", info.getOutputData().getString("out_google_analytics_id"));
        assertEquals("{\"analyticsStorage\":1,\"adStorage\":2,\"googleAnalyticsId\":\"id-1\",\"personalizedAds\":true,"
                + "\"consentGiven\":true}", backend.record("id-1"));
    }

    @Test
    public void aGrantWhoseSyncRunsAfterARestartSendsTheGrantedStorage() throws Exception {
        backend(0);
        KoinJavaComponent.<AnalyticsConsentManager>get(AnalyticsConsentManager.class).setAnalyticsEnabled(true);
        List<WorkInfo> queued = List.of();
        // The loop polls up to 1000 times at 10 ms, about ten seconds, for the unique work named
        // GdprConsentSync that enabling analytics enqueues. It stops as soon as the list is not
        // empty.
        for (int i = 0; i < 1000 && queued.isEmpty(); i++) {
            Thread.sleep(10);
            queued = FreshApp.workManager().getWorkInfosForUniqueWork("GdprConsentSync").get();
        }

        // the launcher restarts before the sync runs
        RuntimeEnvironment.getApplication().onCreate();
        // the queued sync's input (read off the main thread), run now rather than after its delay
        String queuedId = queued.get(0).getId().toString();
        // The input is read from the WorkDatabase spec because WorkInfo exposes the output data
        // but not the input.
        Data input = CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
                .getWorkDatabase().workSpecDao().getWorkSpec(queuedId).input).get();
        // run enqueues a new request with the copied input, so the result does not depend on the
        // queued request's delay.
        assertEquals(WorkInfo.State.SUCCEEDED, run(input).getState());
        // The id is whatever the app put into the queued input, so the expected record is built
        // from it rather than from a fixed value.
        String id = input.getString("param_google_analytics_id");
        assertEquals("{\"analyticsStorage\":1,\"adStorage\":2,\"googleAnalyticsId\":\"" + id + "\",\"personalizedAds\":true,"
                + "\"consentGiven\":true}", backend.record(id));
    }

    private static void assertRetried(WorkInfo info) {
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertEquals(1, info.getRunAttemptCount());
    }

    @Test
    public void unreachableServerIsRetried() throws Exception {
        int port;
        // The socket binds a free port and closes it at once, leaving a port with no listener, so
        // the worker's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("launcher.consentBackend", "http://127.0.0.1:" + port);
        assertRetried(run(input("id-1")));
    }

    @Test
    public void refusedRequestIsRetried() throws Exception {
        backend(0);
        // an empty id: the backend answers 400
        assertRetried(run(input("")));
        // A null record shows the backend stored nothing for the refused request.
        assertNull(backend.record(""));
    }

    @Test
    public void outdatedClientIsRetried() throws Exception {
        // With the floor at Integer.MAX_VALUE, every client version is below the backend's
        // minimum.
        backend(Integer.MAX_VALUE);
        assertRetried(run(input("id-1")));
        assertNull(backend.record("id-1"));
    }

    @Test
    public void unparsableAnswerIsRetried() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The reply is a 200 whose body is not JSON. The HTTP call succeeds but the answer
            // cannot be parsed, and the test expects this to count as retryable rather than as a
            // failure.
            byte[] body = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("launcher.consentBackend", "http://127.0.0.1:" + server.getAddress().getPort());
            assertRetried(run(input("id-1")));
        } finally {
            // Stopping in finally frees the server even when the assertion fails, because stop
            // only knows about the backend field.
            server.stop(0);
        }
    }

    @Test
    public void badInputFailsForGood() throws Exception {
        backend(0);
        // Only the id is given, without the two flags, so the work ends FAILED with reason
        // invalid_input instead of being retried.
        WorkInfo info = run(new Data.Builder().putString("param_google_analytics_id", "id-1").build());

        assertEquals(WorkInfo.State.FAILED, info.getState());
        assertEquals("invalid_input", info.getOutputData().getString("out_failure_reason"));
    }
}
