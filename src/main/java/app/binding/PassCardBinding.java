/*
 * Wraps the pass_card layout, whose ConstraintLayout root holds seven required children: a pass
 * view, a button, a category logo, two text views and two dividers. inflate builds the tree and
 * then calls bind, and bind finds each child by id. bind returns an instance only when all seven
 * are present; otherwise it throws, naming the first missing id in lookup order.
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
 * Fields are final and public, so a holder reads views directly but cannot swap them after
 * binding.
 */
public final class PassCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasePassView passView;

  /**
   * Bound from the id button3.
   */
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
   * Called only from bind with references that were already null-checked.
   */
  private PassCardBinding(@NonNull ConstraintLayout rootView, @NonNull BasePassView passView,
      @NonNull MaterialButton button, @NonNull CategoryLogoView logoView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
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
  public static PassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and the view is not attached yet. Attaching happens next
    // and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all seven checks one exit; after a break, id names the view that was
    // not found.
    missingId: {
      id = R.id.passView;
      BasePassView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.logoView;
      CategoryLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // Title and subtitle come from titleText10 and subtitleText7.
      id = R.id.titleText10;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Lookups are confined to this root's subtree, so another layout using the same id names
      // elsewhere does not interfere.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though
      // every child was found.
      return new PassCardBinding((ConstraintLayout) rootView, passView, button, logoView, titleText,
          subtitleText, dividerTop, dividerBottom);
    }
    // The message ends with the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
