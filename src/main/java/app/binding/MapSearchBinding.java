/*
 * Holds references to an image, a map view and a searchable view under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which resolves the three children by id and
 * stops at the first one absent. The map view is only referenced here; nothing in this holder
 * forwards lifecycle calls to it, so its callers remain responsible for that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import no.syrorix.visitoslo.oslopass.android.view.SearchableView;

import androidx.viewbinding.ViewBindings;
import no.syrorix.visitoslo.oslopass.android.R;

public final class MapSearchBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final MapView mapView;

  public final SearchableView searchView;

  private MapSearchBinding(ConstraintLayout rootView, ImageView imageView,
      MapView mapView, SearchableView searchView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mapView = mapView;
    this.searchView = searchView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run image, map, search. If both the map and the search view were missing, only the
   * map's id is reported, because the break happens at the first null.
   */
  public static MapSearchBinding bind(View rootView) {
    // Breaking out of missingId reports the id of the first view not found.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mapView2;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchableView searchView = (SearchableView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; the three children
      // were already checked non-null above.
      return new MapSearchBinding((ConstraintLayout) rootView, imageView, mapView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
