/*
 * Holds the views of the active pass card layout. inflate builds the layout and passes it to bind,
 * which looks up the pass view and the triangles view and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;
import no.syrorix.visitoslo.oslopass.android.feature.main.pass.BasePassView;
import no.syrorix.visitoslo.oslopass.android.view.TrianglesView;

/** The card of an active pass in the passes pager: the pass and the two tabs that open its parts. */
public final class ActivePassItemBinding {
  private final ConstraintLayout rootView;

  public final BasePassView passView;

  public final TrianglesView triangles;

  private ActivePassItemBinding(ConstraintLayout rootView, BasePassView passView, TrianglesView triangles) {
    this.rootView = rootView;
    this.passView = passView;
    this.triangles = triangles;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivePassItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so the parent's layout params
    // apply. It is added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.active_pass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivePassItemBinding bind(View rootView) {
    // id is updated before each lookup, so the exception names the first view that was missing.
    int id = R.id.activePassView;
    BasePassView passView = ViewBindings.findChildViewById(rootView, id);
    if (passView != null) {
      id = R.id.triangles;
      TrianglesView triangles = ViewBindings.findChildViewById(rootView, id);
      if (triangles != null) {
        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivePassItemBinding((ConstraintLayout) rootView, passView, triangles);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
