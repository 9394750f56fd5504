/*
 * Binds the item_blur_card_compact layout, whose CardView root holds seven required children. This
 * is the same set as the other blur cards but with no secondary image. inflate creates the tree
 * and delegates to bind, and bind looks up each child in a fixed order. bind returns only when all
 * seven lookups succeed and otherwise throws, naming the first view it could not find.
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

/**
 * Field order matches the lookup order in bind, which decides which missing view gets reported
 * first.
 */
public final class ItemBlurCardCompactBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Taken from the id imageView2.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Receives exactly the seven children plus the root, so any later change to the layout's
   * required views must change this signature and bind together.
   */
  private ItemBlurCardCompactBinding(@NonNull CardView rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView coverImage,
      @NonNull ImageView primaryImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.container = container;
    this.coverImage = coverImage;
    this.primaryImage = primaryImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlurCardCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it only supplies LayoutParams, because the inflater is told not to
    // attach. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blur_card_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurCardCompactBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the constructor call and falls through to the exception, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.blurView;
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

      // There is no secondaryImage step here, so after image the next id checked is infoLayout.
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

      // All seven lookups have passed at this point; casting the root fails with
      // ClassCastException if it is not a CardView.
      return new ItemBlurCardCompactBinding((CardView) rootView, blurView, container, coverImage,
          primaryImage, infoLayout, titleText, subtitleText);
    }
    // Converts the numeric id to its resource name so the thrown message can be read without
    // decoding integers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
