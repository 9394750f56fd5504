package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class LinearToolbarBinding {
  private final LinearLayout rootView;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  private LinearToolbarBinding(LinearLayout rootView, FrameLayout frame, Toolbar toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  public static LinearToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when asked. A null parent with attachToParent true throws at addView.
   */
  public static LinearToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both views are required, and the lookup stops at the first missing one, which the message
   * names. The LinearLayout cast runs only after both are found.
   */
  public static LinearToolbarBinding bind(View rootView) {
    int id;
    missing_id: {
      id = 2131296531;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, 2131296531);
      if (frame == null) {
        break missing_id;
      }
      id = 2131296927;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131296927);
      if (toolbar == null) {
        break missing_id;
      }
      return new LinearToolbarBinding((LinearLayout) rootView, frame, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
