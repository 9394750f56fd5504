/*
 * Binds the eleven views of the detail_card layout: two images, six text views and three plain
 * views. inflate attaches the layout's views to a required parent and binds the parent as the
 * root. bind looks up the IDs one by one, nesting each check inside the last, and builds the
 * object only when every view was found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class DetailCardBinding {
  public final ImageView avatarImage;
  public final ImageView thumbnailImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public final TextView priceText;
  public final TextView countText;
  public final TextView statusText;
  public final View divider;
  public final View footerView;
  public final View actionView;

  /**
   * Private; instances come only from bind, after each argument has been checked to be non-null.
   */
  private DetailCardBinding(View rootView, ImageView avatarImage,
      ImageView thumbnailImage, TextView titleText,
      TextView subtitleText, TextView dateText, TextView priceText,
      TextView countText, TextView statusText, View divider,
      View footerView, View actionView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.divider = divider;
    this.footerView = footerView;
    this.actionView = actionView;
  }

  private final View rootView;

  public static DetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Fails before anything is inflated, because the layout's views need a parent to attach to,
    // and that parent is the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.detail_card, parent);
    return bind(parent);
  }

  public static DetailCardBinding bind(View rootView) {
    // i is reassigned before each lookup. For example, with avatarImage and thumbnailImage present
    // but no titleText6, the third check fails, no further lookups run, and the message names
    // R.id.titleText6.
    int i = R.id.avatarImage;
    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (avatarImage != null) {
      i = R.id.thumbnailImage;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (thumbnailImage != null) {
        // Several fields read views whose IDs differ from the field names: titleText uses
        // titleText6, subtitleText uses subtitleText3, dateText uses subtitleText2, priceText uses
        // priceText2 and footerView uses footerView2.
        i = R.id.titleText6;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
          i = R.id.subtitleText3;
          TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (subtitleText != null) {
            i = R.id.subtitleText2;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (dateText != null) {
              i = R.id.priceText2;
              TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, i);
              if (priceText != null) {
                i = R.id.countText;
                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (countText != null) {
                  i = R.id.statusText;
                  TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, i);
                  if (statusText != null) {
                    i = R.id.divider;
                    // divider, footerView and actionView are kept as plain View with no cast, so a
                    // view of any class under those IDs is accepted.
                    View divider = ViewBindings.findChildViewById(rootView, i);
                    if (divider != null) {
                      i = R.id.footerView2;
                      View footerView = ViewBindings.findChildViewById(rootView, i);
                      if (footerView != null) {
                        i = R.id.actionView;
                        View actionView = ViewBindings.findChildViewById(rootView, i);
                        if (actionView != null) {
                          // All eleven views are non-null when this line runs.
                          return new DetailCardBinding(rootView, avatarImage, thumbnailImage, titleText, subtitleText, dateText, priceText, countText, statusText, divider, footerView, actionView);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
