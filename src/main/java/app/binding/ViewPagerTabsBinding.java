/*
 * Holds references to a layout with a tab bar, a ViewPager2, three buttons, an image, a content
 * ConstraintLayout, a progress bar and four text views under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves the twelve children in field order before the constructor
 * assigns them one for one. Any absent id aborts binding with an exception naming that id, so a
 * layout change that drops a view fails at bind time. The holder does not connect the tabs to the
 * pager; that is left to the code that uses it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ViewPagerTabsBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final MaterialButton thirdButton;

  public final TabLayout tabLayout;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView footerText;

  public final ViewPager2 viewPager;

  private ViewPagerTabsBinding(ConstraintLayout rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, TabLayout tabLayout,
      ImageView imageView, ConstraintLayout contentLayout,
      ProgressBar progressBar, TextView titleText, TextView subtitleText,
      TextView priceText, TextView footerText, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.footerText = footerText;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so parent only supplies layout params, then adds the root when
   * attachToParent is true. That case requires a non-null parent.
   */
  public static ViewPagerTabsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches all descendants of rootView, excluding rootView itself, and returns
   * null if nothing matches, which leads to the missing-id path.
   */
  public static ViewPagerTabsBinding bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      // Each variable is bound to the id assigned just above it. The order of these assignments
      // decides which id is reported when several views are missing.
      id = R.id.secondButton;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton4;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.button5;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The tab bar and the pager are only located here. A view with this id of a different type
      // throws ClassCastException rather than the missing-id exception.
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.contentLayout5;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar6;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText17;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText13;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText3;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.footerText4;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return views. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ViewPagerTabsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, tabLayout, imageView, contentLayout, progressBar, titleText, subtitleText,
          priceText, footerText, viewPager);
    }
    // For example, if only viewPager2 is absent, every earlier lookup succeeds, id still holds
    // viewPager2, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
