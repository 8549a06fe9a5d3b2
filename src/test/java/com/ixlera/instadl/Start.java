/*
 * Makes no assertion, so it passes whatever screen the search lands on; the printed output is its
 * only result.
 */
package com.ixlera.instadl;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.InstagramStandIn;

/**
 * The app's start under Robolectric, against the Instagram stand-in: searches the id given as
 * -Did=... and prints the screen that the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        InstagramStandIn standIn = AppDriver.standIn();
        // Without -Did the id is empty, so the search stops at the field error.
        Activity screen = AppDriver.search(System.getProperty("id", ""));
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : AppDriver.texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        // Printed last, after the screen's texts, and only when some toast appeared during the
        // run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        standIn.stop();
    }
}
