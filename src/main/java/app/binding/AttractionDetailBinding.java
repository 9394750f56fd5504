/*
 * Wraps the attraction_detail layout so callers get its views as typed fields instead of repeated
 * lookups. Either inflate creates the view tree and hands it to bind, or a caller passes an
 * existing root straight to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when all sixteen are present. The root must be a ScrollView, since bind casts it.
 * The constructor only stores references; nothing here sets text, listeners or state on the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import no.syrorix.visitoslo.oslopass.android.feature.main.attraction.OpeningHoursView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class AttractionDetailBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields set once in the constructor.
   */
  private final ScrollView rootView;

  public final ConstraintLayout contentLayout;

  public final ComposeView composeView;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  public final View headerView;

  public final LinearLayout detailsLayout;

  /**
   * Nothing here forwards Activity or Fragment lifecycle calls to this MapView; the Maps library
   * expects its host to call onCreate, onResume and the matching methods itself.
   */
  public final MapView mapView;

  public final OpeningHoursView openingHoursView;

  public final Toolbar toolbar;

  public final TextView addressText;

  public final TextView descriptionText;

  public final TextView durationText;

  public final TextView headingText;

  public final TextView infoText;

  public final TextView locationText;

  public final TextView priceText;

  public final TextView titleText;

  public final TextView websiteText;

  /**
   * Private so instances come only from bind, which passes no null argument.
   */
  private AttractionDetailBinding(ScrollView rootView, ConstraintLayout contentLayout,
      ComposeView composeView, View headerView, LinearLayout detailsLayout, MapView mapView,
      OpeningHoursView openingHoursView, Toolbar toolbar, TextView addressText,
      TextView descriptionText, TextView durationText, TextView headingText, TextView infoText,
      TextView locationText, TextView priceText, TextView titleText, TextView websiteText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.headerView = headerView;
    this.detailsLayout = detailsLayout;
    this.mapView = mapView;
    this.openingHoursView = openingHoursView;
    this.toolbar = toolbar;
    this.addressText = addressText;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.headingText = headingText;
    this.infoText = infoText;
    this.locationText = locationText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.websiteText = websiteText;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  public static AttractionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttractionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that suit parent without
    // attaching. The returned view is then the layout's own root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.attraction_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so when a view is missing the break leaves the labelled
   * block and the exception below names that id. Lookups stop at the first missing view. Example:
   * if contentLayout and composeView are found but headerView is not, id holds R.id.headerView and
   * the message names it.
   */
  public static AttractionDetailBinding bind(View rootView) {
    int id;
    missing_id: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        break missing_id;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        break missing_id;
      }
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      if (headerView == null) {
        break missing_id;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
      if (detailsLayout == null) {
        break missing_id;
      }
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        break missing_id;
      }
      id = R.id.openingHoursView;
      OpeningHoursView openingHoursView = ViewBindings.findChildViewById(rootView, R.id.openingHoursView);
      if (openingHoursView == null) {
        break missing_id;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missing_id;
      }
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, R.id.addressText);
      if (addressText == null) {
        break missing_id;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
      if (descriptionText == null) {
        break missing_id;
      }
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, R.id.durationText);
      if (durationText == null) {
        break missing_id;
      }
      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, R.id.headingText);
      if (headingText == null) {
        break missing_id;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.infoText);
      if (infoText == null) {
        break missing_id;
      }
      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, R.id.locationText);
      if (locationText == null) {
        break missing_id;
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, R.id.priceText);
      if (priceText == null) {
        break missing_id;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missing_id;
      }
      id = R.id.websiteText;
      TextView websiteText = ViewBindings.findChildViewById(rootView, R.id.websiteText);
      if (websiteText == null) {
        break missing_id;
      }
      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // was found.
      return new AttractionDetailBinding((ScrollView) rootView, contentLayout, composeView,
          headerView, detailsLayout, mapView, openingHoursView, toolbar, addressText,
          descriptionText, durationText, headingText, infoText, locationText, priceText, titleText,
          websiteText);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public ScrollView getRoot() {
    return rootView;
  }
}
