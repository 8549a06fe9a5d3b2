/*
 * One post as parsed from the profile JSON, made Serializable so ProfileActivity can pass it to
 * PostViewActivity as an Intent extra. Besides the Gson fields it carries one view-state flag and
 * two helpers that render the caption and the date using the application's current context.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlera.instadl.common.AndroidEmoji;
import com.ixlera.instadl.common.RelativeDate;
import com.ixlera.instadl.core.InstadlApplication;

import java.io.Serializable;

public class Node implements Serializable{

    @SerializedName("__typename")
    @Expose
    public String typename;
    @SerializedName("caption")
    @Expose
    public String caption;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("comments_disabled")
    @Expose
    public Boolean commentsDisabled;
    @SerializedName("date")
    @Expose
    public Integer date;
    @SerializedName("dimensions")
    @Expose
    public Dimensions dimensions;
    @SerializedName("display_src")
    @Expose
    public String displaySrc;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("is_video")
    @Expose
    public Boolean isVideo;
    @SerializedName("owner")
    @Expose
    public Owner owner;
    @SerializedName("thumbnail_src")
    @Expose
    public String thumbnailSrc;
    @SerializedName("video_views")
    @Expose
    public Integer videoViews;
    @SerializedName("likes")
    @Expose
    public Likes likes;
    @SerializedName("comments")
    @Expose
    public Comments comments;

    /**
     * Has no SerializedName or Expose annotation, so it holds view state rather than JSON data; a
     * new Node starts with it false.
     */
    public boolean isShownText = false;

    public String getFullCaption(){
        // A null caption becomes an empty sequence, so AndroidEmoji.ensure always receives text
        // and the result is "" rather than null.
        CharSequence sequence = caption != null ? caption : "";
        return AndroidEmoji.ensure(sequence, InstadlApplication.getCurrentContext()).toString();
    }

    public String getRelativeDate(){
        // date is the raw JSON timestamp; the wording comes from RelativeDate using the current
        // application context.
        return RelativeDate.getRelativeDate(InstadlApplication.getCurrentContext(),this.date);
    }

}
