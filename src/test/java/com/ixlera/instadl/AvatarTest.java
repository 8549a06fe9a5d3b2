/*
 * Follows the avatar tap from a searched profile to ViewAvatarActivity. It then checks that the
 * full picture loads, that sharing offers a chooser only after the download has finished, and that
 * the website view opens a page.
 */
package com.ixlera.instadl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.ixlera.instadl.ui.ViewAvatarActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AvatarTest extends StandInTest {
    @Test
    public void showsTheHdPictureSharesItAndOpensTheSite() throws Exception {
        Activity profile = AppDriver.search("someone");
        profile.findViewById(R.id.profile_imAvatar).performClick();
        Activity avatar = AppDriver.follow(profile);
        assertTrue(avatar instanceof ViewAvatarActivity);
        AppDriver.waitUntil(() -> ((ImageView) avatar.findViewById(R.id.imgProfile)).getDrawable() != null);
        // The double slash is the path as the app sent it; InstagramStandIn collapses repeated
        // slashes, so someone.png is still served.
        assertTrue(standIn.requests().contains("/media//someone.png"));

        // Drops the intents queued earlier, so the checks below see only what the share tap
        // starts.
        shadowOf(avatar).clearNextStartedActivities();
        AppDriver.withText(avatar, "اشتراک گذاری").performClick();
        assertNull("the chooser waits for the file", shadowOf(avatar).peekNextStartedActivity());
        AppDriver.waitUntil(() -> avatar.findViewById(R.id.progress).getVisibility() == View.INVISIBLE);
        Intent chooser = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File shared = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The shared picture is written into a fixed folder on external storage, under a numeric
        // name ending in .jpg.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "media-saver.example"), shared.getParentFile());
        assertTrue(shared.getName().matches("\\d+\\.jpg"));
        // The served png bytes are written unchanged, even though the file name ends in .jpg.
        assertArrayEquals(AppDriver.media("someone.png"), Files.readAllBytes(shared.toPath()));

        AppDriver.withText(avatar, "وب سایت").performClick();
        assertEquals("http://media-saver.example", shadowOf(avatar).getNextStartedActivity().getDataString());
    }
}
