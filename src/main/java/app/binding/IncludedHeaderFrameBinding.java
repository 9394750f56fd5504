/*
 * Binds the included_header_frame layout: a ConstraintLayout root holding a FrameLayout content
 * area and an included header. The header is found as a plain view and then bound by
 * NavigationMenuBinding. This binding therefore nests another binding rather than exposing the
 * header's children directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class IncludedHeaderFrameBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  /**
   * This is a nested binding, not a view; reach the header's views through it.
   */
  public final NavigationMenuBinding includedHeader;

  private IncludedHeaderFrameBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      NavigationMenuBinding includedHeader) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.includedHeader = includedHeader;
  }

  public static IncludedHeaderFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludedHeaderFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_header_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludedHeaderFrameBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
      if (contentFrame == null) {
        break missing_id;
      }
      id = R.id.includedHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, R.id.includedHeader);
      if (includedHeader == null) {
        break missing_id;
      }
      // Runs only after both ids here have resolved, so any failure inside
      // NavigationMenuBinding.bind surfaces from that call, not from the exception below.
      NavigationMenuBinding binding_includedHeader = NavigationMenuBinding.bind(includedHeader);
      return new IncludedHeaderFrameBinding((ConstraintLayout) rootView, contentFrame,
          binding_includedHeader);
    }
    // Names contentFrame or includedHeader, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
