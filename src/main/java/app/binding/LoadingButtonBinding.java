/*
 * Binds the loading_button layout into a parent supplied by the caller. It exposes a button, two
 * constraint layouts, a frame, two images, a progress bar and five text views. Unlike the other
 * inflate methods, inflate here attaches the layout to parent at once and then binds parent
 * itself. The root held here is therefore the caller's container, and getRoot returns it as a
 * plain View. bind can also be called directly on any view whose descendants carry these twelve
 * ids.
 */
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
import no.syrorix.visitoslo.oslopass.android.R;

public final class LoadingButtonBinding {
  /**
   * Typed as View because bind does not cast it; after inflate it is the parent that was passed
   * in.
   */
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
   * There is no attachToParent flag and no overload without a parent, since the views always land
   * inside parent.
   */
  public static LoadingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked before inflating, so no view is created when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView call follows. The
    // return value is ignored because, when attaching, it is parent itself.
    inflater.inflate(R.layout.loading_button, parent);
    // Binding parent means each lookup searches all of parent's descendants, not only the views
    // just added.
    return bind(parent);
  }

  public static LoadingButtonBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.button2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button == null) {
        break missing_id;
      }
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, R.id.cardLayout);
      if (cardLayout == null) {
        break missing_id;
      }
      id = R.id.detailsLayout2;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout2);
      if (detailsLayout == null) {
        break missing_id;
      }
      id = R.id.frame2;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame2);
      if (frame == null) {
        break missing_id;
      }
      id = R.id.iconImage4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage4);
      if (iconImage == null) {
        break missing_id;
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
      if (logoImage == null) {
        break missing_id;
      }
      id = R.id.progressBar2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar2);
      if (progressBar == null) {
        break missing_id;
      }
      id = R.id.titleText9;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText9);
      if (titleText == null) {
        break missing_id;
      }
      id = R.id.subtitleText6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText6);
      if (subtitleText == null) {
        break missing_id;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.labelText);
      if (labelText == null) {
        break missing_id;
      }
      id = R.id.statusText2;
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText2);
      if (statusText == null) {
        break missing_id;
      }
      id = R.id.validityText;
      TextView validityText = ViewBindings.findChildViewById(rootView, R.id.validityText);
      if (validityText == null) {
        break missing_id;
      }
      // rootView goes in uncast, so any view type works as the root.
      return new LoadingButtonBinding(rootView, button, cardLayout, detailsLayout, frame, iconImage,
          logoImage, progressBar, titleText, subtitleText, labelText, statusText, validityText);
    }
    // Names the first missing id in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public View getRoot() {
    return rootView;
  }
}
