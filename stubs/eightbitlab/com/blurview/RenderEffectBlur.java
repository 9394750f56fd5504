// Stand-in for the BlurView library (see BlurView.java).
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
