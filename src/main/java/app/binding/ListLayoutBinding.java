/*
 * Binds an icon, an inner ConstraintLayout, a RecyclerView and a text view from the list_layout
 * layout. inflate adds the layout's views to a required parent and binds that parent as the root.
 * bind checks iconImage3, contentLayout2, listView2 and emptyText in that order, stops at the
 * first one missing and throws with its name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ListLayoutBinding {
  public final ImageView iconImage;
  /**
   * A view found under the root by ID, not the root itself.
   */
  public final ConstraintLayout contentLayout;
  public final RecyclerView listView;
  public final TextView emptyText;

  private ListLayoutBinding(View rootView, ImageView iconImage,
      ConstraintLayout contentLayout, RecyclerView listView,
      TextView emptyText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  private final View rootView;

  public static ListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so the binding's root is parent rather than a newly
    // created view.
    inflater.inflate(R.layout.list_layout, parent);
    return bind(parent);
  }

  public static ListLayoutBinding bind(View rootView) {
    int i = R.id.iconImage3;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (iconImage != null) {
      i = R.id.contentLayout2;
      // A view with ID contentLayout2 that is not a ConstraintLayout makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
      if (contentLayout != null) {
        i = R.id.listView2;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (listView != null) {
          i = R.id.emptyText;
          TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (emptyText != null) {
            return new ListLayoutBinding(rootView, iconImage, contentLayout, listView, emptyText);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
