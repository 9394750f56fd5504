/*
 * Binds an existing view tree with a ConstraintLayout root to two images and two text views. There
 * is no inflate, so callers inflate the row themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ImageTextItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView subtitle;

  public final TextView title;

  private ImageTextItemBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ImageTextItemBinding bind(View rootView) {
    int id;
    missing_id: {
      // The firstImage field is taken from the id iconImage, so field and id names differ.
      id = R.id.iconImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
      if (firstImage == null) {
        break missing_id;
      }
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
      if (secondImage == null) {
        break missing_id;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missing_id;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missing_id;
      }
      // Returned only after all four lookups succeed; the cast fails with ClassCastException when
      // the root is not a ConstraintLayout.
      return new ImageTextItemBinding((ConstraintLayout) rootView, firstImage, secondImage, subtitle,
          title);
    }
    // Names the first missing id, since id is updated before each lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
