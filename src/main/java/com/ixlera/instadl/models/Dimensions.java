/*
 * Gson-mapped height and width of a media item, read from the "dimensions" object; both stay null
 * when the JSON omits them.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dimensions implements Serializable{

    @SerializedName("height")
    @Expose
    public Integer height;
    @SerializedName("width")
    @Expose
    public Integer width;

}
