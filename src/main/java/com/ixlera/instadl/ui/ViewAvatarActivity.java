/*
 * Shows the signed-in user's profile picture full screen, and lets the user share that picture or
 * open a website. On creation the picture URL is taken from the shared application model and
 * loaded into the image view with Glide. Sharing downloads that same URL with Ion into a new file
 * on external storage. Only when the download completes does it hand the file to a system share
 * chooser.
 */
package com.ixlera.instadl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ixlera.instadl.R;
import com.ixlera.instadl.core.BaseActivity;
import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.models.InstaModel;

import java.io.File;
import java.util.Date;

public class ViewAvatarActivity extends BaseActivity {

    /**
     * Set in onCreate; shareImage depends on it, so it must run after the activity is created.
     */
    private String url;
    /**
     * Reassigned on each share, so the callback reads the path of the most recent request.
     */
    private String localPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        backgroundPainter(findViewById(R.id.viewBackground));
        InstaModel model = InstadlApplication.getInstaModel();

        // Uses the HD picture URL when there is one, otherwise the standard one.
        url = model.user.getProfilePicUrlHd() != null ? model.user.getProfilePicUrlHd() : model.user.getProfilePicUrl();
        ImageView imgProfile = findViewById(R.id.imgProfile);
        // RESULT makes Glide cache the decoded, resized image rather than the original download.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imgProfile);
    }

    public void shareImage(View v) {
        // Each call gets a new file name built from the current time in milliseconds, so earlier
        // shares are not overwritten.
        localPath = Environment.getExternalStorageDirectory() + "/media-saver.example/" + new Date().getTime() + ".jpg";
        // Ion creates no folders.
        new File(localPath).getParentFile().mkdirs();

        Ion.with(this)
                .load(url)
                .write(new File(localPath))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        try {
                            // The progress view is hidden whether the download succeeded or
                            // failed.
                            View pb = findViewById(R.id.progress);
                            pb.setVisibility(View.INVISIBLE);
                            // Rethrowing sends a download failure into the same catch block as a
                            // sharing failure, so both show the toast.
                            if (e != null)
                                throw e;

                            // The chooser starts only once the file is fully written.
                            Intent share = new Intent();

                            share.setAction(Intent.ACTION_SEND);

                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localPath)));

                            // A wildcard MIME type lets the chooser offer any target app.
                            share.setType("*/*");

                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            startActivity(Intent.createChooser(share, "send"));
                        } catch (Exception e1) {
                            e.printStackTrace();
                            Toast.makeText(ViewAvatarActivity.this, "دانلود فایل انجام نشد", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public void openSite(View v) {
        // Opens the fixed site in whatever app handles VIEW intents for that URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://media-saver.example"));
        startActivity(browserIntent);
    }
}
