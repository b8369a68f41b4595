// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves. Only the member
// the committed *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

/**
 * A class bound to one inflated layout; getRoot is that layout's root view.
 */
public interface ViewBinding {

    View getRoot();
}
