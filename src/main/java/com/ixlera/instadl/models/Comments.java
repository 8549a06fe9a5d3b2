/*
 * Gson-mapped comment tally; getCount renders it with grouping separators, e.g. 1234567 as
 * "1,234,567" in an English locale.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comments implements Serializable {

	@SerializedName("count")
	@Expose
	public Integer count;

	public String getCount(){
		return String.format("%,d", count );
	}

}
