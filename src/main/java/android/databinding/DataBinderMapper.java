/*
 * Connects a layout's root tag, its layout id and its binding: getLayoutId turns a tag such as
 * layout/activity_profile_0 into a layout id, getDataBinder turns that id and a root view into a
 * binding, and convertBrIdToString turns an index into a bindable property name. Input it does not
 * know gives 0 or null rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.ixlera.instadl.R;
import com.ixlera.instadl.databinding.ActivityPostViewBinding;
import com.ixlera.instadl.databinding.ActivityProfileBinding;

/**
 * What the data-binding compiler generates for this app: maps the two binding layouts, and their
 * root tags, to their binding classes.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * convertBrIdToString reads this array by index, so 1 gives about and 8 gives username.
     */
    private static final String[] BR_NAMES = {
            "_all", "about", "followers", "followings", "post", "postsCount", "profile", "url", "username"
    };

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_profile) {
            return ActivityProfileBinding.bind(view, bindingComponent);
        }
        if (layoutId == R.layout.activity_post_view) {
            return ActivityPostViewBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only merge layouts bind several roots, and this app has none.
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/activity_profile_0".equals(tag)) {
            return R.layout.activity_profile;
        }
        if ("layout/activity_post_view_0".equals(tag)) {
            return R.layout.activity_post_view;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // A negative id or one past the end, such as 9, gives null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
