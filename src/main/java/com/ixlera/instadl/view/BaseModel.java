/*
 * Observable, serializable base for data-binding models; it listens to its own changes and routes
 * each one to doNotify.
 */
package com.ixlera.instadl.view;

import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.util.Log;

import java.io.Serializable;

public class BaseModel extends BaseObservable implements Serializable {
    BaseModel() {
        addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propId) {
                doNotify(observable, propId);
            }
        });
    }

    /**
     * Logs the changed property id; subclasses may override it to react.
     */
    public void doNotify(Observable sender, int propId) {
        Log.d("T.P.X", propId + " was changed.");
    }
}
