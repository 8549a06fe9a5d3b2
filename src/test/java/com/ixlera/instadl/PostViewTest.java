/*
 * Drives PostViewActivity through posts of the sample profile. openPost follows a grid tap, and
 * save taps save and then reads the written file's path from the toast. The checks cover picture
 * and video posts, saving while no video address is known, a failed save, a binding with no post
 * set, and copying the caption.
 */
package com.ixlera.instadl;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixlera.instadl.databinding.ActivityPostViewBinding;
import com.ixlera.instadl.models.Node;
import com.ixlera.instadl.ui.PostViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PostViewTest extends StandInTest {
    /** Searches someone and taps their post at position in the grid. */
    private static Activity openPost(int position) {
        Activity profile = AppDriver.search("someone");
        GridView grid = (GridView) profile.findViewById(R.id.profile_dgvPost);
        // Clicks the laid-out child at that position, which matches the grid index while the first
        // row is on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        Activity post = AppDriver.follow(profile);
        assertTrue(post instanceof PostViewActivity);
        return post;
    }

    /** Taps save and returns the file that the toast names, once written. */
    private static File save(Activity post) {
        post.findViewById(R.id.txtSaveFile).performClick();
        // Any toast ends the wait, so a failure toast shows up as the prefix check failing below.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast.startsWith("فایل دانلود شد\n\n"));
        // The text after the prefix and the blank line is the path of the written file.
        return new File(toast.substring("فایل دانلود شد\n\n".length()));
    }

    @Test
    public void picturePostShowsItsDetailsAndSavesThePicture() throws Exception {
        Activity post = openPost(0);

        // The first two texts under linearLayout are the post's counts, grouped by thousands as in
        // 1,234.
        assertEquals(Arrays.asList("1,234", "56"), AppDriver.texts(post.findViewById(R.id.linearLayout)).subList(0, 2));
        // A number of years, in the same form RelativeDateTest shows for 800 days.
        assertTrue(((TextView) post.findViewById(R.id.textView4)).getText().toString().matches("\\d+ سال پیش"));
        assertEquals("غروب دریا 🌅🌊", ((TextView) post.findViewById(R.id.txtContent)).getText().toString());
        assertEquals(View.INVISIBLE, post.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.INVISIBLE, post.findViewById(R.id.loadVideoProgress).getVisibility());
        AppDriver.waitUntil(() -> ((ImageView) post.findViewById(R.id.imgPostThumb)).getDrawable() != null);
        // The full-size picture, not the thumbnail that the profile grid loaded.
        assertTrue(standIn.requests().contains("/media/pic-one.png"));

        File saved = save(post);
        // Saved into a fixed folder on external storage, under a name of digits ending in .jpg,
        // holding the served bytes.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "instadl.ir"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        assertArrayEquals(AppDriver.media("pic-one.png"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void videoPostPlaysThePageVideoAndSavesIt() throws Exception {
        Activity post = openPost(1);
        ShadowVideoView video = shadowOf((VideoView) post.findViewById(R.id.videoView));

        assertEquals(View.INVISIBLE, post.findViewById(R.id.imgPostThumb).getVisibility());
        AppDriver.waitUntil(() -> video.getVideoURIString() != null);
        // The video address comes from the post page: InstagramStandIn answers /p/VidTwo with the
        // node's video_url in a meta tag, and the app hands that address to the player.
        assertTrue(standIn.requests().contains("/p/VidTwo"));
        assertEquals(standIn.base() + "media/vid-two.mp4", video.getVideoURIString());
        // The progress bar stays up until the player reports that it is prepared.
        assertEquals(View.VISIBLE, post.findViewById(R.id.loadVideoProgress).getVisibility());
        // The phone's player prepares the stream: that is the host's part.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.INVISIBLE, post.findViewById(R.id.loadVideoProgress).getVisibility());

        File saved = save(post);
        assertTrue(saved.getName().matches("\\d+\\.mp4"));
        assertArrayEquals(AppDriver.media("vid-two.mp4"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void saveIgnoresTapsWhileNoVideoAddressIsKnown() {
        Activity profile = AppDriver.search("someone");
        Node video = (Node) ((GridView) profile.findViewById(R.id.profile_dgvPost)).getItemAtPosition(1);
        // No node has this code, so the page request gets a 404 and the page names no video.
        video.code = "gone";
        Activity post = AppDriver.start(new Intent(profile, PostViewActivity.class).putExtra("NODE", video));
        ShadowVideoView player = shadowOf((VideoView) post.findViewById(R.id.videoView));
        AppDriver.waitUntil(() -> player.getVideoURIString() != null);
        // The baseline: the tap below must add no request to this count.
        int requests = standIn.requests().size();

        post.findViewById(R.id.txtSaveFile).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(requests, standIn.requests().size());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndSaysSo() {
        Activity post = openPost(0);
        standIn.stop();

        post.findViewById(R.id.txtSaveFile).performClick();
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("دانلود فایل انجام نشد", ShadowToast.getTextOfLatestToast());
        // A dialog was shown for the download and is dismissed when the download fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bindingsRunBeforeAPostIsSet() {
        ActivityPostViewBinding binding = ActivityPostViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // Runs the bindings with no post set, and the caption must come out empty rather than
        // throw.
        binding.executePendingBindings();
        assertEquals("", binding.txtContent.getText().toString());
    }

    @Test
    public void longPressOnTheCaptionCopiesIt() {
        Activity post = openPost(0);

        // A long press copies the caption text to the system clipboard.
        post.findViewById(R.id.txtContent).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("غروب دریا 🌅🌊", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
