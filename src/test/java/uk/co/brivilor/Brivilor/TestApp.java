package uk.co.brivilor.Brivilor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.co.brivilor.Brivilor.Controller.APIParser;
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.TWSAPIPreParser;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.BrivilorDatabaseMigrator;
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoMaster;
import uk.co.brivilor.stub.WebApiServer;

/**
 * Shared set-up for Robolectric tests that go through the app's own API path: starts the web API
 * stand-in on a free port, points TWS at it, opens the database and creates the parsers as
 * LaunchScreenVC.onCreate does, and records every NotificationEvent posted on the bus.
 * Use {@code app = TestApp.start()} in {@code @Before} and {@code app.close()} in {@code @After}.
 */
public final class TestApp {

    public final WebApiServer server;
    public final List<NotificationEvent> events = new CopyOnWriteArrayList<>();
    private final APIParser parser;
    private final TWSAPIPreParser preParser;

    public static TestApp start() throws IOException {
        return new TestApp();
    }

    private TestApp() throws IOException {
        server = WebApiServer.start(0);
        System.setProperty("brivilor.api.url", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        new DaoSessionManager(new DaoMaster(new BrivilorDatabaseMigrator(context, "Brivilor").getWritableDb()).newSession());
        parser = new APIParser();
        preParser = new TWSAPIPreParser();
        new AsyncTaskManager();
        NetworkUtil.setConnected(true);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {
        events.add(event);
    }

    /**
     * Idles the main looper until an event with one of the names arrives (at most 10 s) and
     * removes it from {@link #events}; null if none came.
     */
    public NotificationEvent await(NotificationCentre.Name... names) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (NotificationEvent e : events)
                for (NotificationCentre.Name n : names)
                    if (e.neName == n) {
                        events.remove(e);
                        return e;
                    }
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Logs in through Users → TWS; on success stores the user as LoginVC does. */
    public NotificationEvent login(String username, String password) {
        new Users().validateCredentials(username, password);
        NotificationEvent e = await(NotificationCentre.Name.credentialsValid, NotificationCentre.Name.credentialsInvalid);
        if (e != null && e.neName == NotificationCentre.Name.credentialsValid)
            new Users().saveCredentials(username, password, (Integer) e.object);
        return e;
    }

    public void close() {
        EventBus bus = EventBus.getDefault();
        for (Object o : new Object[]{this, parser, preParser}) if (bus.isRegistered(o)) bus.unregister(o);
        server.stop();
        System.clearProperty("brivilor.api.url");
    }
}
