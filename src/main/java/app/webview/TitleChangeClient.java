/*
 * WebChromeClient that converts each page title from HTML to plain text and forwards it to a
 * callback.
 */
package app.webview;

import android.text.Html;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class TitleChangeClient extends WebChromeClient {
  public final Function1 titleCallback;

  public TitleChangeClient(Function1 titleCallback) {
    super();
    this.titleCallback = titleCallback;
  }

  @Override
  public final void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // A null title is dropped, so the callback never receives null. Mode 0 is the legacy HTML
    // parsing flag.
    if (title != null) {
      String parsedTitle = Html.fromHtml(title, 0).toString();
      titleCallback.invoke(parsedTitle);
    }
  }
}
