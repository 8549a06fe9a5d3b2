/*
 * Cycles a view's background through drawable resources. start() shows the current drawable and
 * schedules next, which fades to the following drawable over two seconds and reposts itself every
 * four seconds; stop() cancels the pending post.
 */
package com.ixlera.instadl.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Paints the drawables one after another behind a view, each fading into the next, until stop().
 */
public class GradientBackgroundPainter {
    private static final int STEP_MILLIS = 4000;
    private static final int FADE_MILLIS = 2000;

    private final View target;
    private final int[] drawables;
    /**
     * Bound to the looper of the thread that builds the painter, so that thread must have a
     * looper, and every step runs on it.
     */
    private final Handler handler = new Handler();
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last index, so with three drawables current runs 0, 1, 2, 0.
            int following = (current + 1) % drawables.length;
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                    ContextCompat.getDrawable(target.getContext(), drawables[current]),
                    ContextCompat.getDrawable(target.getContext(), drawables[following])
            });
            target.setBackground(fade);
            fade.startTransition(FADE_MILLIS);
            current = following;
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public GradientBackgroundPainter(View target, int[] drawables) {
        this.target = target;
        this.drawables = drawables;
    }

    public void start() {
        // drawables must not be empty; after stop(), a new start() resumes from the last current
        // index.
        target.setBackgroundResource(drawables[current]);
        handler.postDelayed(next, STEP_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
