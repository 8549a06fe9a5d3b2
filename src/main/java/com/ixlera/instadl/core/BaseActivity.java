/*
 * Base activity that animates a given view's background through three gradient drawables with a
 * GradientBackgroundPainter, started by backgroundPainter and stopped in onDestroy.
 */
package com.ixlera.instadl.core;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixlera.instadl.R;
import com.ixlera.instadl.common.GradientBackgroundPainter;

public class BaseActivity extends AppCompatActivity {

    private GradientBackgroundPainter gradientBackgroundPainter = null;

    public void backgroundPainter(View targetView) {
        final int[] drawables = new int[]{
                R.drawable.gradient_1,
                R.drawable.gradient_2,
                R.drawable.gradient_3
        };

        gradientBackgroundPainter = new GradientBackgroundPainter(targetView, drawables);
        gradientBackgroundPainter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The painter is null when backgroundPainter was never called. If it was called more than
        // once, only the last painter is held here and stopped.
        if (gradientBackgroundPainter != null) {
            gradientBackgroundPainter.stop();
        }
    }
}
