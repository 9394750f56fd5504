/*
 * Holds the views of one attraction card layout: its image and two text views. inflate creates the
 * layout and hands it to bind, which looks up each view in turn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

/** One attraction card in a section of the attractions list: image, title and short text. */
public final class ItemAttractionBinding {
  private final LinearLayout rootView;

  public final ImageView ivAttractionImage;

  public final TextView tvTitle;

  public final TextView tvShortInfo;

  private ItemAttractionBinding(LinearLayout rootView, ImageView ivAttractionImage, TextView tvTitle,
      TextView tvShortInfo) {
    this.rootView = rootView;
    this.ivAttractionImage = ivAttractionImage;
    this.tvTitle = tvTitle;
    this.tvShortInfo = tvShortInfo;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAttractionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching it gives the root the parent's layout params; addView
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAttractionBinding bind(View rootView) {
    // The lookups run image, then title, then short text, and the first missing view stops the
    // search; its id is the one the exception reports.
    int id = R.id.ivAttractionImage;
    ImageView ivAttractionImage = ViewBindings.findChildViewById(rootView, id);
    if (ivAttractionImage != null) {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        id = R.id.tvShortInfo;
        TextView tvShortInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvShortInfo != null) {
          // A root other than a LinearLayout makes this cast throw ClassCastException.
          return new ItemAttractionBinding((LinearLayout) rootView, ivAttractionImage, tvTitle, tvShortInfo);
        }
      }
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
