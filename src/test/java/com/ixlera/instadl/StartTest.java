/*
 * Launches the app with no server running and checks the first screen: the application class, the
 * search field and button, a hidden progress bar, a background that changes over time, the storage
 * permission request, and the app's folder.
 */
package com.ixlera.instadl;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSearchScreenPaintsBackgroundAndAsksForStorage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InstadlApplication);
        MainActivity activity = AppDriver.launch();

        assertNotNull(activity.findViewById(R.id.txtInstaId));
        assertNotNull(activity.findViewById(R.id.btnSearch));
        // Hidden until a search starts.
        assertEquals(View.GONE, activity.findViewById(R.id.progressMain).getVisibility());

        View background = activity.findViewById(R.id.viewBackground);
        Drawable first = background.getBackground();
        assertNotNull(first);
        // Runs five seconds of posted work, after which the background must be a different
        // drawable object.
        idleMainLooper(5, TimeUnit.SECONDS);
        assertNotSame(first, background.getBackground());

        // Storage is the last permission the app asks for at launch.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The app's folder on external storage exists right after launch.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "instadl.ir").isDirectory());
    }
}
