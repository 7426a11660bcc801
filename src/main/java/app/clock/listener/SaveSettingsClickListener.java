/*
 * Saves the customize screen's colorIndex, fontIndex, dialerPosition and textSize to preferences
 * under the keys fcolor, fstyle, dcdn and fsize. It then shows a toast, opens the system
 * live-wallpaper picker aimed at this app's wallpaper service, and cancels the dialog.
 */
package app.clock.listener;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockCustomizeActivity;
import com.solvafen.liveclock.smart.watch.Clock_newdigital.Clock_DigitalClockLiveWallpaperService;
import prefs.PreferenceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SaveSettingsClickListener implements View.OnClickListener {
   public final Clock_DigitalClockCustomizeActivity activity;
   public final Dialog dialog;

   public SaveSettingsClickListener(Clock_DigitalClockCustomizeActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View ignoredView) {
      // Both checks throw before any preference is written if the constructor got null.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialog, "$dialog");
      // Each click creates a new helper and replaces the activity's mySharedPreferens.
      PreferenceHelper preferenceHelper = new PreferenceHelper(activity);
      activity.mySharedPreferens = preferenceHelper;
      int value = activity.colorIndex;
      // commit() writes synchronously, so each key is stored before the next one is handled.
      preferenceHelper.editor.putInt("fcolor", value);
      preferenceHelper.editor.commit();
      // Each later key is written through whatever helper the field holds at that point; a null
      // field throws UninitializedPropertyAccessException and leaves the keys already committed in
      // place.
      preferenceHelper = activity.mySharedPreferens;
      // Uninitialized lateinit property
      if (preferenceHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferens");
         throw null;
      }

      value = activity.fontIndex;
      preferenceHelper.editor.putInt("fstyle", value);
      preferenceHelper.editor.commit();
      preferenceHelper = activity.mySharedPreferens;
      if (preferenceHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferens");
         throw null;
      }

      value = activity.dialerPosition;
      preferenceHelper.editor.putInt("dcdn", value);
      preferenceHelper.editor.commit();
      preferenceHelper = activity.mySharedPreferens;
      if (preferenceHelper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mySharedPreferens");
         throw null;
      }

      value = activity.textSize;
      // Stored with an offset of 30, so a textSize of 20 is saved as 50.
      preferenceHelper.editor.putInt("fsize", value + 30);
      preferenceHelper.editor.commit();
      Toast.makeText(activity.getApplicationContext(), "Your Customised changes has been applied", Toast.LENGTH_SHORT).show();
      // Ask the system to set this app's live wallpaper
      Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
      // Naming the component points the picker at Clock_DigitalClockLiveWallpaperService in this
      // app.
      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
         (new ComponentName(activity, Clock_DigitalClockLiveWallpaperService.class)));
      activity.startActivity(intent);
      // The dialog is cancelled only after startActivity returns. If no activity handles the
      // intent, startActivity throws and the dialog stays open.
      dialog.cancel();
   }
}
