// Stand-in for ZLoading's Z_TYPE (com.zyao89:zloading), which is not served: a small stand-in
// written from the app's calls. The kinds of spinner the app asks for; all look alike here.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE,
    CIRCLE_CLOCK,
    STAR_LOADING
}
