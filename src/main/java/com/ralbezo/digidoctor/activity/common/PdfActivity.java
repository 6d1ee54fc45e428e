/*
 * Opens a viewer screen for a document link. onCreate reads "link" and, if it is non-empty,
 * showPdfFile sets up the WebView and loads the viewer page. A WebViewClient tracks whether the
 * page started. If it did, the client runs the toolbar-removing script and hides the progress bar
 * when loading finishes; if not, it calls showPdfFile again with the same link. Back and the back
 * button both just finish.
 */
package com.ralbezo.digidoctor.activity.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbezo.digidoctor.R;

/**
 * Shows the PDF at the "link" extra through the Google Docs viewer in a WebView, as
 * SingleOrderActivity does.
 */
public class PdfActivity extends AppCompatActivity {

    Activity activity;
    Context context;

    String link = "";

    @BindView(R.id.back_tool)
    ImageView back_tool;
    @BindView(R.id.webview)
    WebView pdfView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    // Removes the toolbar of the embedded document viewer; needs JavaScript enabled on pdfView.
    String removePdfTopIcon = "javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        activity = this;
        context = getApplicationContext();

        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null for a missing extra; the null and empty checks then skip
            // loading, and the WebView stays blank.
            link = intent.getStringExtra("link");
            if (link != null && !link.equals("")) {
                showPdfFile(link);
            }
        }
    }

    /**
     * Loads the file through the Google Docs viewer. Uri.encode escapes the whole file URL so it
     * travels as the single value of the url parameter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showPdfFile(final String imageString) {
        // Shown on every attempt, including repeated loads, and hidden only once a page that
        // started has finished.
        progress_bar.setVisibility(View.VISIBLE);
        pdfView.invalidate();
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.getSettings().setSupportZoom(true);
        // For example, a link containing "?a=1&b=2" is sent as %3Fa%3D1%26b%3D2, so its own & does
        // not end the url parameter.
        pdfView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(imageString));
        pdfView.getSettings().setLoadWithOverviewMode(true);
        pdfView.getSettings().setUseWideViewPort(true);
        pdfView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A new client with its own false flag is set on every call, so a repeated load starts
        // tracking afresh.
        pdfView.setWebViewClient(new WebViewClient() {

            boolean checkOnPageStartedCalled = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                checkOnPageStartedCalled = true;
            }

            // The viewer sometimes finishes without ever starting; load it again in that case
            @Override
            public void onPageFinished(WebView view, String url) {
                if (checkOnPageStartedCalled) {
                    // Loading a javascript: URL runs the script inside the page already shown,
                    // after the document has loaded.
                    pdfView.loadUrl(removePdfTopIcon);
                    progress_bar.setVisibility(View.GONE);
                } else {
                    showPdfFile(imageString);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, the same as the back button.
        finish();
    }

    @OnClick(R.id.back_tool)
    public void Onclick(View view) {

        //back
        if (view.getId() == R.id.back_tool) {
            finish();
        }
    }
}
