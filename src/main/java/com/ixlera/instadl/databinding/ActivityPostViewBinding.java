/*
 * Binds the activity_post_view layout to one Node post. The constructor picks views out of the
 * inflated tree by index, and setPost stores the post, marks it dirty and asks for a rebind.
 * executeBindings then takes and clears the dirty flags under the object lock. When the post
 * changed or everything was invalidated, it copies the like count, comment count, relative date
 * and full caption into text views and shows either the image or the video views according to
 * isVideo. Instances come from the static inflate and bind methods, which check the root view's
 * tag first.
 */
package com.ixlera.instadl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixlera.instadl.R;
import com.ixlera.instadl.common.TextAwesome;
import com.ixlera.instadl.models.Node;

public class ActivityPostViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: linearLayout goes to slot 8 and txtSaveFile to slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.txtSaveFile, 9);
    }

    public final com.alexvasilkov.gestures.views.GestureImageView imgPostThumb;
    public final LinearLayout linearLayout;
    public final ProgressBar loadVideoProgress;
    public final TextView textView4;
    public final TextView txtContent;
    public final TextAwesome txtSaveFile;
    public final VideoView videoView;

    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;

    private Node mPost;
    /**
     * Starts with every bit set, so bindings count as pending from construction; the constructor's
     * invalidateAll then narrows it to 0x2. Bit 0x1 means the post was replaced.
     */
    private long mDirtyFlags = -1;

    public ActivityPostViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 10 is the number of slots, indexes 0 through 9, one per bound or id-mapped view.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.imgPostThumb = (com.alexvasilkov.gestures.views.GestureImageView) bindings[1];
        // Clearing the tag removes the binding marker from views this class fills. linearLayout
        // and txtSaveFile come from sViewsWithIds and are not cleared.
        this.imgPostThumb.setTag(null);

        this.linearLayout = (LinearLayout) bindings[8];
        this.loadVideoProgress = (ProgressBar) bindings[3];
        this.loadVideoProgress.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.textView4 = (TextView) bindings[7];
        this.textView4.setTag(null);

        this.txtContent = (TextView) bindings[6];
        this.txtContent.setTag(null);

        this.txtSaveFile = (TextAwesome) bindings[9];

        this.videoView = (VideoView) bindings[2];
        this.videoView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both fall in the 0x3
            // mask that executeBindings tests, so the views are still rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is post; any other id returns false so the caller knows this binding has
        // no such variable.
        switch (variableId) {
            // post
            case 4:
                setPost((com.ixlera.instadl.models.Node) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPost(Node post) {
        this.mPost = post;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public Node getPost() {
        return mPost;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The post is not observed for property changes, so no field change marks this binding
        // dirty; only setPost and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setPost arriving during the view updates
            // leaves fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postLikesCount = null;
        java.lang.String postRelativeDate = null;
        com.ixlera.instadl.models.Comments comments = null;
        int videoVisibility = 0;
        int imgPostVisibility = 0;
        java.lang.String postFullCaption = null;
        com.ixlera.instadl.models.Likes likes = null;
        java.lang.String postCommentsCount = null;
        java.lang.Boolean isVideo = null;
        com.ixlera.instadl.models.Node post = mPost;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null post every value stays null or 0, and 0 is View.VISIBLE. The texts are
            // then cleared and both the image and the video views are shown; a null isVideo gives
            // the same visibility.
            if (post != null) {
                // read post.isVideo
                isVideo = post.isVideo;
                // read post.comments
                comments = post.comments;
                // read post.likes
                likes = post.likes;
                // read post.getRelativeDate()
                postRelativeDate = post.getRelativeDate();
                // read post.getFullCaption()
                postFullCaption = post.getFullCaption();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (isVideo != null && isVideo) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: isVideo true gives VISIBLE for videoView and loadVideoProgress and
            // INVISIBLE for imgPostThumb; false swaps them. INVISIBLE keeps the hidden view's
            // layout space, unlike GONE.
            if (isVideo != null) {
                // read (post.isVideo) ? View.VISIBLE : View.INVISIBLE
                videoVisibility = (isVideo ? (View.VISIBLE) : (View.INVISIBLE));
                // read (post.isVideo) ? View.INVISIBLE : View.VISIBLE
                imgPostVisibility = (isVideo ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // read (comments) != null ? comments.getCount() : null
            postCommentsCount = ((comments) != null ? comments.getCount() : null);
            // read (likes) != null ? likes.getCount() : null
            postLikesCount = ((likes) != null ? likes.getCount() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgPostThumb.setVisibility(imgPostVisibility);
            // loadVideoProgress and videoView share videoVisibility, so they always show and hide
            // together.
            this.loadVideoProgress.setVisibility(videoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, postLikesCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, postCommentsCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, postRelativeDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, postFullCaption);
            this.videoView.setVisibility(videoVisibility);
        }
    }

    /**
     * The overloads without a component use the default one. With a parent the layout is inflated
     * through DataBindingUtil; without one it is inflated detached and passed to bind.
     */
    public static ActivityPostViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPostViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPostViewBinding) android.databinding.DataBindingUtil.<ActivityPostViewBinding>inflate(inflater, com.ixlera.instadl.R.layout.activity_post_view, root, attachToRoot, bindingComponent);
    }

    public static ActivityPostViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPostViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixlera.instadl.R.layout.activity_post_view, null, false), bindingComponent);
    }

    public static ActivityPostViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPostViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_post_view_0; otherwise a RuntimeException
        // naming the tag found is thrown.
        if (!"layout/activity_post_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPostViewBinding(bindingComponent, view);
    }
}
