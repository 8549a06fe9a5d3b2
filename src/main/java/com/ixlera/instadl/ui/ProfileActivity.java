/*
 * Displays the profile that MainActivity stored in InstadlApplication: header data through
 * ProfileModel and data binding, the avatar via Glide, and the post nodes in a NestedGridView. If
 * no model is stored it returns to MainActivity and finishes. Tapping a post sends its Node to
 * PostViewActivity; other handlers switch the grid between three columns and one, swap in saved
 * posts, and open the profile or its external link in another app.
 */
package com.ixlera.instadl.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixlera.instadl.R;
import com.ixlera.instadl.adapters.PostAdapter;
import com.ixlera.instadl.common.NestedGridView;
import com.ixlera.instadl.core.BaseActivity;
import com.ixlera.instadl.core.InstadlApplication;
import com.ixlera.instadl.databinding.ActivityProfileBinding;
import com.ixlera.instadl.models.InstaModel;
import com.ixlera.instadl.models.Node;
import com.ixlera.instadl.view.ProfileModel;

import java.util.List;

public class ProfileActivity extends BaseActivity {

    private InstaModel instaModel;
    private NestedGridView dgvPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ActivityProfileBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_profile);
        instaModel = InstadlApplication.getInstaModel();

        // With no stored model there is nothing to show, so MainActivity is brought to the front,
        // reusing an existing instance in the task, and this screen closes.
        if(instaModel == null){
            Intent intent =  new Intent(ProfileActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }else{
            final ProfileModel profile = new ProfileModel(InstadlApplication.getInstaModel());

            binding.setProfile(profile);
            // The parsed response must contain user and user.media for this to work.
            PostAdapter adapter = new PostAdapter(this,R.layout.post_item, instaModel.user.media.nodes);
            dgvPost = findViewById(R.id.profile_dgvPost);
            dgvPost.setAdapter(adapter);

            final ScrollView scrollview = findViewById(R.id.viewBackground);
            // Posted to run after the current layout pass, so the page is reset to the top once
            // the grid's rows are in place.
            scrollview.post(new Runnable() {
                public void run() {
                    scrollview.scrollTo(0, 0);
                }
            });
            // The empty view shows in place of the grid whenever the adapter has no items.
            dgvPost.setEmptyView(findViewById(R.id.profile_Empty));

            final RoundedImageView imgAvatar = findViewById(R.id.profile_imAvatar);

            // DiskCacheStrategy.RESULT caches only the center-cropped result, not the source
            // image.
            Glide.with(this)
                    .load(instaModel.user.getProfilePicUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into(imgAvatar);

            dgvPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reads from whichever adapter the grid holds, so this also works after
                    // showBookMarks swaps in saved posts.
                    Node post = (Node) dgvPost.getItemAtPosition(i);
                    Intent intent = new Intent(ProfileActivity.this,PostViewActivity.class);
                    // Node is Serializable, which lets it travel as the "NODE" extra
                    // PostViewActivity reads.
                    intent.putExtra("NODE",post);

                    startActivity(intent);
                }
            });


            findViewById(R.id.profile_txtAbout).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Copies only when ProfileModel has an about text; the long press is consumed
                    // either way.
                    if(profile.getAbout() != null){
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("متن درباره کپی شد", profile.getAbout());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(ProfileActivity.this.getApplicationContext(), "متن درباره کپی شد", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            });
        }
    }

    public void showBigProfile(View view) {
        Intent intent = new Intent(ProfileActivity.this,ViewAvatarActivity.class);
        startActivity(intent);
    }

    /**
     * Changing the column count only changes the layout; the adapter and item layout stay the
     * same.
     */
    public void showAsGrid(View view) {
      dgvPost.setNumColumns(3);
    }

    public void showAsList(View view) {
        dgvPost.setNumColumns(1);
    }

    public void openInstagram(View view) {
        // Opened with ACTION_VIEW, so any app that handles this link, such as a browser, can
        // respond.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/_u/"+InstadlApplication.getInstaModel().user.username));
        startActivity(browserIntent);
    }

    public void openExternalUrl(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(InstadlApplication.getInstaModel().user.externalUrl));
        startActivity(browserIntent);
    }

    public void showBookMarks(View view) {
        // saved_media is absent from the response for profiles other than the viewer's own
        final List<Node> nodes = instaModel.user.saved_media != null ? instaModel.user.saved_media.nodes : null;

        // Null and empty lists both show a message and leave the current grid unchanged.
        if(nodes == null || nodes.size() == 0){
            Toast.makeText(this, "پست ذخیره شده ای وجود ندارد", Toast.LENGTH_SHORT).show();
        }else{
            // Replaces the grid's adapter; the click listener set in onCreate keeps working
            // because it reads items from the grid itself.
            PostAdapter adapter = new PostAdapter(this,R.layout.post_item, nodes);
            dgvPost = findViewById(R.id.profile_dgvPost);
            dgvPost.setAdapter(adapter);
        }
    }
}
