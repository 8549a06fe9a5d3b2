/*
 * Gson-mapped like tally; getCount formats it with grouping separators, so 2500 becomes "2,500"
 * under an English locale.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Likes implements Serializable{

    @SerializedName("count")
    @Expose
    public Integer count;

    public String getCount(){
        return String.format("%,d", count );
    }
}
