/*
 * Picks a color for a state set from a ColorStateList, doubles its alpha with a cap of 255, and
 * defines three state arrays to pass in.
 */
package color;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class ColorStateUtils {
    public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};

    public static int applyAlpha(ColorStateList colorStateList, int[] iArr) {
        int colorForState = colorStateList != null ? colorStateList.getColorForState(iArr, colorStateList.getDefaultColor()) : 0;
        // For example, alpha 0x40 becomes 0x80, and alpha 200 doubles to 400 and is capped at 255;
        // a null list gives color 0, so the result is 0.
        int alpha = Math.min(Color.alpha(colorForState) * 2, 255);
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // replace the alpha byte, keep the RGB part
        return colorForState & 0xffffff | alpha << 24;
    }
}
