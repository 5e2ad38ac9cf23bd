// Stand-in for me.jessyan:autosize (not served here): a way of adapting one target.
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {

    void applyAdapt(Object target, Activity activity);
}
