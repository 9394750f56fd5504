/*
 * Holds references to a ScrollView-rooted details layout: a button, a content ConstraintLayout, an
 * icon and three text views. The layout and view ids appear as integer literals, so each lookup
 * depends on those exact values in the resource table. inflate builds the tree, and bind resolves
 * the six children in field order, throwing on the first one absent with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding {
  private final ScrollView rootView;

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  private ScrollDetailsBinding(ScrollView rootView,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      ImageView iconImage, TextView titleText, TextView subtitleText,
      TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the literal layout id unattached so parent only supplies layout params. The root is
   * added only when attachToParent is true, which requires a non-null parent.
   */
  public static ScrollDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups in a fixed order. The first null breaks out of the labelled block, and the
   * remaining lookups are skipped.
   */
  public static ScrollDetailsBinding bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = 2131296399;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296447;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A view carrying this id that is not an ImageView throws ClassCastException instead of the
      // missing-id exception.
      id = 2131296592;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296986;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296987;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296988;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ScrollDetailsBinding((ScrollView) rootView, actionButton, contentLayout,
          iconImage, titleText, subtitleText, detailText);
    }
    // getResourceName converts the integer back to its resource name, so the message stays
    // readable although the code holds only numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
