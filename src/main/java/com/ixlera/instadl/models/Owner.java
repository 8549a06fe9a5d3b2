/*
 * Gson-mapped owner reference of a post, carrying only the owner's id string.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Owner implements Serializable {

	@SerializedName("id")
	@Expose
	public String id;

}
