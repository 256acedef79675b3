/*
 * Shows a full-screen WebView that loads the URL passed in the "url" extra under the title from
 * the "title" extra. A loading dialog is shown while each page loads.
 */
package com.torravan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		final HkDialogLoading dialog = new HkDialogLoading(this);
		WebView webView = new WebView(this);
		// The client shows the dialog when each page starts loading and hides it when that page
		// finishes.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				dialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dialog.hide();
			}
		});
		setContentView(webView);
		// Loading starts only after the client is set, so the first page's start callback already
		// shows the dialog.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
