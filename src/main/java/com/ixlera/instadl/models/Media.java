/*
 * A page of posts: the total count, the paging cursor state and the node list that ProfileActivity
 * hands to its grid adapter; nodes stays null unless the JSON carries it.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Media implements Serializable{

    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("page_info")
    @Expose
    public PageInfo pageInfo;
    @SerializedName("nodes")
    @Expose
    public List<Node> nodes = null;

}
