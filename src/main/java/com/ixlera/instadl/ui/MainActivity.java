/*
 * Start screen: on creation it sets up the push notification libraries, writes a preference, asks
 * for storage permission if missing and creates the download folder on external storage. searchId
 * cleans the typed profile name, fetches that profile's JSON with Ion, stores the parsed
 * InstaModel in InstadlApplication and opens ProfileActivity, which reads it back from there. A
 * progress bar is shown while the request runs and hidden once its callback ends.
 */
package com.ixlera.instadl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.ronash.pushe.Pushe;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ixlera.instadl.R;
import com.ixlera.instadl.core.BaseActivity;
import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.core.MarshMallowPermission;
import com.ixlera.instadl.models.InstaModel;
import com.onesignal.OneSignal;

import java.io.File;
import java.net.ConnectException;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Notifications are shown even while the app is in the foreground, and the device is
        // unsubscribed when the user disables notifications.
        OneSignal.startInit(this)
                 .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                 .unsubscribeWhenNotificationsAreDisabled(true)
                 .init();

        // Writes a fixed value under "key" through the shared editor; apply saves it
        // asynchronously.
        InstadlApplication.editor.putString("key","omid");
        InstadlApplication.editor.apply();

        MarshMallowPermission permissions = new MarshMallowPermission(this);
        boolean storagePerm = permissions.checkPermissionForExternalStorage();
        if (!storagePerm) {
            permissions.requestPermissionForExternalStorage(MarshMallowPermission.EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE_BY_LOAD_PROFILE);
        }

        backgroundPainter(findViewById(R.id.viewBackground));
        Pushe.initialize(this, true);

        // PostViewActivity saves downloads into this same folder; mkdir creates only this single
        // level.
        File folder = new File(Environment.getExternalStorageDirectory() + "/instadl.ir");
        if (!folder.exists()) {
            folder.mkdir();
        }


    }

    public void searchId(View view) {
        try{
            final EditText txtId = findViewById(R.id.txtInstaId);
            // An empty field gets an inline error and no request is sent.
            if(txtId.length() == 0){
                txtId.setError("فیلد الزامی");
            }else{
                String instaUsername = txtId.getText().toString();
                String[] dirty_char = new String[]{
                        "https://",
                        "http://",
                        "www.",
                        "instagram",
                        ".com",
                        "@",
                        "/",
                        " "
                };

                for(String dirty:dirty_char){
                   instaUsername = instaUsername.replace(dirty,"");
                }

                final ProgressBar prg = findViewById(R.id.progressMain);
                prg.setVisibility(View.VISIBLE);

                // The response body is parsed straight into InstaModel through the TypeToken.
                Ion.with(this)
                        .load(InstadlApplication.getInstagramUrl()+instaUsername+"/?__a=1")
                        .as(new TypeToken<InstaModel>() {})
                        .setCallback(new FutureCallback<InstaModel>() {
                            @Override
                            public void onCompleted(Exception e, InstaModel result) {
                                try{
                                    // Rethrowing sends a request failure into the same catch as
                                    // any error raised while storing the result or opening the
                                    // profile.
                                    if(e != null) throw e;

                                    // The model travels through application state, not the Intent;
                                    // ProfileActivity goes back to this screen if it finds none.
                                    InstadlApplication.setInstaModel(result);
                                    Intent intent = new Intent(MainActivity.this,ProfileActivity.class);
                                    startActivity(intent);
                                }catch(Exception ex){
                                    // ConnectException gets its own message; any other failure
                                    // gets the second one.
                                    Toast.makeText(MainActivity.this,
                                            ex instanceof ConnectException
                                                    ? "مشکل در برقراری ارتباط"
                                                    :"کاربر مورد نظر یافت نشد. مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                                }
                                finally {
                                    // Runs on every path, so the spinner never stays visible after
                                    // a response or a failure.
                                    prg.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }catch (Exception ex){
            // Failures while reading the field or starting the request are only logged.
            ex.printStackTrace();
        }
    }
}
