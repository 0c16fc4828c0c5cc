/*
 * Static wrappers that fetch colour state lists through ContextCompat and drawables through
 * AppCompatDrawableManager, given a context and a resource id.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

public abstract class ResourceHelper {
    public static ColorStateList getColorStateList(Context ctx, int id) {
        return ContextCompat.getColorStateList(ctx, id);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
