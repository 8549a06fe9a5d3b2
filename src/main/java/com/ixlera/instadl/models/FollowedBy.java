/*
 * Gson-mapped holder for the number under the "followed_by" key of a user record.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowedBy implements Serializable{

    @SerializedName("count")
    @Expose
    public Integer count;

}
