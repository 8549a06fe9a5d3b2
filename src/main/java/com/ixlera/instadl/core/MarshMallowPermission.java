/*
 * Checks and requests the write-external-storage and location runtime permissions on behalf of one
 * activity. The check methods compare the self-permission result with PERMISSION_GRANTED. The
 * request methods either show a long toast, when the system reports that a rationale should be
 * shown, or call requestPermissions. The user's answer then reaches the activity's
 * permission-result callback with the request code, which is how the constants below tell the
 * asking flows apart.
 */
package com.ixlera.instadl.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class MarshMallowPermission {

    AppCompatActivity activity;
    /**
     * Request codes 0 to 4 must stay distinct so the result callback can tell which request it
     * answers.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_GALLERY = 0;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_CAMERA = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_LOAD_PROFILE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 4;
    Context mContext;

    public MarshMallowPermission(AppCompatActivity activity) {
        this.activity = activity;
        this.mContext = activity;
    }

    public boolean checkPermissionForExternalStorage() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkLocationPermission() {
        // Only fine location is checked here, while the location request below asks for both fine
        // and coarse.
        int result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * requestCode is echoed back to the result callback; pass one of the EXTERNAL_STORAGE constants.
     */
    public void requestPermissionForExternalStorage(int requestCode) {
        // When a rationale is due, only the toast is shown and no request is made, so this call
        // produces no result callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(mContext.getApplicationContext(), "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    public void requestPermissionForLocation() {
        // The toast needs a rationale for both fine and coarse location; in every other case both
        // permissions are requested with code 4.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Toast.makeText(mContext.getApplicationContext(), "Location permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

}
