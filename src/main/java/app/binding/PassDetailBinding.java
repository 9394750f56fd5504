/*
 * Binds the pass_detail layout, whose root is a NestedScrollView containing nine required
 * children. Among them are the pass view, a plain Button, an inner ConstraintLayout, a progress
 * bar and a slide-to-act control. inflate builds the tree and delegates to bind, and bind resolves
 * each child by id in a fixed order. bind returns only when all nine exist and otherwise throws
 * with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import no.syrorix.visitoslo.oslopass.android.feature.main.pass.BasePassView;
import no.syrorix.visitoslo.oslopass.android.view.CategoryLogoView;
import no.syrorix.visitoslo.oslopass.android.view.SlideToActView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class PassDetailBinding {
  /**
   * The root is a NestedScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BasePassView passView;

  /**
   * Typed as android.widget.Button, so the layout may hold any Button subclass under this id.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CategoryLogoView logoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SlideToActView slideButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Takes the root and all nine children already checked by bind; the constructor itself does no
   * validation.
   */
  private PassDetailBinding(@NonNull NestedScrollView rootView, @NonNull BasePassView passView,
      @NonNull Button button, @NonNull ConstraintLayout container,
      @NonNull CategoryLogoView logoView, @NonNull ProgressBar progressBar,
      @NonNull SlideToActView slideButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.passView = passView;
    this.button = button;
    this.container = container;
    this.logoView = logoView;
    this.progressBar = progressBar;
    this.slideButton = slideButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only for its LayoutParams, then attached on request.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pass_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of these steps decides which id is reported when several views are missing: the
    // earliest failing step wins.
    missingId: {
      // Ids here carry suffixes: passView3, button5, container2, logoView3, progressBar4,
      // titleText12, subtitleText9 and divider2.
      id = R.id.passView3;
      // findChildViewById only looks beneath the root, so none of these ids may sit on the
      // NestedScrollView itself.
      BasePassView passView = ViewBindings.findChildViewById(rootView, id);
      if (passView == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.logoView3;
      CategoryLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // slideButton is the only id here without a numeric suffix.
      id = R.id.slideButton;
      SlideToActView slideButton = ViewBindings.findChildViewById(rootView, id);
      if (slideButton == null) {
        break missingId;
      }

      id = R.id.titleText12;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText9;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // After nine successful lookups the root is cast; a root that is not a NestedScrollView
      // throws ClassCastException.
      return new PassDetailBinding((NestedScrollView) rootView, passView, button, container,
          logoView, progressBar, slideButton, titleText, subtitleText, divider);
    }
    // Converts the failing id to its resource name so the message names the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
