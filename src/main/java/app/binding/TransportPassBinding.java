/*
 * Wraps the transport pass layout in fields for a toolbar, a TransportPassView, three text views
 * and a divider under a ConstraintLayout root. Both inflate overloads build the tree from the
 * layout resource and end in bind. bind looks up the six children by id in a fixed order, and
 * either returns the filled binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.syrorix.visitoslo.oslopass.android.R;
import no.syrorix.visitoslo.oslopass.android.feature.pass.TransportPassView;
import androidx.viewbinding.ViewBindings;

public final class TransportPassBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A view of the app's own TransportPassView type. bind casts the child found under the id
   * passView to this type.
   */
  @NonNull
  public final TransportPassView passView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View divider;

  private TransportPassBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TransportPassView passView, @NonNull TextView titleView,
      @NonNull TextView dateView, @NonNull TextView priceView, @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passView = passView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.priceView = priceView;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and the inflater never attaches. addView attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.transport_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportPassBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A child with this id that is not a TransportPassView makes this cast throw
      // ClassCastException.
      id = R.id.passView;
      TransportPassView passView = (TransportPassView) ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      // The title and price are read from passTitleView and passPriceView, while dateView uses its
      // own plain name.
      id = R.id.passTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.passPriceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as an untyped View with no cast, so any view with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root of another type throws here.
      return new TransportPassBinding((ConstraintLayout) rootView, toolbar, passView, titleView,
          dateView, priceView, divider);
    }
    // Reached only through a break. For example, if the toolbar and passView are found but
    // passTitleView is not, id holds that id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
