/*
 * Fills a StopViewHolder's name text view and menu image by looking them up by id in the given row
 * view, and nulls them again on unbind. A second unbind finds the target already dropped and
 * throws instead of clearing twice.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public class StopItemDelegate$StopViewHolder_ViewBinding implements Unbinder {
   private StopItemDelegate.StopViewHolder target;

   public StopItemDelegate$StopViewHolder_ViewBinding(StopItemDelegate.StopViewHolder target, View source) {
      this.target = target;
      target.stopUserName = (TextView)source.findViewById(R.id.stop_user_name);
      target.menuImage = (ImageView)source.findViewById(R.id.menu_image);
   }

   @Override
   public void unbind() {
      StopItemDelegate.StopViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.stopUserName = null;
         target.menuImage = null;
      }
   }
}
