/*
 * Holds direct references to the views of one inflated layout: a ConstraintLayout root with a
 * button and two text views. inflate builds the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. The holder keeps no other state, so its fields point into that one view tree
 * only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ButtonTextBinding2 {
  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  private ButtonTextBinding2(ConstraintLayout rootView,
      MaterialButton actionButton, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent still supplies the layout params, then adds the
   * root only on request. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  public static ButtonTextBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonTextBinding2 bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.actionButton2;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText4;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's top element
      // to be a ConstraintLayout; any other type throws ClassCastException.
      return new ButtonTextBinding2((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
