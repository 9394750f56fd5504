/*
 * Wraps the login layout in typed fields for its button, text inputs, their layouts, error and
 * hint texts, logo, progress bar and toolbar. Inflating and binding an existing tree both end in
 * bind. bind resolves thirteen children by id, one after another, and stops at the first that is
 * absent, throwing with that id's resource name. Every field of the result is therefore non-null,
 * and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import no.syrorix.visitoslo.oslopass.android.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  /**
   * The inflated root, returned by getRoot. Callers place it in a window or container to show the
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull TextView label, @NonNull ImageView logo, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText emailField,
      @NonNull TextInputEditText passwordField, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView emailError,
      @NonNull TextView passwordError, @NonNull TextView hintView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.label = label;
    this.logo = logo;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailError = emailError;
    this.passwordError = passwordError;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The inflater never
    // attaches. When attachToParent is true the view is added explicitly, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that the exception after the block can name it.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Lookups run in the same order as the constructor parameters. A missing view stops the
      // chain, so any views after it are not checked at all.
      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The field is named progressBar, but the layout id it is read from is loginProgressBar.
      id = R.id.loginProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field is named toolbar, but it is read from the id loginToolbar.
      id = R.id.loginToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emailField;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed. A root of any
      // other type throws ClassCastException here instead of the missing-view error.
      return new LoginBinding((ConstraintLayout) rootView, submitButton, label, logo, progressBar,
          toolbar, emailField, passwordField, emailLayout, passwordLayout, emailError, passwordError,
          hintView, footerView);
    }
    // Reached only by a break. For example, if every view through passwordLayout is found but
    // emailError is absent, id is R.id.emailError, and the thrown message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
