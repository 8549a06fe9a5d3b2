/*
 * Searches sample profiles through AppDriver and checks ProfileActivity: the header values and
 * post grid, the empty state, the return to search when no profile is loaded, the grid and list
 * switch, saved posts, copying the bio, and the outward links. Views are found by their shown
 * labels through withText, so changing a label breaks the lookup.
 */
package com.ixlera.instadl;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.models.Node;
import com.ixlera.instadl.ui.MainActivity;
import com.ixlera.instadl.ui.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends StandInTest {
    private static GridView grid(Activity profile) {
        return (GridView) profile.findViewById(R.id.profile_dgvPost);
    }

    @Test
    public void showsTheProfileWithItsPosts() {
        Activity profile = AppDriver.search("someone");

        // The first five header texts in layout order: the full name, the username, the post
        // count, and then two follow counts grouped by thousands.
        assertEquals(Arrays.asList("Someone Example", "someone", "2", "12,345", "321"),
                AppDriver.texts(profile.findViewById(R.id.viewBackground)).subList(0, 5));
        assertTrue(AppDriver.texts(profile.findViewById(R.id.profile_txtAbout)).contains("عکاس و سفرنامه نویس 📷"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_txtUrl).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_Empty).getVisibility());
        assertEquals(2, grid(profile).getCount());
        // Waits for the avatar and for the second cell's thumbnail, both of which Glide loads off
        // the main thread.
        AppDriver.waitUntil(() -> ((ImageView) profile.findViewById(R.id.profile_imAvatar)).getDrawable() != null
                && ((ImageView) grid(profile).getChildAt(1).findViewById(R.id.imgPostItem)).getDrawable() != null);
        // The profile loads the s320x320 avatar, unlike the avatar screen, which asks for the
        // full-size path.
        assertTrue(standIn.requests().containsAll(Arrays.asList(
                "/media/s320x320/someone.png", "/media/pic-one-thumb.png", "/media/vid-two-thumb.png")));
    }

    @Test
    public void profileWithoutPostsShowsTheEmptyViewAndNoWebsite() {
        Activity profile = AppDriver.search("quiet");

        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_Empty).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_txtUrl).getVisibility());
    }

    @Test
    public void withNoProfileLoadedGoesBackToSearch() {
        // Clears the app-wide profile that a search would have stored, the same value SearchTest
        // reads back.
        InstadlApplication.setInstaModel(null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        // The screen finishes during setup and starts MainActivity instead.
        assertTrue(profile.isFinishing());
        assertTrue(AppDriver.follow(profile) instanceof MainActivity);
    }

    @Test
    public void gridOrList() {
        Activity profile = AppDriver.search("someone");

        AppDriver.withText(profile, "لیست").performClick();
        // Polled rather than read once, so a change that is applied on a later looper pass still
        // counts.
        AppDriver.waitUntil(() -> grid(profile).getNumColumns() == 1);
        AppDriver.withText(profile, "شبکه").performClick();
        // Switching back gives three columns again.
        AppDriver.waitUntil(() -> grid(profile).getNumColumns() == 3);
    }

    @Test
    public void savedPostsFillTheGrid() {
        Activity profile = AppDriver.search("someone");

        AppDriver.withText(profile, "ذخیره ها").performClick();
        // The grid now holds only the one node in the profile's saved_media, the one with code
        // SavedOne.
        assertEquals(1, grid(profile).getCount());
        assertEquals("SavedOne", ((Node) grid(profile).getItemAtPosition(0)).code);
    }

    @Test
    public void withoutSavedPostsToastsAndKeepsTheGrid() {
        Activity profile = AppDriver.search("quiet");
        Object posts = grid(profile).getAdapter();

        AppDriver.withText(profile, "ذخیره ها").performClick();
        assertEquals("پست ذخیره شده ای وجود ندارد", ShadowToast.getTextOfLatestToast());
        // The same adapter object stays in place, so the posts grid is untouched.
        assertSame(posts, grid(profile).getAdapter());
    }

    @Test
    public void longPressOnTheBioCopiesIt() {
        Activity profile = AppDriver.search("someone");

        // A long press copies the bio to the system clipboard.
        profile.findViewById(R.id.profile_txtAbout).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("عکاس و سفرنامه نویس 📷", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void linksOpenInstagramAndTheWebsite() {
        Activity profile = AppDriver.search("someone");

        AppDriver.withText(profile, "اینستاگرام").performClick();
        Intent instagram = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        // The Instagram label opens a view intent on the _u form of the profile address.
        assertEquals("https://www.instagram.com/_u/someone", instagram.getDataString());

        profile.findViewById(R.id.profile_txtUrl).performClick();
        // The website view opens the profile's url exactly as given.
        assertEquals("http://someone.example/", shadowOf(profile).getNextStartedActivity().getDataString());
    }
}
