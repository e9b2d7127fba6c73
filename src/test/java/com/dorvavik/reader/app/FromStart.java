package com.dorvavik.reader.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zhufeng.reader.R;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import bookserver.BookServer;
import defPackage.GenderSelectActivity;
import defPackage.MainTabActivity;

/** Test helper: drives the program from its launcher, as the README's start command does, and follows started activities. */
public final class FromStart {
    private FromStart() {
    }

    /** A class rule that runs the book server stand-in in-process, on the port the app's settings name. */
    public static BookServerRule bookServer() {
        return new BookServerRule();
    }

    /** The book server stand-in as a class rule: a test reads what it received, and may stop it and start it again. */
    public static final class BookServerRule extends ExternalResource {
        private BookServer server;

        public BookServer server() {
            return server;
        }

        public void start() throws IOException {
            server = BookServer.start(8321);
        }

        /** Starts it on other data than the given stand-in's. */
        public void start(Path data) throws IOException {
            server = BookServer.start(8321, data);
        }

        public void stop() {
            server.stop();
        }

        @Override
        protected void before() throws Throwable {
            start();
        }

        @Override
        protected void after() {
            stop();
        }
    }

    /** Launcher, then its first choice, then the home screen it starts, with the extras it hands on. */
    public static MainTabActivity home() {
        GenderSelectActivity launcher = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        launcher.findViewById(R.id.mLlGenderMale).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainTabActivity home = follow(launcher, MainTabActivity.class);
        settle(2000);
        return home;
    }

    /** Builds and resumes the activity that {@code from} started last, with the intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /** Builds and resumes the activity that the application context started last. */
    public static <T extends Activity> T followApp(Class<T> expected) {
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), expected);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Waits until the app's background loopers have run what they hold. Their stores share the one hidden
     * preferences key, so a test that reads back a value it put there waits for them first; and a test that ends
     * waits for them too, so that no late answer reaches the next test's main looper before its application exists.
     */
    public static void quiet() {
        settle(1000);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets background requests to the book server answer and their results reach the main thread. */
    public static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
