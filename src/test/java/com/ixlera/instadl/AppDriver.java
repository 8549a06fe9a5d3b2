/*
 * Drives the app through Robolectric as a user would. standIn() starts a local InstagramStandIn
 * and stores its address in the instagram_url setting. launch(), start() and follow() build real
 * activities and chain them, and search() combines these into a typed search. waitUntil() pumps
 * the main looper so that work posted back from network threads can finish, and texts() and
 * withText() read the view tree.
 */
package com.ixlera.instadl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.InstagramStandIn;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a user does: from its launcher, against the Instagram stand-in. */
public final class AppDriver {
    /**
     * A relative path, so it resolves against the working directory of the test run.
     */
    public static final File DATA = new File("stubs/instagram/data");

    /** Starts the stand-in on the sample data and points the instagram_url setting at it. */
    public static InstagramStandIn standIn() throws IOException {
        // Port 0 lets the system pick a free port; base() then reports the port it chose.
        InstagramStandIn standIn = new InstagramStandIn(DATA, 0);
        InstadlApplication.editor.putString("instagram_url", standIn.base()).apply();
        return standIn;
    }

    /** The bytes of a media file of the sample data. */
    public static byte[] media(String name) throws IOException {
        return Files.readAllBytes(new File(DATA, "media/" + name).toPath());
    }

    public static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent declared for this package; the cast fails unless that activity is a
        // MainActivity.
        return (MainActivity) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            // The intent must name a component, because an implicit intent has none and fails
            // here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out when this returns.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the next app screen that {@code from} asked for, or returns null when it asked for none. */
    public static Activity follow(Activity from) {
        Intent next;
        // Each call removes one intent from the queue, so a screen that has been followed once is
        // not followed again.
        do {
            // Skips the system's screens, such as the permission request.
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : start(next);
    }

    /** Types the id into the search screen, taps search, and returns the screen that it lands on. */
    public static Activity search(String id) {
        MainActivity main = launch();
        ((EditText) main.findViewById(R.id.txtInstaId)).setText(id);
        main.findViewById(R.id.btnSearch).performClick();
        // The bar is gone at launch, so if a tap never shows it, this wait returns at once.
        waitUntil(() -> main.findViewById(R.id.progressMain).getVisibility() == View.GONE);
        Activity next = follow(main);
        // A search that opens no screen, such as one for an unknown id, leaves the user on main.
        return next == null ? main : next;
    }

    /** Runs the main looper until done holds, while the app's network threads work. */
    public static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idle() runs only the tasks already posted to the main looper; the sleep gives the
            // network threads time to post theirs.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown texts under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view is dropped together with its whole subtree, even when its own children are
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (((TextView) view).getError() != null) {
                texts.add("error: " + ((TextView) view).getError());
            }
        }
        // Children are walked depth-first in index order, so the texts come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first view on the screen whose text this is. */
    public static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // Unlike texts(), this ignores visibility, and it returns null when no view holds the
        // text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
