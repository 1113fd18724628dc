/*
 * Fragment that shows a URL, passed in its arguments, in a WebView. Tapped links open in another
 * app when one can handle them and otherwise load in the same WebView. newInstance puts the URL in
 * the argument bundle but stores the back-button choice in a static field that every instance
 * shares. Following a link sets a static flag. onResume reads that flag to return to the previous
 * fragment when that fragment was Home2VC. onDestroy clears this fragment's reference in
 * ActiveFragmentManager.
 */
package uk.co.brivilor.Brivilor.View.ViewControllers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.HelperClasses.Config;
import uk.co.brivilor.Brivilor.R;

public class WebviewVC extends Fragment {

    //==============================================================================================
    // DefaultTabVC.FragmentClass
    //==============================================================================================

    private DefaultTabVC.FragmentClass fragmentClass;

    //==============================================================================================
    // View, Webview and TAG
    //==============================================================================================

    private static final String TAG = "WebviewVC";
    private WebView webView;
    private View view;
    private ImageButton backButton;

    /**
     * Static, so the value from the most recent newInstance call applies to every WebviewVC. A
     * null value is treated like false where it is read.
     */
    private static Boolean hidesBackButton;

    //==============================================================================================
    // URL String
    //==============================================================================================

    private String urlString;

    /**
     * Static and shared by all instances. It is set whenever a link is followed and cleared only
     * in onResume.
     */
    private static boolean hasVisitedWebpage = false;

    //==============================================================================================
    // Init Class
    //==============================================================================================

    public WebviewVC() {
        // This value makes the null check in the back button listener pass for any instance built
        // through this constructor.
        fragmentClass = DefaultTabVC.FragmentClass.WebviewVC;
    }

    //==============================================================================================
    // Class Methods
    //==============================================================================================

    public static WebviewVC newInstance(String url, Boolean hideBackButton) {
        // The "Url" key must match the key readBundle reads.
        final Bundle bundle = new Bundle();
        bundle.putString("Url", url);

        WebviewVC webviewVC = new WebviewVC();
        webviewVC.setArguments(bundle);

        // This is set when the fragment is created, not when its view is built. If a later
        // newInstance(url, false) runs before this fragment's view is created, this fragment shows
        // its back button as well.
        hidesBackButton = hideBackButton;

        return webviewVC;
    }

    private void readBundle(Bundle bundle) {
        // Without arguments, urlString stays null and getInfoFromBundle loads nothing.
        if (bundle != null) {
            this.urlString = bundle.getString("Url");
        }
    }

    //==============================================================================================
    // onCreateView
    //==============================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        view = inflater.inflate(R.layout.fragment_webview, container, false);
        // setUpWebview must run first because it assigns webView, which getInfoFromBundle uses to
        // load the URL.
        setUpWebview();
        getInfoFromBundle();
        return view;
    }

    /**
     * Reads the url from the arguments of this class and loads it in the webview.
     */
    public void getInfoFromBundle() {
        readBundle(getArguments());
        if (urlString != null) {
            // Leading and trailing whitespace is removed before loading, so a padded URL from the
            // bundle still loads.
            urlString = urlString.trim();
            Config.showDebug(TAG, "onCreateView: From Card Loading URL: " + urlString);
            webView.loadUrl(urlString);
        }
    }

    //==============================================================================================

    @Override
    public void onResume() {
        super.onResume();
        // Example: the user comes from Home2VC, taps a link that opens another app, then returns.
        // The flag is true, the last fragment is Home2VC and the current one is not, so the last
        // fragment class is pushed. If either condition fails, the flag stays true for later
        // resumes.
        if (hasVisitedWebpage) {
            if (ActiveFragmentManager.getLastActiveFragment() == ActiveFragmentManager.getHome2VC()
                    && ActiveFragmentManager.getCurrentActiveFragment() != ActiveFragmentManager.getHome2VC()) {
                ActiveFragmentManager.pushFragment(ActiveFragmentManager.getLastActiveFragmentClass());
                hasVisitedWebpage = false;
            }
        }
    }

    //==============================================================================================
    // Set Up Webviews
    //==============================================================================================

    public void setUpWebview() {
        webView = view.findViewById(R.id.webview_WebviewVC);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, file and content access are on, but file-scheme pages may not read other
        // file or cross-origin URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);

        webView.setWebViewClient(new WebViewClient() {

            // The String overload serves older API levels and the WebResourceRequest overload
            // serves newer ones; both apply the same routing.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If any installed app can handle ACTION_VIEW for the URL, it is launched;
                // otherwise the URL loads in this WebView. Returning true stops the WebView's own
                // loading, so when getActivity() is null the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (getActivity() != null) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    if (packageManager != null) {
                        if (intent.resolveActivity(packageManager) != null) {
                            view.getContext().startActivity(intent);
                            hasVisitedWebpage = true;
                        } else {
                            view.loadUrl(url);
                            hasVisitedWebpage = true;
                        }
                    } else {
                        view.loadUrl(url);
                        hasVisitedWebpage = true;
                    }
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same routing as the String overload, using the request's Uri.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                if (getActivity() != null) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    if (packageManager != null) {
                        if (intent.resolveActivity(packageManager) != null) {
                            view.getContext().startActivity(intent);
                            hasVisitedWebpage = true;
                        } else {
                            view.loadUrl(request.getUrl().toString());
                            hasVisitedWebpage = true;
                        }
                    } else {
                        view.loadUrl(request.getUrl().toString());
                        hasVisitedWebpage = true;
                    }
                }
                return true;
            }
        });

        // The navigation bar is set up as the last step of WebView setup, after view has been
        // inflated.
        configureNavigationBar();
    }

    //==============================================================================================
    // Configure Navigation Bar
    //==============================================================================================

    private void configureNavigationBar() {
        backButton = view.findViewById(R.id.imageButton_webBackButton);
        // INVISIBLE hides the button but keeps its layout space.
        backButton.setVisibility(Boolean.TRUE.equals(hidesBackButton) ? View.INVISIBLE : View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button always navigates to MoreVC, whichever fragment opened this one.
                if (fragmentClass != null) ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.MoreVC);
            }
        });

        TextView textView = view.findViewById(R.id.textView_WebviewVC);
        // The title follows the same static flag as the back button's visibility.
        textView.setText(Boolean.TRUE.equals(hidesBackButton) ? "Browsing" : "Brivilor Cares");
    }

    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference held by ActiveFragmentManager when this fragment is destroyed.
        ActiveFragmentManager.setWebviewVC(null);
    }
}
