/*
 * Binds the linear_toolbar layout, a LinearLayout root holding a FrameLayout and a Toolbar.
 * inflate builds the tree and hands it to bind. bind checks frame before toolbar and throws,
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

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

  public static LinearToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Using parent with false keeps parent's layout parameters while leaving attachment to the
    // check below; inflate(inflater) passes null here.
    View root = inflater.inflate(R.layout.linear_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearToolbarBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
      if (frame == null) {
        break missing_id;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missing_id;
      }
      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new LinearToolbarBinding((LinearLayout) rootView, frame, toolbar);
    }
    // If frame is absent, toolbar is never looked up, so the message names only frame.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
