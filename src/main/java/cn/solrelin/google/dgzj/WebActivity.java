/*
 * Loads a single page in onCreate. Only the cache mode depends on the "tijiao" extra.
 */
package cn.solrelin.google.dgzj;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows the page at the intent's "url". With "tijiao" (a score was just submitted) the page is
 * loaded fresh, not from the cache, so the new score shows.
 */
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myweb);
		WebView webView = findViewById(R.id.webview);
		if (getIntent().getBooleanExtra("tijiao", false)) {
			// Set before loadUrl, since the cache mode only affects loads made after it is set.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
