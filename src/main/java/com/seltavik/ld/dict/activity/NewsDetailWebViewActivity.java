/*
 * Shows the web page whose address arrives in the "url" intent extra inside a WebView, with
 * JavaScript on, caching off and software rendering. A progress dialog appears before loading and
 * is closed when the page finishes or the screen is destroyed. Links open in the same WebView, and
 * load errors are shown as a toast.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import res.R;

import app.database.AppUtils;

public class NewsDetailWebViewActivity extends ActionBarImplementation {

	private WebView webView;
	private String url;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			AnalyticsTracker.getInstance(NewsDetailWebViewActivity.this)
					.trackScreen("News Detail Page");
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		setContentView(R.layout.webview_news);

		headerEnabled = false;

		url = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(R.id.webView);
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		progressDialog = new ProgressDialog(NewsDetailWebViewActivity.this,
				ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("Loading Data");
		progressDialog.show();

		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// This can fire more than once for one load, such as after redirects, so the
				// dialog is only dismissed while it is still showing.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				AppUtils.showToast(
						NewsDetailWebViewActivity.this,
						"Oh no! " + description, Toast.LENGTH_SHORT);
			}
		});
		webView.loadUrl(url);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Covers leaving before any page finished, so the dialog is not left attached to a
		// destroyed window.
		progressDialog.dismiss();
		super.onDestroy();
	}

}
