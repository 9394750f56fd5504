package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * Nine MaterialButtons and a footer view. bind checks them in field order and stops at the first
 * one missing, so every field is non-null after success.
 */
public final class ButtonGridBinding {
  public final MaterialButton firstButton;
  public final MaterialButton secondButton;
  public final MaterialButton thirdButton;
  public final MaterialButton fourthButton;
  public final MaterialButton fifthButton;
  public final MaterialButton sixthButton;
  public final MaterialButton seventhButton;
  public final MaterialButton eighthButton;
  public final MaterialButton ninthButton;
  public final View footerView;

  private ButtonGridBinding(View rootView, MaterialButton firstButton,
      MaterialButton secondButton, MaterialButton thirdButton,
      MaterialButton fourthButton, MaterialButton fifthButton,
      MaterialButton sixthButton, MaterialButton seventhButton,
      MaterialButton eighthButton, MaterialButton ninthButton,
      View footerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.eighthButton = eighthButton;
    this.ninthButton = ninthButton;
    this.footerView = footerView;
  }

  private final View rootView;

  /**
   * Attaches the inflated views to parent and hands parent itself to bind as the root. Passing
   * null throws before anything is inflated.
   */
  public static ButtonGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493060, parent);
    return bind(parent);
  }

  public static ButtonGridBinding bind(View rootView) {
    // Each id is stored in i before its lookup. If that lookup returns null, the throw below
    // reports this id. A found view that is not a MaterialButton fails at the cast with
    // ClassCastException.
    int i = 2131296374;
    MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (firstButton != null) {
      i = 2131296375;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (secondButton != null) {
        i = 2131296379;
        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (thirdButton != null) {
          i = 2131296383;
          MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
          if (fourthButton != null) {
            i = 2131296384;
            MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (fifthButton != null) {
              i = 2131296386;
              MaterialButton sixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
              if (sixthButton != null) {
                i = 2131296392;
                MaterialButton seventhButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if (seventhButton != null) {
                  i = 2131296393;
                  MaterialButton eighthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                  if (eighthButton != null) {
                    i = 2131296395;
                    MaterialButton ninthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                    if (ninthButton != null) {
                      i = 2131297032;
                      // The footer is the only lookup without a cast, so it may be any View.
                      View footerView = ViewBindings.findChildViewById(rootView, i);
                      if (footerView != null) {
                        return new ButtonGridBinding(rootView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, footerView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
