// Stand-in for the BlurView library (see BlurView.java).
package eightbitlab.com.blurview;

/**
 * Settings are only stored; nothing reads them.
 */
public class BlurViewFacade {
    private float blurRadius;
    private boolean blurAutoUpdate;

    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }

    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        blurAutoUpdate = enabled;
        return this;
    }
}
