/*
 * Gives typed access to the eleven views of the search_form layout: an input field and its
 * TextInputLayout, a submit button, a LinearLayout, two RecyclerViews, a text view and four plain
 * views. inflate attaches the layout's views to a required parent and binds that parent as the
 * root. bind looks up the IDs in a fixed order, each step nested inside the success of the last.
 * It either builds the object with all eleven views or throws a NullPointerException naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class SearchFormBinding {
  public final View headerView;
  public final TextInputEditText inputField;
  public final MaterialButton submitButton;
  public final LinearLayout chipLayout;
  public final RecyclerView firstList;
  public final RecyclerView secondList;
  public final TextInputLayout inputLayout;
  public final TextView errorText;
  public final View dividerView;
  public final View footerView;
  public final View overlayView;

  /**
   * Private; only bind calls it, once every argument has been checked to be non-null.
   */
  private SearchFormBinding(View rootView, View headerView,
      TextInputEditText inputField, MaterialButton submitButton,
      LinearLayout chipLayout, RecyclerView firstList,
      RecyclerView secondList, TextInputLayout inputLayout,
      TextView errorText, View dividerView, View footerView,
      View overlayView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.chipLayout = chipLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.overlayView = overlayView;
  }

  private final View rootView;

  public static SearchFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected before inflating, because the layout's views are attached to parent and parent is
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_form, parent);
    return bind(parent);
  }

  public static SearchFormBinding bind(View rootView) {
    // The lookup order is header, input field, button, chip layout, both lists, input layout,
    // error text, divider, footer, overlay. i is set before each one, so a missing secondList, for
    // example, leaves i at R.id.secondList and nothing after it is searched.
    int i = R.id.headerView2;
    View headerView = ViewBindings.findChildViewById(rootView, i);
    if (headerView != null) {
      i = R.id.inputField;
      // inputField is looked up by its own ID, separately from inputLayout, which is fetched
      // later. Both are cast, so a view of another class under either ID throws
      // ClassCastException.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (inputField != null) {
        // Fields whose IDs carry a suffix: headerView uses headerView2, submitButton uses
        // submitButton2 and footerView uses footerView3.
        i = R.id.submitButton2;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (submitButton != null) {
          i = R.id.chipLayout;
          LinearLayout chipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
          if (chipLayout != null) {
            i = R.id.firstList;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (firstList != null) {
              i = R.id.secondList;
              RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
              if (secondList != null) {
                i = R.id.inputLayout;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                if (inputLayout != null) {
                  i = R.id.errorText;
                  TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, i);
                  if (errorText != null) {
                    i = R.id.dividerView;
                    View dividerView = ViewBindings.findChildViewById(rootView, i);
                    if (dividerView != null) {
                      i = R.id.footerView3;
                      View footerView = ViewBindings.findChildViewById(rootView, i);
                      if (footerView != null) {
                        i = R.id.overlayView;
                        View overlayView = ViewBindings.findChildViewById(rootView, i);
                        if (overlayView != null) {
                          // Reached only when every one of the eleven lookups returned a view.
                          return new SearchFormBinding(rootView, headerView, inputField, submitButton, chipLayout, firstList, secondList, inputLayout, errorText, dividerView, footerView, overlayView);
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
    }
    // getResourceName converts the failing ID into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
