/*
 * Shows the page named by the "URL" intent extra in a WebView and applies two stored preferences:
 * zoom controls with a fit-to-width overview, on unless set off, and keeping the screen awake, off
 * unless set on.
 */
package lv.smoothy.thenetworkhandbook.references;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lv.smoothy.thenetworkhandbook.R;

public class ReferenceLoader extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_reference_viewer);

        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(ReferenceLoader.this);
        boolean allowZoom = mySharedPreferences.getBoolean("prefAllowZoom", true);
        boolean keepScreenOn = mySharedPreferences.getBoolean("prefKeepScreenOn", false);
        // Requires the starting intent to carry extras; getExtras() returns null otherwise and
        // this line throws.
        String URL = this.getIntent().getExtras().getString("URL");

        WebView ref = (WebView) findViewById(R.id.reference_viewer);
        ref.setWebViewClient(new WebViewClient()
        {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
                // Returning false lets the WebView load followed links itself instead of handing
                // them to another app.
                return false;
			}
		
			@Override
			public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) 
			{
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
        ref.loadUrl(URL);

        if(keepScreenOn)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if(allowZoom)
        {
            ref.getSettings().setBuiltInZoomControls(true);
            // Wide viewport together with overview mode opens the page zoomed out to its full
            // width.
            ref.getSettings().setUseWideViewPort(true);
            ref.getSettings().setLoadWithOverviewMode(true);
        }
    }
}
