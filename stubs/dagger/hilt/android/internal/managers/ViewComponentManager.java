// Stand-in for Hilt's ViewComponentManager, as far as the fragment bases use it.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    /** A fragment's context: its views inflate through an inflater bound to this wrapper. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        private LayoutInflater inflater;
        private final LayoutInflater baseInflater;

        /**
         * Both constructors ignore the fragment, whereas Hilt's wrapper keeps it, checks it is not
         * null and drops it when the fragment is destroyed.
         */
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.baseInflater = null;
        }

        public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
            super(baseInflater.getContext());
            this.baseInflater = baseInflater;
        }

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                return getBaseContext().getSystemService(name);
            }
            if (inflater == null) {
                LayoutInflater base = baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext());
                inflater = base.cloneInContext(this);
            }
            return inflater;
        }
    }
}
