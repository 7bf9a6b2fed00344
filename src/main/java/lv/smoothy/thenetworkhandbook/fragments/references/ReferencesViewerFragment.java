/*
 * Shows one HTML page from the app's assets in a WebView, with a banner ad below it. onCreateView
 * reads the "FILE_URL" argument and loads that asset as text through getHtmlFromAsset. It hands
 * the text to the WebView with the assets folder as base URL. The context field must be set in
 * onAttach before onCreateView runs, because reading the asset and starting the ads both use it.
 * onDestroyView releases the bindings made in onCreateView.
 */
package lv.smoothy.thenetworkhandbook.fragments.references;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import lv.smoothy.thenetworkhandbook.R;

public class ReferencesViewerFragment extends Fragment {


    private static final String _DEBUG_TAG = ReferencesViewerFragment.class.getSimpleName();
    /**
     * Base URL for the loaded HTML, so relative links, images or styles in a page resolve inside
     * the assets folder instead of failing.
     */
    private static final String ASSETS_FOLDER_PATH = "file:///android_asset/";


    @BindString(R.string.ca_app_pub_id)
    String mAdMobPublisherId;


    @BindView(R.id.reference_viewer)
    WebView referenceViewer;

    @BindView(R.id.adView)
    AdView mAdViewBanner;


    private Unbinder unbinder;
    /**
     * Set by both onAttach overloads, because older platform levels call only the Activity variant
     * and newer ones call the Context variant.
     */
    private Context context;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_reference_viewer, container, false);

        // Must run before the WebView and AdView fields are touched; it also fills
        // mAdMobPublisherId from resources.
        unbinder = ButterKnife.bind(this, rootView);

        // Get passed arguments
        String URL = getArguments().getString("FILE_URL");

        // The argument is a path relative to the assets root, for example "refs/page.html", and
        // not a full URL.
        String htmlPage = getHtmlFromAsset(URL);

        referenceViewer.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        referenceViewer.getSettings().setDisplayZoomControls(false);
        referenceViewer.loadDataWithBaseURL(ASSETS_FOLDER_PATH, htmlPage, "text/html", "UTF-8", null);


        /* ADMOB AD */
        MobileAds.initialize(context.getApplicationContext(), mAdMobPublisherId);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBanner.loadAd(adRequest);
        /* END ADMOB AD */











        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields so the fragment holds no destroyed views; a later onCreateView
        // binds again and stores a fresh unbinder.
        unbinder.unbind();
    }


    /**
     * The path is relative to the assets root. Each line read gets its line break back. Returns
     * null if opening or reading fails.
     */
    private String getHtmlFromAsset(String URL) {

        StringBuilder builder = new StringBuilder();

        String htmlString = null;

        try {
            Log.d(_DEBUG_TAG, "Opening HTML from asset = " + URL);
            InputStream is = context.getAssets().open(URL);
            if (is != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;

                // readLine drops each terminator, and the appended '\n' replaces it, so CRLF line
                // endings come out as plain LF.
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
                reader.close();

                htmlString = builder.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return htmlString;
    }

}
