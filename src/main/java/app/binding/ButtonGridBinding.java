/*
 * Holds typed references to nine MaterialButtons and one footer view found under a single root
 * view, so callers reach them without repeated lookups. inflate adds the button_grid layout's
 * views straight into a caller-given parent and then passes that parent to bind, so the parent
 * becomes the root. bind can also be called on a view tree that was inflated elsewhere. It looks
 * up each ID in a fixed order and either builds the object with all ten views or throws, naming
 * the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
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

  /**
   * The view that bind searched; after inflate this is the parent passed in, not a view created by
   * inflation.
   */
  private final View rootView;

  public static ButtonGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating because the layout's views are attached to parent and parent itself
    // is the root that bind then searches; without it there is nothing to attach to or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // the code binds parent rather than any returned view.
    inflater.inflate(R.layout.button_grid, parent);
    return bind(parent);
  }

  public static ButtonGridBinding bind(View rootView) {
    // i always holds the ID currently being looked up, so when a lookup returns null and control
    // falls out of the nested ifs, the throw reports that ID. For example, if firstButton and
    // secondButton are found but thirdButton is not, i is R.id.thirdButton when the throw runs and
    // no later IDs are searched.
    int i = R.id.firstButton;
    // findChildViewById searches the views under rootView; a match of another class makes this
    // cast throw ClassCastException rather than NullPointerException.
    MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (firstButton != null) {
      i = R.id.secondButton;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (secondButton != null) {
        i = R.id.thirdButton;
        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (thirdButton != null) {
          i = R.id.fourthButton;
          MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
          if (fourthButton != null) {
            i = R.id.fifthButton;
            MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (fifthButton != null) {
              i = R.id.sixthButton;
              MaterialButton sixthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
              if (sixthButton != null) {
                i = R.id.seventhButton;
                MaterialButton seventhButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                if (seventhButton != null) {
                  i = R.id.eighthButton;
                  MaterialButton eighthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                  if (eighthButton != null) {
                    i = R.id.ninthButton;
                    MaterialButton ninthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                    if (ninthButton != null) {
                      i = R.id.footerView;
                      View footerView = ViewBindings.findChildViewById(rootView, i);
                      if (footerView != null) {
                        // Reached only when all ten lookups returned non-null views.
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
    // getResourceName turns the integer ID into its resource name so the message is readable; the
    // exception type is NullPointerException even though the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
