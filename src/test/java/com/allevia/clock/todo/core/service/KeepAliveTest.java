/*
 * Checks the keep-alive behaviour that ServiceUpdater.updateServices controls. With an alarm on,
 * it enqueues five periodic jobs tagged with PeriodicWorkRequest's class name plus 1 to 5, and a
 * job starts CoreService. With every alarm off, those jobs are cancelled and CoreService is
 * stopped. CoreService's heartbeat posts the device token and alarm state to the server's
 * heartbeat route. setUp rebuilds the database and WorkManager and starts a server on a free port
 * (0) for ApiClient; tearDown stops it.
 */
package com.allevia.clock.todo.core.service;

import static com.allevia.clock.todo.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.allevia.clock.todo.alarm.bean.Alarm;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.alarm.storage.AlarmDataAccess;
import app.database.DatabaseManager;
import app.lifecycle.ServiceUpdater;
import app.net.ApiClient;
import stubs.server.ApiServer;
import stubs.server.HeartbeatRoute;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test has its own application: a fresh database and WorkManager.
        DatabaseManager.instance = null;
        // The application supplies its own WorkManager configuration; setting a new delegate gives
        // each test a WorkManager with no jobs yet.
        Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        server = ApiServer.start(0);
        ApiClient.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }


    private Alarm storeAlarm(boolean opened) {
        Alarm alarm = new Alarm();
        alarm.setOpened(opened);
        new AlarmDataAccess().insertAlarm(alarm);
        return alarm;
    }

    /**
     * Looks up the jobs by tag n, from 1 to 5, blocking on the returned future.
     */
    private List<WorkInfo> work(int n) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(PeriodicWorkRequest.class.getName() + n).get();
    }

    @Test
    public void alarmOnEnqueuesFiveWorkersThatStartTheService() throws Exception {
        // background keep-alive: an alarm on gives five periodic CoreWorker jobs; one starts CoreService.
        storeAlarm(true);
        // Drains service starts recorded earlier so the later check sees only one started by a
        // job.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        new ServiceUpdater().updateServices();
        for (int i = 1; i <= 5; i++) {
            assertEquals(1, work(i).size());
            assertTrue(work(i).get(0).getState() != WorkInfo.State.CANCELLED);
        }
        // peek leaves the intent in place for the next line to read and check.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void everyAlarmOffStopsTheService() throws Exception {
        // background keep-alive: with every alarm off the work is cancelled and CoreService stopped.
        Alarm alarm = storeAlarm(true);
        new ServiceUpdater().updateServices();
        alarm.setOpened(false);
        // Stored again as off so the second updateServices finds no alarm on.
        new AlarmDataAccess().insertAlarm(alarm);
        new ServiceUpdater().updateServices();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CoreService.class.getName(), stopped.getComponent().getClassName());
        for (int i = 1; i <= 5; i++) {
            assertEquals(WorkInfo.State.CANCELLED, work(i).get(0).getState());
        }
    }

    @Test
    public void heartbeatReachesServerWithTokenAndAlarmState() throws Exception {
        // background keep-alive: CoreService's heartbeat tells the server the token and that an alarm is on.
        HeartbeatRoute heartbeat = new HeartbeatRoute();
        server.route("POST", "/api/v1/heartbeat", heartbeat);
        storeAlarm(true);
        // heartbeat.devices is keyed by this token.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        ServiceController<CoreService> service = Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        try {
            await(() -> heartbeat.devices.containsKey(token));
            // The value 1 matches the single alarm stored on.
            assertEquals(1, (int) heartbeat.devices.get(token));
        } finally {
            // Destroyed even when the wait or assertion fails, so the service does not outlive the
            // test.
            service.destroy();
        }
    }
}
