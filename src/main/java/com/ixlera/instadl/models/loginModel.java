/*
 * Holds a user name and password under the JSON keys "userName" and "password"; the setters return
 * this so a model can be built in one chained expression.
 */
package com.ixlera.instadl.models;

import com.google.gson.annotations.SerializedName;

public class loginModel {

    @SerializedName("userName")
    String userName;
    @SerializedName("password")
    String  password;

    public String getUserName() {
        return userName;
    }

    public loginModel setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public loginModel setPassword(String password) {
        this.password = password;
        return this;
    }

}
