/*
 * Wraps the guidelines layout in typed fields. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and builds
 * the immutable binding, or throws naming the first id it could not find. The binding holds four
 * Guideline views, two ImageView views, and contentLayout, which is the root itself rather than a
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import no.syrorix.visitoslo.oslopass.android.R;
import androidx.viewbinding.ViewBindings;

public final class GuidelinesBinding {
  /**
   * The root of the bound tree. It is the same object that is stored in contentLayout and returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Filled from the child whose id is imageView, not from an id named after this field.
   */
  @NonNull
  public final ImageView imageStart;

  /**
   * Filled from the child whose id is logo.
   */
  @NonNull
  public final ImageView imageEnd;

  /**
   * Not a looked-up child: bind casts the root view and stores it here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private GuidelinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineBottom,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. Attaching happens through addView below, so the root view is returned in both
    // cases. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.guidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelinesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id named in the exception.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView imageEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Both casts need the root to be a ConstraintLayout, or a ClassCastException is thrown here,
      // and only after all six lookups have passed.
      return new GuidelinesBinding((ConstraintLayout) rootView, guidelineTop, guidelineStart,
          guidelineEnd, guidelineBottom, imageStart, imageEnd, contentLayout);
    }
    // Reached only through a break. For example, if guidelineTop and guidelineStart are found but
    // guidelineEnd is not, id still holds R.id.guidelineEnd, and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
