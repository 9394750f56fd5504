/*
 * Wraps the web_view layout, whose root is itself the WebView. The binding therefore holds the
 * same object twice, once as the root and once as webView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import no.syrorix.visitoslo.oslopass.android.R;

public final class WebViewBinding {
  private final WebView rootView;

  public final WebView webView;

  private WebViewBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // No id lookup happens here; rootView is checked for null and then cast, which throws
    // ClassCastException if it is not a WebView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView webView = (WebView) rootView;

    return new WebViewBinding(webView, webView);
  }

  public WebView getRoot() {
    return rootView;
  }
}
