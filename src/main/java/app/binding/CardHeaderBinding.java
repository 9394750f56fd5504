/*
 * Collects an icon and three text views from the card_header layout. inflate adds the layout into
 * a required parent and binds that parent as the root. bind looks up iconImage2, titleText5,
 * subtitleText2 and actionText in that order and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class CardHeaderBinding {
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView actionText;

  private CardHeaderBinding(View rootView, ImageView iconImage,
      TextView titleText, TextView subtitleText, TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Holds the searched root; after inflate this is the caller's parent.
   */
  private final View rootView;

  public static CardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.card_header, parent);
    return bind(parent);
  }

  public static CardHeaderBinding bind(View rootView) {
    // Each lookup runs only after the one before it succeeded, and i is updated first so the throw
    // below names the view that was not found. A view of the wrong class under one of these IDs
    // makes its cast throw ClassCastException instead.
    int i = R.id.iconImage2;
    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (iconImage != null) {
      i = R.id.titleText5;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (titleText != null) {
        i = R.id.subtitleText2;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (subtitleText != null) {
          i = R.id.actionText;
          TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (actionText != null) {
            return new CardHeaderBinding(rootView, iconImage, titleText, subtitleText, actionText);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
