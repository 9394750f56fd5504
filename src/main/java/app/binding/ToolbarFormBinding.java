/*
 * Binds the toolbar_form layout, a ScrollView root holding a button, an image, a toolbar, title
 * and subtitle text views, and a divider. inflate creates the tree and hands it to bind, which
 * resolves the six children by id and throws for the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ToolbarFormBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  /**
   * Typed as plain View, so any view class carrying divider3 is accepted.
   */
  public final View divider;

  public final ImageView image;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final TextView titleText;

  /**
   * Parameter order differs from field order; bind passes its arguments in this constructor order.
   */
  private ToolbarFormBinding(ScrollView rootView, MaterialButton button, ImageView image,
      Toolbar toolbar, TextView titleText, TextView subtitleText, View divider) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public static ToolbarFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout parameters only; attachment waits for the check below.
    View root = inflater.inflate(R.layout.toolbar_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarFormBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.button8;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button8);
      if (button == null) {
        break missing_id;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missing_id;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missing_id;
      }
      id = R.id.titleText9;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText9);
      if (titleText == null) {
        break missing_id;
      }
      id = R.id.subtitleText6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText6);
      if (subtitleText == null) {
        break missing_id;
      }
      // The divider is checked last, so it is reported missing only when every earlier id was
      // found.
      id = R.id.divider3;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider3);
      if (divider == null) {
        break missing_id;
      }
      // Casting to ScrollView throws ClassCastException for any other root type.
      return new ToolbarFormBinding((ScrollView) rootView, button, image, toolbar, titleText,
          subtitleText, divider);
    }
    // The saved id is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
