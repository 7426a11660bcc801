/*
 * Displays the privacy policy page in a WebView behind a loading dialog, and loads it only when
 * the device reports an active network connection. Links followed inside the page stay in the
 * WebView, and both the back arrow and system back finish the screen.
 */
package com.solvafen.liveclock.smart.watch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

public class Clock_PrivacyPloicy extends Activity {


    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_privacy_policy);

        ImageView backButton=findViewById(R.id.privacy_back);
        WebView webView;
          webView = (WebView) findViewById(R.id.privacywebview);

        // Dismissed in onPageFinished, or at once when offline, since no page is loaded then.
        progressDialog = ProgressDialog.show(this, "Privacy policy", "Loading...");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Returning true from shouldOverrideUrlLoading after calling loadUrl keeps every followed
        // link inside this WebView rather than handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire for each page and redirect, so the isShowing check keeps
                // later calls from dismissing an already closed dialog.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // A load error only shows a toast. The dialog stays up until onPageFinished runs.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(Clock_PrivacyPloicy.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        Context context = this.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            webView.loadUrl("https://privacy-policy.example/privacy-policy.html");
        } else {
            // Offline, nothing is loaded, so the dialog is closed here and the WebView stays blank
            // with no message.
            progressDialog.dismiss();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed so both exits finish the screen the
                // same way.
                onBackPressed();
            }
        });
    }
}
