/*
 * Wraps the pass_card_compact layout with a ConstraintLayout root and the same seven kinds of
 * children as the full pass card, but bound from different ids. inflate creates the tree and
 * delegates to bind. bind resolves the children in field order and returns a complete instance, or
 * throws on the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import no.syrorix.visitoslo.oslopass.android.feature.main.pass.BasePassView;
import no.syrorix.visitoslo.oslopass.android.view.CategoryLogoView;
import no.syrorix.visitoslo.oslopass.android.R;

/**
 * Public final fields give direct access to each view, and getRoot returns the layout root.
 */
public final class PassCardCompactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasePassView passView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CategoryLogoView logoView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Private, so only bind can create instances, and it does so only after every view was found.
   */
  private PassCardCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasePassView passView, @NonNull MaterialButton button,
      @NonNull CategoryLogoView logoView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.passView = passView;
    this.button = button;
    this.logoView = logoView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassCardCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps LayoutParams from parent while leaving
    // attachment to the next step. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pass_card_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCardCompactBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a failure leaves id pointing at that view for
    // the error message.
    missingId: {
      // The ids carry numeric suffixes: passView2, button4, logoView2, titleText11 and
      // subtitleText8. dividerTop and dividerBottom reuse the same names as in the full pass card.
      id = R.id.passView2;
      BasePassView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.logoView2;
      CategoryLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.titleText11;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText8;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      // findChildViewById searches only below this root, so ids that also appear in other layouts
      // resolve to this tree's views.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PassCardCompactBinding((ConstraintLayout) rootView, passView, button, logoView,
          titleText, subtitleText, dividerTop, dividerBottom);
    }
    // The resource name, for example one ending in id/button4, makes the thrown message point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
