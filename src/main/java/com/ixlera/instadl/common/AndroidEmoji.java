/*
 * Returns the given text unchanged and never reads the context argument.
 */
package com.ixlera.instadl.common;

import android.content.Context;

/**
 * Readies a text holding emoji for a TextView, which draws them itself.
 */
public class AndroidEmoji {

    public static CharSequence ensure(CharSequence text, Context context) {
        return text;
    }
}
