/*
 * Wraps the purchase layout in typed fields: a header wrapped in its own nested binding, two
 * progress bars, a toolbar, four text views and a SwipelessViewPager. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up the children in a fixed order,
 * builds the nested header binding as soon as that child is found, and throws naming the first
 * required id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.syrorix.visitoslo.oslopass.android.R;
import no.syrorix.visitoslo.oslopass.android.feature.purchase.SwipelessViewPager;
import androidx.viewbinding.ViewBindings;

public final class PurchaseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: this is a binding built over the child with id header.
   */
  @NonNull
  public final ImageTextItemBinding header;

  /**
   * One of two ProgressBar fields. It is read from the id loadingBar, separately from progressBar.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final SwipelessViewPager pager;

  private PurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageTextItemBinding header,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView priceView, @NonNull TextView statusView,
      @NonNull SwipelessViewPager pager) {
    this.rootView = rootView;
    this.header = header;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.statusView = statusView;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. The parent is used for layout params, and addView
    // attaches only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because it is handed straight to the nested binding, not cast
      // here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created right after the header is found, before loadingBar or any
      // later view is looked up.
      ImageTextItemBinding binding_header = ImageTextItemBinding.bind(header);

      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.pager;
      SwipelessViewPager pager = (SwipelessViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all nine lookups have passed. A root of
      // another type fails here with ClassCastException.
      return new PurchaseBinding((ConstraintLayout) rootView, binding_header, loadingBar,
          progressBar, toolbar, titleView, subtitleView, priceView, statusView, pager);
    }
    // Reached only after a break. For example, with the header, both bars and the toolbar present
    // but titleView absent, id is R.id.titleView, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
