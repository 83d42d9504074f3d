// Stand-in for Toro 3 (im.ene.toro, not served): ToroUtil.visibleAreaOffset.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {

    private ToroUtil() {
    }

    /** The share (0..1) of the player's view that shows on screen inside its parent. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        float area = (float) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        Rect container = new Rect();
        if (area <= 0 || !(parent instanceof View) || !view.getGlobalVisibleRect(visible)
                || !((View) parent).getGlobalVisibleRect(container) || !visible.intersect(container)) {
            return 0;
        }
        return visible.width() * visible.height() / area;
    }
}
