package uk.co.brivilor.Brivilor.View.ViewControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import uk.co.brivilor.Brivilor.AppDriver;
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager;
import uk.co.brivilor.Brivilor.R;

/** More → Contact loads the page; links load in place or go to an app that takes them; back returns. */
@RunWith(RobolectricTestRunner.class)
public class WebviewVCTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        driver.close();
    }

    /** A link tapped in the page, as the WebView hands it to its client. */
    private static boolean tapLink(WebView webView, String url) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    @Test
    public void contactPageLoadsFollowsLinksAndGoesBack() {
        driver.signIn("debug_user", "DEBUG_PASSWORD", 5001);
        DefaultTabVC tabs = (DefaultTabVC) driver.launch(null);
        tabs.bottomNavigationView.setSelectedItemId(R.id.navigation_more);
        AppDriver.idle();
        tabs.findViewById(R.id.cv_contactBrivilor).performClick();
        AppDriver.idle();
        assertTrue(ActiveFragmentManager.getCurrentActiveFragment() instanceof WebviewVC);
        WebView webView = tabs.findViewById(R.id.webview_WebviewVC);
        assertEquals("https://www.resources.example/contact-us", shadowOf(webView).getLastLoadedUrl());

        // No app takes the link: it loads in the view.
        assertTrue(tapLink(webView, "https://www.resources.example/faq"));
        assertEquals("https://www.resources.example/faq", shadowOf(webView).getLastLoadedUrl());

        // A browser is installed: the link goes to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(tabs.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(tabs.getPackageManager()).addIntentFilterForActivity(browser, filter);
        assertTrue(tapLink(webView, "https://www.example.org/elsewhere"));
        driver.follow();
        assertEquals(Uri.parse("https://www.example.org/elsewhere"), driver.outsideIntents.get(driver.outsideIntents.size() - 1).getData());
        assertEquals("https://www.resources.example/faq", shadowOf(webView).getLastLoadedUrl());

        tabs.findViewById(R.id.imageButton_webBackButton).performClick();
        AppDriver.idle();
        assertTrue(ActiveFragmentManager.getCurrentActiveFragment() instanceof MoreVC);
    }
}
