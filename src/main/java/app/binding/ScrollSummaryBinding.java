/*
 * Holds references to a ScrollView-rooted summary layout: a button, a content ConstraintLayout, an
 * icon and two text views. inflate builds it from a literal layout id, and bind resolves the five
 * children from literal ids in field order. Binding throws on the first id absent from the
 * inflated tree. Because the ids are literals, whichever view carries each integer in that tree is
 * the one bound.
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

public final class ScrollSummaryBinding {
  private final ScrollView rootView;

  public final MaterialButton actionButton;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView detailText;

  private ScrollSummaryBinding(ScrollView rootView,
      MaterialButton actionButton, ConstraintLayout contentLayout,
      ImageView iconImage, TextView titleText, TextView detailText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. In that case parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(2131492936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button, content layout, icon, title, detail. When several are missing, the
   * earliest in that sequence is the one reported.
   */
  public static ScrollSummaryBinding bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = 2131296397;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296429;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296592;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296988;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296989;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the inflated root to be a
      // ScrollView.
      return new ScrollSummaryBinding((ScrollView) rootView, actionButton, contentLayout,
          iconImage, titleText, detailText);
    }
    // id holds the failing lookup's value here. getResourceName maps it to a name, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
