/*
 * Binds an action button, an icon image, a RecyclerView and a title text view found under a
 * ConstraintLayout root from the button_image_list layout. inflate creates the layout, adds it to
 * parent only on request, and passes the new root to bind. bind looks up the four IDs in order and
 * throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ButtonImageListBinding {
  public final MaterialButton actionButton;
  public final ImageView iconImage;
  public final RecyclerView listView;
  public final TextView titleText;

  private ButtonImageListBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ImageView iconImage,
      RecyclerView listView, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.listView = listView;
    this.titleText = titleText;
  }

  /**
   * Returns the inflated top view, which the caller must add to a hierarchy itself when
   * attachToParent was false.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private final ConstraintLayout rootView;

  public static ButtonImageListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but leaves
    // attaching to the code below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.button_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonImageListBinding bind(View rootView) {
    int i = R.id.actionButton;
    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (actionButton != null) {
      i = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (iconImage != null) {
        i = R.id.listView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (listView != null) {
          // The titleText field is filled from the view whose ID is titleText2.
          i = R.id.titleText2;
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            // The root is cast to ConstraintLayout only after all four lookups succeed, so a root
            // of another class fails here with ClassCastException.
            return new ButtonImageListBinding((ConstraintLayout) rootView, actionButton, iconImage, listView, titleText);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
