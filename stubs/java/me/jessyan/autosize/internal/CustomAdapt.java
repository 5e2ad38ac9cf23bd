// Stand-in for me.jessyan:autosize (not served here): lets an activity choose its own adaptation.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: the screen width is matched to the design size; false: the screen height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side; 0 or less means the global design size. */
    float getSizeInDp();
}
