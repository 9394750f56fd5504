/*
 * Binds the pass_detail_extended layout: a NestedScrollView root with nine required children,
 * namely the pass view, a button, a logo, three text views and three dividers. inflate creates the
 * tree and calls bind, which resolves each child by id in field order. The result is either an
 * instance with every field set or an exception naming the first id that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import no.syrorix.visitoslo.oslopass.android.feature.main.pass.BasePassView;
import no.syrorix.visitoslo.oslopass.android.view.CategoryLogoView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class PassDetailExtendedBinding {
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * Filled from the id subtitleText7, while subtitleText itself comes from subtitleText10.
   */
  @NonNull
  public final TextView footerText;

  /**
   * The three dividers come from divider2, dividerTop and dividerBottom in that order, so
   * dividerMiddle is the view with id dividerTop.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * Only bind constructs instances, after all nine lookups succeeded.
   */
  private PassDetailExtendedBinding(@NonNull NestedScrollView rootView,
      @NonNull BasePassView passView, @NonNull MaterialButton button,
      @NonNull CategoryLogoView logoView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.passView = passView;
    this.button = button;
    this.logoView = logoView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassDetailExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while the inflater leaves the view unattached. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.pass_detail_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassDetailExtendedBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search, so a break carries the failing id to the
    // error path below the block.
    missingId: {
      id = R.id.passView4;
      BasePassView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.button6;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.logoView4;
      CategoryLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // titleText10 is also the title id in the pass card layout; lookups are limited to this
      // root, so the two do not clash.
      id = R.id.titleText10;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText10;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleText7;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Assigning divider2 to dividerTop and dividerTop to dividerMiddle is intentional mapping
      // here, so renaming the ids in the layout must change these lines too.
      id = R.id.divider2;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // All nine views were found; the cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new PassDetailExtendedBinding((NestedScrollView) rootView, passView, button, logoView,
          titleText, subtitleText, footerText, dividerTop, dividerMiddle, dividerBottom);
    }
    // The message gets the resource name of the failing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
