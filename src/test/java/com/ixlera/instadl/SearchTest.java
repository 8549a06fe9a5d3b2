/*
 * Runs searches against InstagramStandIn and checks where each one lands. A profile opens
 * ProfileActivity, while an empty field, an unknown id and a stopped server each leave the user on
 * MainActivity with either a field error or a toast.
 */
package com.ixlera.instadl;

import android.app.Activity;
import android.widget.EditText;

import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.ui.MainActivity;
import com.ixlera.instadl.ui.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class SearchTest extends StandInTest {
    @Test
    public void typedAddressIsCleanedAndOpensTheProfile() {
        // The surrounding spaces, the address part, the @ and the trailing slash are all stripped,
        // leaving the id someone.
        Activity screen = AppDriver.search("  https://www.instagram.com/@someone/ ");

        assertTrue(screen instanceof ProfileActivity);
        // The first request sent is the profile answer for that id.
        assertEquals("/someone/?__a=1", standIn.requests().get(0));
        assertEquals("someone", InstadlApplication.getInstaModel().user.username);
    }

    @Test
    public void emptyFieldIsMarkedAndSendsNoRequest() {
        Activity screen = AppDriver.search("");

        assertTrue(screen instanceof MainActivity);
        assertEquals("فیلد الزامی", ((EditText) screen.findViewById(R.id.txtInstaId)).getError().toString());
        // No request of any kind reached the server.
        assertTrue(standIn.requests().isEmpty());
    }

    @Test
    public void unknownIdToastsNotFound() {
        // The data holds no nobody.json, so the server answers with a 404.
        Activity screen = AppDriver.search("nobody");

        assertTrue(screen instanceof MainActivity);
        assertEquals("کاربر مورد نظر یافت نشد. مجددا تلاش کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerToastsTheConnectionProblem() {
        standIn.stop();
        Activity screen = AppDriver.search("someone");

        assertTrue(screen instanceof MainActivity);
        assertEquals("مشکل در برقراری ارتباط", ShadowToast.getTextOfLatestToast());
    }
}
