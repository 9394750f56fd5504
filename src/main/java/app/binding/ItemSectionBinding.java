/*
 * Holds the views of a section layout in the attractions list: a title and a RecyclerView for its
 * cards. inflate creates the layout, and bind finds both views and throws when one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

/** One category section of the attractions list: its title over a row of attraction cards. */
public final class ItemSectionBinding {
  private final LinearLayout rootView;

  public final TextView tvSectionTitle;

  public final RecyclerView rvAttractions;

  private ItemSectionBinding(LinearLayout rootView, TextView tvSectionTitle, RecyclerView rvAttractions) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
    this.rvAttractions = rvAttractions;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but left unattached until
    // addView, which runs only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSectionBinding bind(View rootView) {
    // The title is looked up first; if it is missing, the RecyclerView is never searched.
    int id = R.id.tvSectionTitle;
    TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvSectionTitle != null) {
      id = R.id.rvAttractions;
      RecyclerView rvAttractions = ViewBindings.findChildViewById(rootView, id);
      if (rvAttractions != null) {
        // A root that is not a LinearLayout fails this cast.
        return new ItemSectionBinding((LinearLayout) rootView, tvSectionTitle, rvAttractions);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
