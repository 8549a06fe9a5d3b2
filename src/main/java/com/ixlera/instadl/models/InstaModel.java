/*
 * Root of the parsed profile response: MainActivity fills it through Ion and Gson, and
 * ProfileActivity reads its user.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstaModel {

    @SerializedName("logging_page_id")
    @Expose
    public String loggingPageId;
    @SerializedName("user")
    @Expose
    public User user;

}
