// Stand-in for the BlurView library (see BlurView.java).
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * The context is ignored here.
     */
    public RenderScriptBlur(Context context) {
    }
}
