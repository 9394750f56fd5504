/*
 * Wraps a layout with no bound children and exposes only its ConstraintLayout root. inflate builds
 * it from a literal layout id and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyLayoutBinding {
  private final ConstraintLayout rootView;

  private EmptyLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492938, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutBinding bind(View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would yield
    // a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
