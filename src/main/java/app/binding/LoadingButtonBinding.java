package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Root is typed View, not a layout class, because bind receives whichever parent the views were
 * added into.
 */
public final class LoadingButtonBinding {
  private final View rootView;

  public final MaterialButton button;

  public final ConstraintLayout cardLayout;

  public final ConstraintLayout detailsLayout;

  public final FrameLayout frame;

  public final ImageView iconImage;

  public final ImageView logoImage;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView statusText;

  public final TextView validityText;

  private LoadingButtonBinding(View rootView, MaterialButton button, ConstraintLayout cardLayout,
      ConstraintLayout detailsLayout, FrameLayout frame, ImageView iconImage, ImageView logoImage,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView labelText,
      TextView statusText, TextView validityText) {
    this.rootView = rootView;
    this.button = button;
    this.cardLayout = cardLayout;
    this.detailsLayout = detailsLayout;
    this.frame = frame;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.validityText = validityText;
  }

  /**
   * Inflating with a parent and no flag attaches the views straight into parent, and parent itself
   * becomes the root that bind searches. A null parent is rejected first because there would be
   * nothing to attach to or search.
   */
  public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493068, parent);
    return bind(parent);
  }

  /**
   * Called directly, rootView must already contain all twelve children. There is no root cast, so
   * any view type works as the container.
   */
  public static LoadingButtonBinding bind(View rootView) {
    int id;
    missing_id: {
      id = 2131296396;
      MaterialButton button = ViewBindings.findChildViewById(rootView, 2131296396);
      if (button == null) {
        break missing_id;
      }
      id = 2131296426;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, 2131296426);
      if (cardLayout == null) {
        break missing_id;
      }
      id = 2131296428;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, 2131296428);
      if (detailsLayout == null) {
        break missing_id;
      }
      id = 2131296538;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131296538);
      if (frame == null) {
        break missing_id;
      }
      id = 2131296587;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131296587);
      if (iconImage == null) {
        break missing_id;
      }
      id = 2131296597;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, 2131296597);
      if (logoImage == null) {
        break missing_id;
      }
      id = 2131296780;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131296780);
      if (progressBar == null) {
        break missing_id;
      }
      id = 2131296982;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131296982);
      if (titleText == null) {
        break missing_id;
      }
      id = 2131296983;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131296983);
      if (subtitleText == null) {
        break missing_id;
      }
      id = 2131297016;
      TextView labelText = ViewBindings.findChildViewById(rootView, 2131297016);
      if (labelText == null) {
        break missing_id;
      }
      id = 2131297021;
      TextView statusText = ViewBindings.findChildViewById(rootView, 2131297021);
      if (statusText == null) {
        break missing_id;
      }
      id = 2131297022;
      TextView validityText = ViewBindings.findChildViewById(rootView, 2131297022);
      if (validityText == null) {
        break missing_id;
      }
      // Arguments are positional, with two ConstraintLayouts, two ImageViews and five TextViews. A
      // swap among same-typed ones compiles silently.
      return new LoadingButtonBinding(rootView, button, cardLayout, detailsLayout, frame, iconImage,
          logoImage, progressBar, titleText, subtitleText, labelText, statusText, validityText);
    }
    // Reached only through a break; id still holds the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public View getRoot() {
    return rootView;
  }
}
