package uk.co.brivilor.Brivilor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.BrivilorDatabaseMigrator;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.DaoMaster;
import uk.co.brivilor.Brivilor.View.ViewControllers.LaunchScreenVC;
import uk.co.brivilor.stub.WebApiServer;

/**
 * Runs the app under Robolectric the way its host does: the replacement web API on a free port
 * with the app pointed at it, a device android_id, the connectivity broadcast, and every activity
 * of the app that it asks for started in turn. Intents for other apps are kept in
 * {@link #outsideIntents}. Used by the screen tests and by {@link StartApp}.
 */
public final class AppDriver implements AutoCloseable {

    public final WebApiServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public final List<Intent> outsideIntents = new ArrayList<>();

    public AppDriver() throws IOException {
        server = WebApiServer.start(0);
        System.setProperty("brivilor.api.url", server.baseUrl());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        setNetwork(true);
    }

    /** Stores a signed-in user as a finished login leaves it, so a launch goes to the tabs. */
    public void signIn(String username, String password, int userId) {
        new DaoSessionManager(new DaoMaster(new BrivilorDatabaseMigrator(app, "Brivilor").getWritableDb()).newSession());
        new Users().saveCredentials(username, password, userId);
    }

    /** Starts the launcher activity with the extras of {@code intent} (may be null). */
    public Activity launch(Intent intent) {
        Intent start = intent == null ? new Intent() : intent;
        start.setComponent(new ComponentName(app, LaunchScreenVC.class));
        activities.add(Robolectric.buildActivity(LaunchScreenVC.class, start).setup());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return follow();
    }

    /** Starts, in turn, each activity the app has asked for; returns the newest one. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                outsideIntents.add(next);
                continue;
            }
            try {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
                activities.add(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        return current();
    }

    public Activity current() {
        return activities.get(activities.size() - 1).get();
    }

    /** Sets the device's connection and sends the system's connectivity broadcast. */
    public void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(connected ? info : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network replies come on other threads). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lays the list out on a large screen, so every row has its holder. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 4000, 20000);
        return list;
    }

    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position);
    }

    /** What ItemTouchHelper does at the end of a left swipe on the row. */
    public static void swipeLeft(RecyclerView list, int position) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper)
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(row(list, position), ItemTouchHelper.LEFT);
    }

    /** What SwipeRefreshLayout does when the user pulls it down. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The texts of every shown TextView (buttons and fields included) under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (((TextView) view).getHint() != null) texts.add(((TextView) view).getHint().toString());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Ends the run: the app's subscribers on the shared EventBus go with it, and the server stops. */
    @Override
    public void close() throws Exception {
        for (ActivityController<? extends Activity> controller : activities) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        EventBus bus = EventBus.getDefault();
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            Field field = EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(bus)).clear();
        }
        server.stop();
        System.clearProperty("brivilor.api.url");
    }
}
