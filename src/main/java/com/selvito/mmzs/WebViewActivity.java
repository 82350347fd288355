package com.selvito.mmzs;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the page in the "weburl" extra under a title bar that reads the "title" extra.
 */
public class WebViewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        TextView title = findViewById(R.id.title);
        // The title comes only from the extra, not from the page.
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // The caller must supply weburl.
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }
}
