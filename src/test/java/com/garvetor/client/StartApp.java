/*
 * Runs the app from its launcher intent against a started ShopServer. It prints the visible texts
 * of the view tree for the splash and for each screen opened after it. Each screen first gets
 * settle() so timers and network answers can run. Its next started intent, if any, is then built
 * into the following screen, up to five screens in all.
 */
package com.garvetor.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.ui.activity.SplashActivity;
import com.garvetor.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the shop server stand-in on loopback, the app's launcher activity, and the screens the
 * app opens by itself, each printed with the texts it shows. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        // Set before the splash is built, as AppTestCase does before each test.
        System.setProperty(HttpTool.SERVER_PROPERTY, server.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Five screens at most, so a chain of screens that keep opening others still ends.
        for (int i = 0; i < 5 && screen != null; i++) {
            settle();
            print(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The next screen's class comes from the intent's component name. asSubclass throws
            // ClassCastException if that class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        server.stop();
    }

    private void settle() throws InterruptedException {
        // Thirty rounds advance the main looper's clock by 3 s in total. They also take about 0.9
        // s of real sleep, during which background answers can arrive.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getName() + "\n" + texts);
    }

    private void collect(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with all its children, so texts in hidden
        // parts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each printed text sits on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
