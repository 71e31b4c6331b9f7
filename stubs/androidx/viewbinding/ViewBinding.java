// Stands in for androidx.viewbinding, which no registry serves: the one member the bindings use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
