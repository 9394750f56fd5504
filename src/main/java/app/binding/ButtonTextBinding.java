/*
 * Gives typed access to two MaterialButtons and three TextViews from the button_text layout.
 * inflate places that layout's views directly inside the given parent and binds the parent, so the
 * parent becomes the root. bind tries the five IDs in a fixed order and throws on the first
 * missing one, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ButtonTextBinding {
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final TextView titleText;
  public final TextView bodyText;
  public final TextView footerText;

  private ButtonTextBinding(View rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView titleText,
      TextView bodyText, TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  private final View rootView;

  public static ButtonTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it is the view that
    // bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_text, parent);
    return bind(parent);
  }

  public static ButtonTextBinding bind(View rootView) {
    // i tracks the ID being tried; if bodyText is missing, i equals R.id.bodyText when the nested
    // ifs fall through to the throw, and footerText is never searched.
    int i = R.id.primaryButton;
    MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (primaryButton != null) {
      i = R.id.secondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (secondaryButton != null) {
        // The titleText field comes from the view whose ID is titleText3.
        i = R.id.titleText3;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
          i = R.id.bodyText;
          TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, i);
          if (bodyText != null) {
            i = R.id.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (footerText != null) {
              return new ButtonTextBinding(rootView, primaryButton, secondaryButton, titleText, bodyText, footerText);
            }
          }
        }
      }
    }
    // getResourceName renders the failing ID as its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
