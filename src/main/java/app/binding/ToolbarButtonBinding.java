/*
 * Binds a button, an image, a Toolbar, a title text view and a plain view from the toolbar_button
 * layout, whose root must be a ConstraintLayout. The one-argument inflate delegates with no
 * parent. The three-argument form inflates a new root, adds it to parent on request and passes it
 * to bind. bind looks up the IDs in order, throws naming the first absent one, and exposes the
 * root both through getRoot and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ToolbarButtonBinding {
  public final MaterialButton actionButton;
  public final ImageView iconImage;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final View dividerView;

  private ToolbarButtonBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ImageView iconImage,
      ConstraintLayout contentLayout, Toolbar toolbar,
      TextView titleText, View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root instead of looking it up by
   * ID.
   */
  public final ConstraintLayout contentLayout;

  /**
   * With a null parent the inflated root gets no layout params from a parent and is not attached
   * anywhere; the caller adds getRoot() to a hierarchy itself.
   */
  public static ToolbarButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the addView below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarButtonBinding bind(View rootView) {
    int i = R.id.actionButton3;
    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (actionButton != null) {
      // iconImage is read from the view whose ID is image.
      i = R.id.image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (iconImage != null) {
        // This cast runs after the button and image are found but before the toolbar lookup, so a
        // root that is not a ConstraintLayout throws ClassCastException here even if later views
        // are missing.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        i = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
          // The titleText field uses ID titleText15, and dividerView below uses dividerView2.
          i = R.id.titleText15;
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            i = R.id.dividerView2;
            View dividerView = ViewBindings.findChildViewById(rootView, i);
            if (dividerView != null) {
              return new ToolbarButtonBinding((ConstraintLayout) rootView, actionButton, iconImage, contentLayout, toolbar, titleText, dividerView);
            }
          }
        }
      }
    }
    // i holds whichever ID failed last, and getResourceName turns it into a readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
