/*
 * Binds the toolbar_layout views under a ConstraintLayout root: an inner ConstraintLayout, an
 * icon, a Toolbar, four text views and a plain view. inflate creates a new root, adds it to parent
 * only on request and hands it to bind; the one-argument form passes no parent. bind tries eight
 * IDs in a fixed order and throws, naming the first missing one. It casts the root only after all
 * of them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ToolbarLayoutBinding {
  public final ImageView iconImage;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView footerText;
  public final View dividerView;

  private ToolbarLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView iconImage,
      Toolbar toolbar, TextView titleText, TextView subtitleText,
      TextView detailText, TextView footerText, View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.dividerView = dividerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  private final ConstraintLayout rootView;

  /**
   * Unlike in ToolbarButtonBinding, contentLayout here is a child found by ID contentLayout4, not
   * the root itself.
   */
  public final ConstraintLayout contentLayout;

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ToolbarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false defers attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarLayoutBinding bind(View rootView) {
    // i is updated before every lookup, so the throw names the first missing ID. For example, if
    // the toolbar is absent, the message names R.id.toolbar and the text views are never searched.
    int i = R.id.contentLayout4;
    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
    if (contentLayout != null) {
      i = R.id.iconImage5;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (iconImage != null) {
        i = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
        if (toolbar != null) {
          i = R.id.titleText16;
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            // Several fields read IDs with other names: iconImage uses iconImage5, titleText uses
            // titleText16, subtitleText uses subtitleText2, detailText uses priceText2, footerText
            // uses statusText and dividerView uses actionView.
            i = R.id.subtitleText2;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
              i = R.id.priceText2;
              TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, i);
              if (detailText != null) {
                i = R.id.statusText;
                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (footerText != null) {
                  i = R.id.actionView;
                  View dividerView = ViewBindings.findChildViewById(rootView, i);
                  if (dividerView != null) {
                    // Reached only after all eight lookups succeed; the root cast then throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new ToolbarLayoutBinding((ConstraintLayout) rootView, contentLayout, iconImage, toolbar, titleText, subtitleText, detailText, footerText, dividerView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // NullPointerException carrying the resource name of the ID that returned no view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
