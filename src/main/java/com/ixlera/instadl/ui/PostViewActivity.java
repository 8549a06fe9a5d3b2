/*
 * Shows one post handed over as the Serializable "NODE" extra and bound into the layout through
 * data binding. Images load straight from displaySrc; for videos the post's web page is fetched,
 * and its og:video:secure_url meta tag gives the stream URL that plays in a VideoView. Either path
 * stores the URL in downloadPath, which the save button writes with Ion into the instadl.ir folder
 * on external storage; until a video URL arrives the button does nothing. A long press on the
 * caption copies it to the clipboard.
 */
package com.ixlera.instadl.ui;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ixlera.instadl.R;
import com.ixlera.instadl.core.BaseActivity;
import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.databinding.ActivityPostViewBinding;
import com.ixlera.instadl.models.Node;

import java.io.File;
import java.net.ConnectException;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PostViewActivity extends BaseActivity {

    /**
     * videoView and loadVideoProgress are looked up only for video posts and stay null for images;
     * playVideo relies on both.
     */
    private VideoView videoView;
    private ProgressBar loadVideoProgress;
    private GestureImageView imgThumb;
    /**
     * Set as soon as the media URL is known: at once for images, after the page fetch for videos;
     * null or empty means nothing can be saved yet.
     */
    private String downloadPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_view);

        ActivityPostViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_post_view);
        // The launching Intent must carry a Node under "NODE", as ProfileActivity supplies.
        final Node post = (Node) getIntent().getSerializableExtra("NODE");

        binding.setPost(post);

        TextView content = findViewById(R.id.txtContent);
        // Lets a long caption scroll inside the TextView itself.
        content.setMovementMethod(new ScrollingMovementMethod());
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Posts without a caption copy nothing, but the long press is still consumed by
                // returning true.
                if(post.caption != null){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("متن کپی شد", post.caption);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(PostViewActivity.this.getApplicationContext(), "متن کپی شد", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        findViewById(R.id.txtSaveFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored until downloadPath is set, which for videos happens only after
                // the page fetch succeeds.
                if(PostViewActivity.this.downloadPath != null && !PostViewActivity.this.downloadPath.isEmpty()){

                    final ProgressDialog dlg = new ProgressDialog(PostViewActivity.this);
                    dlg.setMessage("درحال دانلود...");
                    dlg.show();

                    // The file name is the current epoch milliseconds plus an extension picked by
                    // isVideo, e.g. 1500000000000.mp4, so saves made in different milliseconds get
                    // distinct names.
                    String localPath = Environment.getExternalStorageDirectory()+"/instadl.ir/"+new Date().getTime()+(post.isVideo ? ".mp4": ".jpg");

                    Ion.with(PostViewActivity.this)
                            .load(PostViewActivity.this.downloadPath)
                            .write(new File(localPath))
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File file) {
                                    try{
                                        // Dismissed first, so the dialog closes on both success
                                        // and failure.
                                        dlg.dismiss();
                                        if(e != null) throw e;
                                        Toast.makeText(PostViewActivity.this, "فایل دانلود شد\n\n"+file.getPath(), Toast.LENGTH_LONG).show();
                                    }catch (Exception ex){
                                        e.printStackTrace();
                                        Toast.makeText(PostViewActivity.this, "دانلود فایل انجام نشد", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            }
        });


       if(post.isVideo){
            videoView = findViewById(R.id.videoView);
            loadVideoProgress = findViewById(R.id.loadVideoProgress);

            // Fetches the post's HTML page, since the Node fields hold no direct video URL.
            Ion.with(this)
                    .load(InstadlApplication.getInstagramUrl()+"p/"+post.code)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            try {
                                if(e != null) throw e;

                                Document postPage = Jsoup.parse(result);
                                // Takes the content attribute of the meta tag whose property is
                                // og:video:secure_url; if no tag matches, attr yields an empty
                                // string and saving stays disabled.
                                String url = postPage.getElementsByAttributeValue("property","og:video:secure_url").attr("content");
                                PostViewActivity.this.downloadPath = url;

                                playVideo(url,PostViewActivity.this);
                            }catch (Exception ex){
                                // ConnectException gets its own message; any other failure gets
                                // the second one.
                                Toast.makeText(PostViewActivity.this,
                                        ex instanceof ConnectException
                                                ? "مشکل در برقراری ارتباط"
                                                :"کاربر مورد نظر یافت نشد. مجددا تلاش کنید", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        }else{
            imgThumb = findViewById(R.id.imgPostThumb);

            // Images need no extra fetch: displaySrc is both the shown picture and the download
            // source.
            PostViewActivity.this.downloadPath = post.displaySrc;
            // DiskCacheStrategy.ALL caches both the source image and the transformed result.
            Glide.with(this).load(post.displaySrc).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgThumb);
        }

    }

    /**
     * Prepares videoView to stream the URL; playback starts only in onPrepared, which also hides
     * the loading spinner, so the spinner stays visible until the stream is ready.
     */
    public void playVideo(String videoPath ,Context context){
        try{
            getWindow().setFormat(PixelFormat.TRANSLUCENT);

            MediaController mediaController= new MediaController(context);
            Uri video = Uri.parse(videoPath);

            // Keeps the video surface below the window so the media controller can draw above it.
            videoView.setZOrderOnTop(false);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    loadVideoProgress.setVisibility(View.INVISIBLE);
                    videoView.start();
                }
            });

        }catch (Exception e){
            // Only errors raised while setting up the player land here; errors during streaming
            // are not caught by this block.
            Toast.makeText(this, "مشکل در برقراری ارتباط", Toast.LENGTH_LONG).show();
        }
    }

}
