/*
 * Binds the item_blur_card_wide layout: a CardView root with eight required children covering the
 * blur layer, container, three images, an info layout and two text views. inflate inflates the
 * tree and hands it to bind, which resolves each child by id in field order. Either every field
 * ends up non-null or the call throws, naming the first id it could not find, so holders of an
 * instance never need null checks.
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

public final class ItemBlurCardWideBinding {
  /**
   * Exposed through getRoot, typed as a CardView so callers can use card-specific methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from the id imageView2, not from an id named coverImage.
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
   * Comes from titleText8, and subtitleText comes from subtitleText5.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private; instances come only from bind after all eight views were found.
   */
  private ItemBlurCardWideBinding(@NonNull CardView rootView, @NonNull BlurView blurView,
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
  public static ItemBlurCardWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for that parent.
    // Attachment is then optional and manual, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_blur_card_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlurCardWideBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break the variable holds the failing id. If
    // both blurView and image were missing, only blurView would be reported.
    missingId: {
      id = R.id.blurView;
      // findChildViewById looks below rootView, not at rootView itself.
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

      // The root must be a CardView for this cast to succeed; otherwise it throws
      // ClassCastException after all lookups have passed.
      return new ItemBlurCardWideBinding((CardView) rootView, blurView, container, coverImage,
          primaryImage, secondaryImage, infoLayout, titleText, subtitleText);
    }
    // Turns the failing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
