/*
 * Wraps the single ImageView of the image_only layout. inflate attaches the layout to a required
 * parent and binds that parent. bind looks up imageView2 and either returns the wrapper or throws,
 * naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ImageOnlyBinding {
  public final ImageView imageView;

  private ImageOnlyBinding(View rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  private final View rootView;

  public static ImageOnlyBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The layout's views are attached to parent and parent becomes the root, so a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_only, parent);
    return bind(parent);
  }

  public static ImageOnlyBinding bind(View rootView) {
    int i = R.id.imageView2;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (imageView != null) {
      return new ImageOnlyBinding(rootView, imageView);
    }
    // With only one lookup, i never changes, so a failure always reports imageView2.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
