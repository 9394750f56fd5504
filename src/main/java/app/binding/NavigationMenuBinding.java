/*
 * Binds four NavigationMenuItem views under a ConstraintLayout root. Only bind is offered, so the
 * caller must already have the layout in a view tree and pass its root. bind looks up the four IDs
 * in order, throws naming the first absent one, and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.syrorix.visitoslo.oslopass.android.view.NavigationMenuItem;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class NavigationMenuBinding {
  public final NavigationMenuItem firstItem;
  public final NavigationMenuItem secondItem;
  public final NavigationMenuItem thirdItem;
  public final NavigationMenuItem fourthItem;

  private NavigationMenuBinding(ConstraintLayout rootView,
      NavigationMenuItem firstItem, NavigationMenuItem secondItem,
      NavigationMenuItem thirdItem, NavigationMenuItem fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  /**
   * Set from rootView after the cast in bind.
   */
  private final ConstraintLayout rootView;

  public static NavigationMenuBinding bind(View rootView) {
    // i follows the current lookup, so a missing thirdItem reports R.id.thirdItem and fourthItem
    // is not searched.
    int i = R.id.firstItem;
    NavigationMenuItem firstItem = (NavigationMenuItem) ViewBindings.findChildViewById(rootView, i);
    if (firstItem != null) {
      i = R.id.secondItem;
      NavigationMenuItem secondItem = (NavigationMenuItem) ViewBindings.findChildViewById(rootView, i);
      if (secondItem != null) {
        i = R.id.thirdItem;
        NavigationMenuItem thirdItem = (NavigationMenuItem) ViewBindings.findChildViewById(rootView, i);
        if (thirdItem != null) {
          i = R.id.fourthItem;
          NavigationMenuItem fourthItem = (NavigationMenuItem) ViewBindings.findChildViewById(rootView, i);
          if (fourthItem != null) {
            // The root cast runs only after all four items are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new NavigationMenuBinding((ConstraintLayout) rootView, firstItem, secondItem, thirdItem, fourthItem);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
