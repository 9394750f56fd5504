/*
 * Binds the progress_toolbar layout, a ScrollView root with a progress bar, a toolbar, and title
 * and subtitle text views. inflate creates the tree and optionally attaches it. bind then resolves
 * the four children and builds the instance only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ProgressToolbarBinding {
  private final ScrollView rootView;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final TextView titleText;

  private ProgressToolbarBinding(ScrollView rootView, ProgressBar progressBar, Toolbar toolbar,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Leaves the root detached with no parent, so the caller must add it to a container.
   */
  public static ProgressToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but false applies parent's layout parameters to the root, while
    // attaching only when attachToParent is true. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.progress_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressToolbarBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missing_id;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missing_id;
      }
      // The subtitle and title are looked up by subtitleText4 and titleText7, names that differ
      // from the fields.
      id = R.id.subtitleText4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText4);
      if (subtitleText == null) {
        break missing_id;
      }
      id = R.id.titleText7;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText7);
      if (titleText == null) {
        break missing_id;
      }
      return new ProgressToolbarBinding((ScrollView) rootView, progressBar, toolbar, subtitleText,
          titleText);
    }
    // Reached only via break, with id holding the id of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
