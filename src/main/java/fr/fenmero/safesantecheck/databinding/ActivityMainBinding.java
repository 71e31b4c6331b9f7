/*
 * Holds typed references to the main screen's views so callers don't repeat id lookups. inflate
 * builds the view tree from the main layout, attaches it to the parent when asked, and passes the
 * root to bind. bind searches the root's descendants for five required views by id and throws a
 * NullPointerException naming the first one it cannot find. The root must be a LinearLayout,
 * because bind casts it to one when building the instance.
 */
package fr.fenmero.safesantecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.fenmero.safesantecheck.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnSendReport;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final TextView tvSummary;

    private ActivityMainBinding(LinearLayout rootView, MaterialButton btnSendReport,
            ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar,
            TextView tvSummary) {
        this.rootView = rootView;
        this.btnSendReport = btnSendReport;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSummary = tvSummary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, no parent layout params are applied to the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching and added by hand afterwards, because
        // inflating with attach set to true would return the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag needs a non-null parent, or addView fails on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // One id variable is reused for every lookup, so the error message names the resource that
        // was being looked for when the lookup failed.
        int id;

        // Lookups run in a fixed order, and the first missing view ends binding, so later ids are
        // not checked.
        id = R.id.btnSendReport;
        MaterialButton btnSendReport = ViewBindings.findChildViewById(rootView, id);
        if (btnSendReport == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvSummary;
        TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
        if (tvSummary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // If the root is not a LinearLayout, this cast throws ClassCastException after all five
        // lookups have passed.
        return new ActivityMainBinding((LinearLayout) rootView, btnSendReport,
                progressBar, recyclerView, toolbar, tvSummary);
    }
}
