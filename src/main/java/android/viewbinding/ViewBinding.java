/*
 * Declares the single-method contract that exposes a binding's root view.
 */
package android.viewbinding;

import android.view.View;

/** The view-binding interface that ViewDataBinding (data binding 9.x) implements. */
public interface ViewBinding {
    View getRoot();
}
