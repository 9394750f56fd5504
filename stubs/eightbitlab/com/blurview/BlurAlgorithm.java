// Stand-in for the BlurView library (see BlurView.java).
package eightbitlab.com.blurview;

/**
 * Declares no methods, unlike the library's interface.
 */
public interface BlurAlgorithm {
}
