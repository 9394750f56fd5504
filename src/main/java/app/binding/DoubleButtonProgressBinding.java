/*
 * Binds the double_button_progress layout, whose root must be a ScrollView, to six typed view
 * fields: two buttons, an image, a progress bar and two text views. inflate builds the tree and
 * passes it to bind, which resolves each child by id and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import no.syrorix.visitoslo.oslopass.android.R;

public final class DoubleButtonProgressBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final MaterialButton secondButton;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations. bind passes them in this
   * constructor order, so reordering either side means changing the call to match.
   */
  private DoubleButtonProgressBinding(ScrollView rootView, MaterialButton button,
      MaterialButton secondButton, ImageView image, ProgressBar progressBar, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.image = image;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static DoubleButtonProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DoubleButtonProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens afterwards, and only when
    // asked.
    View root = inflater.inflate(R.layout.double_button_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DoubleButtonProgressBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        break missing_id;
      }
      // The secondButton field is filled from the id secondButton2, so the field name and the id
      // name differ.
      id = R.id.secondButton2;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton2);
      if (secondButton == null) {
        break missing_id;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missing_id;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missing_id;
      }
      id = R.id.subtitleText4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
      if (subtitleText == null) {
        break missing_id;
      }
      id = R.id.titleText7;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText7);
      if (titleText == null) {
        break missing_id;
      }
      // The cast requires a ScrollView root and throws ClassCastException otherwise.
      return new DoubleButtonProgressBinding((ScrollView) rootView, button, secondButton, image,
          progressBar, subtitleText, titleText);
    }
    // id still holds the last id tried, which is the missing one, so the message names the first
    // view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
