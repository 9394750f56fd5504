/*
 * Resolves the item_blur_card layout into one object that holds its CardView root and eight child
 * views, so callers read fields instead of searching the tree. The two static factories form a
 * pipeline: inflate creates the views and then bind finds and checks them, while bind alone can
 * wrap a tree inflated elsewhere. A successful bind guarantees that every field is non-null; any
 * absent view ends in an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class ItemBlurCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from the id imageView2; the field name and the id differ.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Bound from titleText8, and subtitleText below comes from subtitleText5.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so bind is the single way to obtain an instance with all references present.
   */
  private ItemBlurCardBinding(@NonNull CardView rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView coverImage,
      @NonNull ImageView primaryImage, @NonNull ImageView secondaryImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.container = container;
    this.coverImage = coverImage;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlurCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here, and the inflated root is attached on the
    // next lines if the caller asks. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_blur_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurCardBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to one shared error path, and id always carries the
    // lookup that failed.
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches the descendants of rootView, so a view that carries this id
      // only on the root itself is not found.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.titleText8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException here rather than a missing-view error.
      return new ItemBlurCardBinding((CardView) rootView, blurView, container, coverImage,
          primaryImage, secondaryImage, infoLayout, titleText, subtitleText);
    }
    // The message ends with the resource name, for example id/blurView if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
