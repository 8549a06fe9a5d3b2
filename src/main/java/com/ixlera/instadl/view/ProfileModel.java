/*
 * Wraps a user profile from the Insta model as data-binding properties for a profile view. The
 * constructor copies counts and text fields into observable holders, and null text becomes an
 * empty string. Getters turn counts into grouped number strings. Each setter updates one holder,
 * signals a refresh of every binding and returns the model so calls can be chained.
 */
package com.ixlera.instadl.view;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.ixlera.instadl.models.InstaModel;

public class ProfileModel extends BaseModel {

    InstaModel model;
    ObservableInt postsCount;
    ObservableInt followers;
    ObservableInt followings;
    ObservableField<String> username;
    ObservableField<String> fullName;
    ObservableField<String> about;
    ObservableField<String> url;

    public ProfileModel() {
        this(new InstaModel());
    }

    /**
     * The user and its media, followedBy and follows objects must be non-null, and so must
     * username, since it is dereferenced directly.
     */
    public ProfileModel(InstaModel instaModel) {
        model = instaModel;
        postsCount = new ObservableInt(instaModel.user.media.count);
        followers = new ObservableInt(instaModel.user.followedBy.count);
        followings = new ObservableInt(instaModel.user.follows.count);
        username = new ObservableField<>(instaModel.user.username.toString());
        fullName = new ObservableField<>(instaModel.user.fullName == null ? "" : instaModel.user.fullName);
        about = new ObservableField<>(instaModel.user.biography == null ? "" : instaModel.user.biography);
        url = new ObservableField<>(instaModel.user.externalUrl == null ? "" : instaModel.user.externalUrl);
    }

    @Bindable
    public String getPostsCount() {
        // The "%,d" format adds locale grouping separators, for example 12345 becomes "12,345" in
        // an English locale.
        return String.format("%,d", postsCount.get());
    }

    @Bindable
    public String getFollowers() {
        return String.format("%,d", followers.get());
    }

    @Bindable
    public String getFollowings() {
        return String.format("%,d", followings.get());
    }

    @Bindable
    public String getUsername() {
        // An empty username is replaced by a fixed placeholder label, so the view never shows a
        // blank name.
        return username == null || "".equals(username.get()) ? "نام کاربری" : username.get();
    }

    @Bindable
    public String getAbout() {
        return about.get();
    }

    @Bindable
    public String getUrl() {
        return url.get();
    }

    public String getFullName() {
        return fullName.get();
    }

    // Property id 0 refreshes every binding
    public ProfileModel setPostsCount(Integer val) {
        // The Integer is unboxed, so a null argument throws.
        postsCount.set(val);
        notifyPropertyChanged(0);
        return this;
    }

    public ProfileModel setFollowers(Integer val) {
        followers.set(val);
        notifyPropertyChanged(0);
        return this;
    }

    public ProfileModel setFollowings(Integer val) {
        followings.set(val);
        notifyPropertyChanged(0);
        return this;
    }

    public ProfileModel setUsername(String val) {
        username.set(val);
        notifyPropertyChanged(0);
        return this;
    }

    public ProfileModel setAbout(String val) {
        about.set(val);
        notifyPropertyChanged(0);
        return this;
    }

    public ProfileModel setFullName(String val) {
        fullName.set(val);
        notifyPropertyChanged(0);
        return this;
    }


    public ProfileModel setUrl(String val) {
        // A null argument throws here, and the holder stays unchanged.
        url.set(val.toString());
        notifyPropertyChanged(0);
        return this;
    }
}
