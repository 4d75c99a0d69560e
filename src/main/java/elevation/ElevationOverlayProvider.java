package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Computes the overlay color that is applied on top of the theme's surface color to show
 * elevation.
 */
public class ElevationOverlayProvider {

  // Base overlay alpha, in percent.
  private static final float OVERLAY_ALPHA_MIN_DP = 2;
  // Growth of the overlay alpha with the elevation, in percent.
  private static final float OVERLAY_ACCENT_FACTOR = 4.5f;

  // Alpha of a fully opaque color.
  private static final int MAX_ALPHA = 255;

  private final int surfaceColor;
  private final int elevationOverlayColor;
  private final float displayDensity;
  private final boolean elevationOverlayEnabled;

  /**
   * Reads the theme attributes once; later theme changes are not seen. Missing attributes fall
   * back to disabled and transparent.
   */
  public ElevationOverlayProvider(Context context) {
    this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Returns true if the given color, made fully opaque, is the theme's surface color.
   */
  private boolean matchesOverlayAlpha(int colorSurface) {
    return ColorUtils.setAlphaComponent(colorSurface, MAX_ALPHA) == surfaceColor;
  }

  /**
   * Computes the alpha value to apply to the overlay color.
   *
   * @param elevation to use to compute the alpha.
   * @return the computed alpha, at most 1.
   */
  public float getOverlayAlpha(float elevation) {
    // Zero or negative density or elevation returns 0 instead of dividing by zero or taking the
    // log of a non-positive value.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // Converts pixels to dp. Example: 8 px at density 2 is 4 dp; log1p(4) is about 1.609, times
    // 4.5 plus 2 gives 9.24, so the result is 0.0924.
    elevation /= displayDensity;
    return Math.min(((float) Math.log1p(elevation) * OVERLAY_ACCENT_FACTOR + OVERLAY_ALPHA_MIN_DP) / 100, 1);
  }

  /**
   * Blends the overlay color, with an alpha based on elevation, over the opaque {@code color}.
   *
   * @param elevation to use to compute the alpha.
   * @return the blended color, carrying the original alpha of {@code color}.
   */
  public int overlayColor(int color, float elevation) {
    int alpha = Color.alpha(color);
    float overlayAlpha = getOverlayAlpha(elevation);
    // Blends onto the opaque color so the original alpha does not weaken the overlay; line 102
    // then restores that alpha.
    final int overlayColor = MaterialColors.layer(ColorUtils.setAlphaComponent(color, MAX_ALPHA), elevationOverlayColor, overlayAlpha);
    color = ColorUtils.setAlphaComponent(overlayColor, alpha);
    return color;
  }


  /**
   * If the elevation overlay is enabled and {@code color} matches the surface color, the
   * elevation overlay color is calculated based on {@code elevation} and returned.
   * Otherwise {@code color} is returned unmodified.
   */
  public int applyElevationOverlay(int color, float elevation) {
    if (elevationOverlayEnabled && matchesOverlayAlpha(color)) {
      color = overlayColor(color, elevation);
    }
    return color;
  }

  /**
   * Returns true if the theme enables the elevation overlay.
   */
  public boolean isElevationOverlayEnabled() {
    return elevationOverlayEnabled;
  }
}
