/*
 * Looks up the seventeen views of a station-info row and stores them in the holder's fields. These
 * are the ordinary block with two images and four text views, a divider, and the electric block
 * with its images, counts, labels and two small icons. unbind drops every one of these references
 * and marks the binding as cleared.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class StationInfoDelegate$StationInfoViewHolder_ViewBinding implements Unbinder {
  private StationInfoDelegate.StationInfoViewHolder target;

  public StationInfoDelegate$StationInfoViewHolder_ViewBinding(
      StationInfoDelegate.StationInfoViewHolder target, View source) {
    this.target = target;

    // The two blocks are kept as plain View because the holder only toggles their visibility.
    target.ordinalBlock = source.findViewById(R.id.ordinal_block);
    // Each image under these ids must be an AppCompatImageView, or the cast throws.
    target.ordinalBikesImageView = (AppCompatImageView) source.findViewById(R.id.ordinal_bikes_image);
    target.freeOrdinalBikes = (TextView) source.findViewById(R.id.number_of_ordinal_bikes);
    target.ordinalBikesText = (TextView) source.findViewById(R.id.available_ordinal_bikes_text);
    target.ordinalPlacesImageView = (AppCompatImageView) source.findViewById(R.id.free_ordinal_places_img);
    target.freeOrdinalPlaces = (TextView) source.findViewById(R.id.number_of_free_ordinal_places);
    target.ordinalPlacesText = (TextView) source.findViewById(R.id.free_ordinal_places_text);
    // The divider needs only an ImageView cast, unlike the other images.
    target.divider = (ImageView) source.findViewById(R.id.divider);
    target.electricBlock = source.findViewById(R.id.electric_block);
    target.electroBikesImageView = (AppCompatImageView) source.findViewById(R.id.electro_bikes_image);
    // The id number_of_free_electro_places goes to freeElectricPlacesNumber and
    // number_of_free_electro_bikes goes to electricBikesNumber; the holder writes bike and place
    // counts by these field names.
    target.freeElectricPlacesNumber = (TextView) source.findViewById(R.id.number_of_free_electro_places);
    target.iconElectricBikes = (AppCompatImageView) source.findViewById(R.id.icon_electro);
    target.freeElectricPlacesText = (TextView) source.findViewById(R.id.free_electro_places_text);
    target.electricPlacesImageView = (AppCompatImageView) source.findViewById(R.id.free_electro_places_img);
    target.electricBikesNumber = (TextView) source.findViewById(R.id.number_of_free_electro_bikes);
    target.electricBikesText = (TextView) source.findViewById(R.id.available_electro_bikes_text);
    target.iconElectricPlaces = (AppCompatImageView) source.findViewById(R.id.icon_electro_2);
  }

  @Override
  public void unbind() {
    StationInfoDelegate.StationInfoViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to every bound view.
    target.ordinalBlock = null;
    target.ordinalBikesImageView = null;
    target.freeOrdinalBikes = null;
    target.ordinalBikesText = null;
    target.ordinalPlacesImageView = null;
    target.freeOrdinalPlaces = null;
    target.ordinalPlacesText = null;
    target.divider = null;
    target.electricBlock = null;
    target.electroBikesImageView = null;
    target.freeElectricPlacesNumber = null;
    target.iconElectricBikes = null;
    target.freeElectricPlacesText = null;
    target.electricPlacesImageView = null;
    target.electricBikesNumber = null;
    target.electricBikesText = null;
    target.iconElectricPlaces = null;
  }
}
