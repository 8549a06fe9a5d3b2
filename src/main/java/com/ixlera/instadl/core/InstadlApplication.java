/*
 * Keeps process-wide static state: a private shared preferences file and its editor opened in
 * onCreate, the current InstaModel, and the application context. The static getters return
 * whatever is stored. Preferences, editor and context are null until onCreate has run, and the
 * model is null until setInstaModel is called.
 */
package com.ixlera.instadl.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.instadl.models.InstaModel;

public class InstadlApplication extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private static InstaModel instaModel;
    static Context currentContext;

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();

        // Set only once; a later onCreate keeps the first stored context.
        if (currentContext == null) {
            currentContext = getApplicationContext();
        }
    }

    /**
     * The Instagram address that profiles and post pages are fetched from: the setting
     * instagram_url, Instagram itself by default.
     */
    public static String getInstagramUrl() {
        return preferences.getString("instagram_url", "https://www.instagram.com/");
    }

    public static InstaModel getInstaModel() {
        return instaModel;
    }

    public static void setInstaModel(InstaModel _instaModel) {
        instaModel = _instaModel;
    }

    public static Context getCurrentContext() {
        return currentContext;
    }
}
