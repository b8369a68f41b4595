// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves. Only the member
// the committed *Binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among rootView's descendants, not rootView itself.
     * Returns null when rootView is not a ViewGroup or no descendant has the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
