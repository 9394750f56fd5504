/*
 * Wraps the settings form layout, whose root is a NestedScrollView, in twenty typed fields:
 * buttons, a check box, text fields with their input layouts, texts, an image, a list, a progress
 * bar and the scroll view itself. inflate, which always takes a parent, builds the tree and passes
 * the root to bind. bind resolves the children in a fixed order, casts the root partway through,
 * and throws naming the first required id it cannot find. Every field of a returned binding is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import no.syrorix.visitoslo.oslopass.android.R;
import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding {
  /**
   * Unlike most bindings here, the root type is NestedScrollView. getRoot returns this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final EditText notesField;

  @NonNull
  public final LinearLayout extrasLayout;

  @NonNull
  public final ImageView photoView;

  /**
   * The root itself, cast in bind, not a looked-up child. It is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText phoneField;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;

  private SettingsFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull CheckBox termsCheckBox,
      @NonNull EditText notesField, @NonNull LinearLayout extrasLayout,
      @NonNull ImageView photoView, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText nameField, @NonNull TextInputEditText emailField,
      @NonNull TextInputEditText phoneField, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout phoneLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView hintView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.termsCheckBox = termsCheckBox;
    this.notesField = notesField;
    this.extrasLayout = extrasLayout;
    this.photoView = photoView;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.nameField = nameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and never lets the inflater attach. addView
    // does the attaching when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. A break leaves it at the first id that was not
    // found.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Lookups follow the order of the constructor parameters. A missing view ends the chain, so
      // none of the views after it are checked.
      id = R.id.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.notesField;
      EditText notesField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.extrasLayout;
      LinearLayout extrasLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extrasLayout == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast here, between the photoView lookup and the progress bar lookup. A root
      // that is not a NestedScrollView throws ClassCastException at this point, before the
      // remaining thirteen lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // From here on several ids carry a form prefix while the fields do not. For example,
      // progressBar is read from formProgressBar and recyclerView from formRecyclerView.
      id = R.id.formProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.formRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nameField;
      TextInputEditText nameField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      // emailField comes from the id formEmailField. Its layout, below, comes from
      // formEmailLayout.
      id = R.id.formEmailField;
      TextInputEditText emailField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      TextInputEditText phoneField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.formEmailLayout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The four texts are read from the ids formTitleView, formSubtitleView, formHintView and
      // formFooterView, in that order.
      id = R.id.formTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.formSubtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.formHintView;
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.formFooterView;
      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast again for rootView. By this point the earlier cast has already proven its
      // type, so this one cannot fail.
      return new SettingsFormBinding((NestedScrollView) rootView, primaryButton, secondaryButton,
          tertiaryButton, termsCheckBox, notesField, extrasLayout, photoView, scrollView,
          progressBar, recyclerView, nameField, emailField, phoneField, nameLayout, emailLayout,
          phoneLayout, titleView, subtitleView, hintView, footerView);
    }
    // Reached only through a break. For example, if the views through phoneField are found but
    // nameLayout is not, id holds R.id.nameLayout, and its full resource name is given in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
