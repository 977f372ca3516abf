/*
 * Shows a fixed web page in a WebView with JavaScript enabled as the screen's only content.
 */
package com.lorvenia.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class tandcactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tandc);
        WebView webviewnew = findViewById(R.id.webviewnew);
        webviewnew.getSettings().setJavaScriptEnabled(true);
        webviewnew.loadUrl("http://privacy.example/privacypolicypage.html");
    }
}
