/*
 * Profile record parsed from the response's "user" object: identity, biography, counters, viewer
 * relationship flags, avatar URLs and two pages of posts. ProfileActivity reads it through
 * InstaModel to fill the header, open the profile or its external link, and feed the post and
 * bookmark grids. Fields are public and filled by Gson; the accessors add only the HD avatar
 * rewrite and chainable setters.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable{

    @SerializedName("biography")
    @Expose
    public String biography;
    @SerializedName("blocked_by_viewer")
    @Expose
    public Boolean blockedByViewer;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives, such as a map, list, string or
     * null, without a fixed model.
     */
    @SerializedName("connected_fb_page")
    @Expose
    public Object connectedFbPage;
    @SerializedName("country_block")
    @Expose
    public Boolean countryBlock;
    @SerializedName("external_url")
    @Expose
    public String externalUrl;
    @SerializedName("external_url_linkshimmed")
    @Expose
    public String externalUrlLinkshimmed;
    @SerializedName("followed_by")
    @Expose
    public FollowedBy followedBy;
    @SerializedName("followed_by_viewer")
    @Expose
    public Boolean followedByViewer;
    @SerializedName("follows")
    @Expose
    public Follows follows;
    @SerializedName("follows_viewer")
    @Expose
    public Boolean followsViewer;
    @SerializedName("full_name")
    @Expose
    public String fullName;
    @SerializedName("has_blocked_viewer")
    @Expose
    public Boolean hasBlockedViewer;
    @SerializedName("has_requested_viewer")
    @Expose
    public Boolean hasRequestedViewer;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("is_private")
    @Expose
    public Boolean isPrivate;
    @SerializedName("is_verified")
    @Expose
    public Boolean isVerified;
    @SerializedName("profile_pic_url")
    @Expose
    public String profilePicUrl;
    @SerializedName("profile_pic_url_hd")
    @Expose
    public String profilePicUrlHd;
    @SerializedName("requested_by_viewer")
    @Expose
    public Boolean requestedByViewer;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("media")
    @Expose
    public Media media;

    /**
     * Same Media shape as media; ProfileActivity treats its absence as having no saved posts.
     */
    @SerializedName("saved_media")
    @Expose
    public Media saved_media;

    public String getProfilePicUrlHd() {
        // Removes the "s320x320" size segment from the URL on each read while the stored field
        // stays unchanged; profilePicUrlHd must be non-null here.
        return profilePicUrlHd.replace("s320x320","");
    }

    public void setProfilePicUrlHd(String profilePicUrlHd) {
        this.profilePicUrlHd = profilePicUrlHd;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public Media getSaved_media() {
        return saved_media;
    }

    /**
     * Returns this so several setters can be chained in one expression.
     */
    public User setSaved_media(Media saved_media) {
        this.saved_media = saved_media;
        return this;
    }
}
