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

/**
 * Eleven views. bind returns either all eleven non-null or throws, so these fields need no null
 * checks.
 */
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

  /**
   * The views are attached into parent and parent is bound as the root. A null parent throws
   * before inflating.
   */
  public static SearchFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493066, parent);
    return bind(parent);
  }

  public static SearchFormBinding bind(View rootView) {
    // i always holds the id of the lookup in progress. When one returns null, the throw reports
    // that id and later views are not checked.
    int i = 2131296344;
    View headerView = ViewBindings.findChildViewById(rootView, i);
    if (headerView != null) {
      i = 2131296510;
      // A view of another type at one of these ids throws ClassCastException here, not the
      // NullPointerException below.
      TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
      if (inputField != null) {
        i = 2131296514;
        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (submitButton != null) {
          i = 2131296603;
          LinearLayout chipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
          if (chipLayout != null) {
            i = 2131296810;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (firstList != null) {
              i = 2131296815;
              RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
              if (secondList != null) {
                i = 2131296918;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                if (inputLayout != null) {
                  i = 2131296985;
                  TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, i);
                  if (errorText != null) {
                    i = 2131297031;
                    // dividerView, footerView and overlayView, like headerView, are not cast, so
                    // any View type is accepted.
                    View dividerView = ViewBindings.findChildViewById(rootView, i);
                    if (dividerView != null) {
                      i = 2131297034;
                      View footerView = ViewBindings.findChildViewById(rootView, i);
                      if (footerView != null) {
                        i = 2131297038;
                        View overlayView = ViewBindings.findChildViewById(rootView, i);
                        if (overlayView != null) {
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
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }
}
