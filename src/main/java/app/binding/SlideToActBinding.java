/*
 * Binds the slide_to_act layout, a ConstraintLayout root holding a button, an image, a progress
 * bar, a SlideToActView and five text views. inflate builds the tree and passes it to bind. bind
 * checks nine ids in a fixed order and throws, naming the first missing one. The binding only
 * hands out references; wiring the slider or the button to any action is left to whoever holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import no.syrorix.visitoslo.oslopass.android.view.SlideToActView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class SlideToActBinding {
  private final ConstraintLayout rootView;

  public final Button button;

  public final TextView detailText;

  public final TextView footerText;

  public final TextView hintText;

  public final ImageView image;

  public final ProgressBar progressBar;

  /**
   * A custom view type that bind looks up by id like the others. The view with id slider must be a
   * SlideToActView, or the typed assignment fails with ClassCastException.
   */
  public final SlideToActView slider;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Field declarations and constructor parameters follow different orders; bind matches this
   * constructor order.
   */
  private SlideToActBinding(ConstraintLayout rootView, Button button, ImageView image,
      ProgressBar progressBar, SlideToActView slider, TextView detailText, TextView footerText,
      TextView hintText, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.progressBar = progressBar;
    this.slider = slider;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static SlideToActBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SlideToActBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, supplies layout parameters. Attachment follows only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_to_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SlideToActBinding bind(View rootView) {
    int id;
    missing_id: {
      // Most ids here carry numeric suffixes, such as button7, image2 and progressBar5, that do
      // not match the field names. The id is what must exist in the layout.
      id = R.id.button7;
      Button button = ViewBindings.findChildViewById(rootView, R.id.button7);
      if (button == null) {
        break missing_id;
      }
      id = R.id.image2;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image2);
      if (image == null) {
        break missing_id;
      }
      id = R.id.progressBar5;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar5);
      if (progressBar == null) {
        break missing_id;
      }
      id = R.id.slider;
      SlideToActView slider = ViewBindings.findChildViewById(rootView, R.id.slider);
      if (slider == null) {
        break missing_id;
      }
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
      if (detailText == null) {
        break missing_id;
      }
      id = R.id.footerText3;
      TextView footerText = ViewBindings.findChildViewById(rootView, R.id.footerText3);
      if (footerText == null) {
        break missing_id;
      }
      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
      if (hintText == null) {
        break missing_id;
      }
      id = R.id.subtitleText12;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText12);
      if (subtitleText == null) {
        break missing_id;
      }
      id = R.id.titleText14;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText14);
      if (titleText == null) {
        break missing_id;
      }
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new SlideToActBinding((ConstraintLayout) rootView, button, image, progressBar, slider,
          detailText, footerText, hintText, subtitleText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
