/*
 * Checks MarshMallowPermission against a launched MainActivity. Location starts denied, and its
 * request asks for both location permissions under LOCATION_PERMISSION_REQUEST_CODE; the storage
 * request keeps whatever code its caller passes.
 */
package com.ixlera.instadl;

import android.Manifest;

import com.ixlera.instadl.core.MarshMallowPermission;
import com.ixlera.instadl.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void checksAndRequestsLocationAndStorage() {
        MainActivity activity = AppDriver.launch();
        MarshMallowPermission permissions = new MarshMallowPermission(activity);

        // Robolectric grants no runtime permission until a test tells it to.
        assertFalse(permissions.checkLocationPermission());
        permissions.requestPermissionForLocation();
        PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(MarshMallowPermission.LOCATION_PERMISSION_REQUEST_CODE, location.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                location.requestedPermissions);
        // Granting the fine permission alone is enough for the check to pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(permissions.checkLocationPermission());

        // The code passed in is the code recorded with the request.
        permissions.requestPermissionForExternalStorage(MarshMallowPermission.EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_GALLERY);
        assertEquals(MarshMallowPermission.EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_GALLERY,
                shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
