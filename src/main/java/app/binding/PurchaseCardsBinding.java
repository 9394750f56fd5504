/*
 * Holds references to a scrollable purchase screen: two buttons, a content ConstraintLayout, three
 * product cards, an icon, a people-selection view and three text views under a ScrollView root.
 * inflate creates the tree, and bind resolves the eleven children in the same order the fields are
 * declared and passes them to the constructor in that order. Binding fails fast: the first absent
 * id stops further lookups, and its resource name goes into the exception message. The holder only
 * stores references; the cards and the selection view carry their own behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import no.syrorix.visitoslo.oslopass.android.feature.purchase.card.PeopleSelectionView;
import no.syrorix.visitoslo.oslopass.android.feature.purchase.card.ProductCardView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class PurchaseCardsBinding {
  private final ScrollView rootView;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final ConstraintLayout contentLayout;

  public final ProductCardView firstCard;

  public final ProductCardView secondCard;

  public final ProductCardView thirdCard;

  public final ImageView iconImage;

  public final PeopleSelectionView peopleSelection;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  private PurchaseCardsBinding(ScrollView rootView, MaterialButton firstButton,
      MaterialButton secondButton, ConstraintLayout contentLayout,
      ProductCardView firstCard, ProductCardView secondCard,
      ProductCardView thirdCard, ImageView iconImage,
      PeopleSelectionView peopleSelection, TextView titleText,
      TextView subtitleText, TextView footerText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.iconImage = iconImage;
    this.peopleSelection = peopleSelection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so parent only supplies layout params, then adds the ScrollView root when
   * attachToParent is true, which requires a non-null parent.
   */
  public static PurchaseCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches every descendant of rootView but not rootView itself. A view nested
   * inside contentLayout is therefore found the same way as a direct child.
   */
  public static PurchaseCardsBinding bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.firstButton2;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton3;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.contentLayout3;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The three cards use three distinct ids. A view with one of these ids that is not a
      // ProductCardView throws ClassCastException rather than reaching the missing-id path.
      id = R.id.firstCard;
      ProductCardView firstCard = (ProductCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      ProductCardView secondCard = (ProductCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      ProductCardView thirdCard = (ProductCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.peopleSelection;
      PeopleSelectionView peopleSelection = (PeopleSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (peopleSelection == null) {
        break missingId;
      }

      id = R.id.titleText13;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText11;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText2;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views. The cast requires the layout's top
      // element to be a ScrollView.
      return new PurchaseCardsBinding((ScrollView) rootView, firstButton, secondButton,
          contentLayout, firstCard, secondCard, thirdCard, iconImage, peopleSelection, titleText,
          subtitleText, footerText);
    }
    // id still holds the id of the lookup that returned null. For example, if only footerText2 is
    // absent, the message names footerText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
