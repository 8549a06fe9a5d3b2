/*
 * Binds the activity_profile layout to an observable ProfileModel. setProfile registers this
 * binding as the model's listener in slot 0, so property notifications from the model reach
 * onFieldChange, which turns each field id into its own dirty bit. executeBindings takes and
 * clears the bits under the lock. For each bound text, it reads and writes the value only when
 * that field's bit, the profile-replaced bit 0x1 or the invalidate-all bit 0x80 is set. The url
 * also drives the url view's visibility. Instances come from the static inflate and bind methods,
 * which check the root view's tag.
 */
package com.ixlera.instadl.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixlera.instadl.R;
import com.ixlera.instadl.common.NestedGridView;
import com.ixlera.instadl.view.ProfileModel;

public class ActivityProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 14 of the bindings array hold views found by id that have no bound
        // expression.
        sViewsWithIds.put(R.id.vUserProfileRoot, 8);
        sViewsWithIds.put(R.id.profile_imAvatar, 9);
        sViewsWithIds.put(R.id.vUserDetails, 10);
        sViewsWithIds.put(R.id.vUserStats, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.profile_dgvPost, 13);
        sViewsWithIds.put(R.id.profile_Empty, 14);
    }

    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final NestedGridView profileDgvPost;
    public final LinearLayout profileEmpty;
    public final RoundedImageView profileImAvatar;
    public final TextView profileTxtAbout;
    public final TextView profileTxtUrl;
    public final TextView textView2;
    public final TextView textView3;
    public final LinearLayout vUserDetails;
    public final LinearLayout vUserProfileRoot;
    public final LinearLayout vUserStats;
    public final ScrollView viewBackground;

    // variables
    private ProfileModel mProfile;

    /**
     * Bit layout: 0x1 profile replaced or all fields changed, 0x2 username, 0x4 postsCount, 0x8
     * followers, 0x10 followings, 0x20 about, 0x40 url, 0x80 invalidate all. Starts at -1 so
     * bindings are pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the profile, which setProfile registers in slot 0.
        super(bindingComponent, root, 1);

        // 15 slots, indexes 0 through 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.profileDgvPost = (NestedGridView) bindings[13];

        this.profileEmpty = (LinearLayout) bindings[14];
        this.profileImAvatar = (RoundedImageView) bindings[9];
        this.profileTxtAbout = (TextView) bindings[6];
        this.profileTxtAbout.setTag(null);

        this.profileTxtUrl = (TextView) bindings[7];
        this.profileTxtUrl.setTag(null);

        this.textView2 = (TextView) bindings[5];
        this.textView2.setTag(null);

        this.textView3 = (TextView) bindings[12];

        this.vUserDetails = (LinearLayout) bindings[10];

        this.vUserProfileRoot = (LinearLayout) bindings[8];

        this.vUserStats = (LinearLayout) bindings[11];

        this.viewBackground = (ScrollView) bindings[0];
        this.viewBackground.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every read and write mask in executeBindings, so a full invalidation
            // refreshes all views. Assigning drops other pending bits, which the 0x80 pass already
            // covers.
            mDirtyFlags = 0x80L;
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
        switch (variableId) {
            // profile
            case 6:
                setProfile((ProfileModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProfile(ProfileModel profile) {
        // Moves the listener from the previous profile to this one, so notifications from a
        // replaced profile no longer mark this binding dirty.
        updateRegistration(0, profile);
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ProfileModel getProfile() {
        return mProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the profile, is the only observed field; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(ProfileModel profile, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        // username
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        // postsCount
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        // followers
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        // followings
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        // about
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        // url
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a notification during the view updates leaves
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileFollowings = null;
        int profileUrlVisibility = 0;
        java.lang.String profileAbout = null;
        java.lang.String profileUsername = null;
        java.lang.String profileUrl = null;
        java.lang.String profileFollowers = null;
        com.ixlera.instadl.view.ProfileModel profile = mProfile;
        java.lang.String profilePostsCount = null;
        java.lang.String profileFullName = null;

        // 0xff covers all eight bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the url bit 0x40 plus 0x1 and 0x80, and each mask below follows the
            // same pattern. Example: a url of abc shows the url view, while an empty url or a null
            // profile hides it with GONE, which also frees its space.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read profile.url
                profileUrl = ((profile != null) ? profile.getUrl() : null);
                    // read (profile.url.length > 0) ? View.VISIBLE : View.GONE
                profileUrlVisibility = ((profileUrl != null && profileUrl.length() > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // fullName has no bit of its own, so a notification for fullName alone leaves this
            // text as it is. It refreshes only on a new profile, an all-fields change or
            // invalidateAll.
            if ((dirtyFlags & 0x81L) != 0) {

                    // read profile.fullName
                profileFullName = ((profile != null) ? profile.getFullName() : null);
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    // read profile.username
                profileUsername = ((profile != null) ? profile.getUsername() : null);
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    // read profile.postsCount
                profilePostsCount = ((profile != null) ? profile.getPostsCount() : null);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    // read profile.followers
                profileFollowers = ((profile != null) ? profile.getFollowers() : null);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    // read profile.followings
                profileFollowings = ((profile != null) ? profile.getFollowings() : null);
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read profile.about
                profileAbout = ((profile != null) ? profile.getAbout() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Each write uses the same mask as its read, so only values read in this pass are
            // written and every other view keeps its current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileFullName);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileUsername);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profilePostsCount);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profileFollowers);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileTxtAbout, profileAbout);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility and text share the 0xc1 mask, so they always change together.
            this.profileTxtUrl.setVisibility(profileUrlVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileTxtUrl, profileUrl);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, profileFollowings);
        }
    }

    /**
     * The overloads without a component use the default one. With a parent the layout is inflated
     * through DataBindingUtil; without one it is inflated detached and passed to bind.
     */
    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityProfileBinding) android.databinding.DataBindingUtil.<ActivityProfileBinding>inflate(inflater, com.ixlera.instadl.R.layout.activity_profile, root, attachToRoot, bindingComponent);
    }

    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ixlera.instadl.R.layout.activity_profile, null, false), bindingComponent);
    }

    public static ActivityProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_profile_0; otherwise a RuntimeException
        // naming the tag found is thrown.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }

}
