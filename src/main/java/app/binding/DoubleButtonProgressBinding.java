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

public final class DoubleButtonProgressBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final MaterialButton secondButton;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Constructor order (secondButton before image) differs from field order. bind must follow the
   * constructor, not the field list.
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

  /**
   * Attaches by hand only when asked. A null parent with attachToParent true throws at addView.
   */
  public static DoubleButtonProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The two MaterialButtons and the two TextViews each share a type. Swapping their ids or
   * arguments compiles and mislabels them. The ScrollView cast runs only after all six lookups
   * succeed.
   */
  public static DoubleButtonProgressBinding bind(View rootView) {
    int id;
    missing_id: {
      id = 2131296381;
      MaterialButton button = ViewBindings.findChildViewById(rootView, 2131296381);
      if (button == null) {
        break missing_id;
      }
      id = 2131296382;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, 2131296382);
      if (secondButton == null) {
        break missing_id;
      }
      id = 2131296590;
      ImageView image = ViewBindings.findChildViewById(rootView, 2131296590);
      if (image == null) {
        break missing_id;
      }
      id = 2131296781;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131296781);
      if (progressBar == null) {
        break missing_id;
      }
      id = 2131296974;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131296974);
      if (subtitleText == null) {
        break missing_id;
      }
      id = 2131296975;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131296975);
      if (titleText == null) {
        break missing_id;
      }
      return new DoubleButtonProgressBinding((ScrollView) rootView, button, secondButton, image,
          progressBar, subtitleText, titleText);
    }
    // id holds the view that was being sought when the lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
