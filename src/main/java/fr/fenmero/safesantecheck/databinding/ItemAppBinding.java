/*
 * Binds the views of one app row (an icon, a badge, details, a label and a package text) to typed
 * fields. The row is inflated from its own layout and optionally attached to a parent. bind checks
 * that each of the five views exists under the root, in a fixed order, and fails on the first
 * missing one. The root must be a LinearLayout.
 */
package fr.fenmero.safesantecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.fenmero.safesantecheck.R;

public final class ItemAppBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvBadge;
    public final TextView tvDetails;
    public final TextView tvLabel;
    public final TextView tvPackage;

    private ItemAppBinding(LinearLayout rootView, ImageView ivIcon,
            TextView tvBadge, TextView tvDetails, TextView tvLabel, TextView tvPackage) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvDetails = tvDetails;
        this.tvLabel = tvLabel;
        this.tvPackage = tvPackage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAppBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is done with addView instead of by the inflater, so bind always receives the row
        // root rather than the parent.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root's descendants by id, so a view with a matching id anywhere in
     * the tree counts. The error message gives the resource name of the missing id.
     */
    public static ItemAppBinding bind(View rootView) {
        int id;

        id = R.id.ivIcon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvBadge;
        TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
        if (tvBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvDetails;
        TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
        if (tvDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvLabel;
        TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvPackage;
        TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
        if (tvPackage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // The cast requires the row root to be a LinearLayout and throws otherwise, even when
        // every child was found.
        return new ItemAppBinding((LinearLayout) rootView, ivIcon,
                tvBadge, tvDetails, tvLabel, tvPackage);
    }
}
