/*
 * Calls AlarmClockApplication.refreshAccessToken against a local ApiServer and records, in arrival
 * order, each InitTokenEvent, each LoginExpiredSignal and the result code of each ErrorEvent that
 * EventBus posts. Before each test a server starts on a free port, ApiClient is pointed at it,
 * AppSettings.instance is cleared and this object registers for events; after each test it
 * unregisters and stops the server. Replies arrive off the test thread, so every check first waits
 * with Await.await.
 */
package com.allevia.clock.todo;

import static com.allevia.clock.todo.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.message.ErrorEvent;
import app.event.signal.LoginExpiredSignal;
import app.net.ApiClient;
import app.settings.AppSettings;
import app.token.InitTokenEvent;
import stubs.server.ApiServer;

/** S1: the access token refresh the app starts with, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private ApiServer server;
    /**
     * A copy-on-write list, since subscribers may be called on other threads while the test reads
     * the list.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose any free port.
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
        // Clearing the instance makes token() read settings built within this test.
        AppSettings.instance = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        // Unregistering keeps events from later tests out of this list.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onToken(InitTokenEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onExpired(LoginExpiredSignal signal) {
        events.add(signal);
    }

    @Subscribe
    public void onError(ErrorEvent event) {
        // Only the result code is kept, so assertions compare plain ints such as -80008.
        events.add(event.result);
    }

    /** Runs the main looper until done holds (Retrofit answers from OkHttp threads), a few seconds at most. */

    private static String token() {
        return AppSettings.getInstance().getAccessToken();
    }

    @Test
    public void refreshStoresTokenAndAnnouncesOnlyTheFirst() throws Exception {
        // token refresh at start: ACCESS_TOKEN stored, InitTokenEvent the first time only
        AlarmClockApplication.refreshAccessToken();
        await(() -> !token().isEmpty());
        String first = token();
        // The single entry is the InitTokenEvent from this first refresh.
        assertEquals(1, events.size());

        AlarmClockApplication.refreshAccessToken();
        // Waiting for a different token shows the second refresh stored a new one; the count
        // staying 1 shows no second InitTokenEvent was posted.
        await(() -> !token().equals(first));
        assertEquals(1, events.size());
    }

    @Test
    public void rejectedRefreshPostsErrorEvents() throws Exception {
        // token refresh error paths: 401 -> LoginExpiredSignal, 403 -> ErrorEvent(-80008), result -10002 -> ErrorEvent
        int[] code = {401};
        // Each call replies with the status held in code[0] at that moment, so the test can change
        // the status between refreshes without routing again; the body always carries result
        // -10002.
        server.route("POST", "/api/v3/refreshToken", call -> new ApiServer.Reply(code[0], "{\"result\":-10002}"));
        AlarmClockApplication.refreshAccessToken();
        await(() -> events.size() == 1);
        assertTrue(events.get(0) instanceof LoginExpiredSignal);

        code[0] = 403;
        AlarmClockApplication.refreshAccessToken();
        await(() -> events.size() == 2);
        assertEquals(-80008, events.get(1));

        code[0] = 200;
        AlarmClockApplication.refreshAccessToken();
        await(() -> events.size() == 3);
        // With status 200 the body's result code alone is turned into an ErrorEvent.
        assertEquals(-10002, events.get(2));
        // None of the three refreshes stored a token, so the stored value stays empty.
        assertEquals("", token());
    }
}
