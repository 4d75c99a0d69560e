/*
 * Returns a new IconDrawable with the person glyph, colors from IconColors, size 56 and padding
 * 16, building a fresh drawable on each call.
 */
package imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import fonts.IconFont;
import icons.IconDrawable;
import res.IconColors;

@SuppressLint("InlinedApi")
public class PersonIconFactory
{
    public static Drawable createPersonIcon(Context context)
    {
        return new IconDrawable(context, IconFont.Icon.mdf_person)
                .color(IconColors.icon)
                .backgroundColor(IconColors.background)
                .size(56)
                .padding(16);
    }
}
