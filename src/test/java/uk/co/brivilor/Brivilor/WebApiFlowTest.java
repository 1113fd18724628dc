package uk.co.brivilor.Brivilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Controller.DaoSessionManager;
import uk.co.brivilor.Brivilor.Controller.Folders;
import uk.co.brivilor.Brivilor.Controller.Users;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre.Name;
import uk.co.brivilor.Brivilor.Model.TWS;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Comment;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;
import uk.co.brivilor.brivilor.androidbase.brivilorApiPurchasePackage.webAPI.extensions.WebHelpers;

/** The app's TWS → TWSAPIPreParser → APIParser path against the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebApiFlowTest {

    private TestApp app;

    @Before
    public void setUp() throws Exception {
        app = TestApp.start();
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void loginRefusesAWrongPasswordAndStoresTheRightUser() {
        assertEquals(Name.credentialsInvalid, app.login("Alice", "wrong").neName);
        assertTrue(!new Users().exist());

        NotificationEvent ok = app.login("Alice", "s3cret!");
        assertEquals(Name.credentialsValid, ok.neName);
        assertEquals(5002, ok.object);
        assertTrue(new Users().exist());
        assertEquals("Alice", new Users().user(true).getUsername());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchPagesAndFilters() {
        app.login("Alice", "s3cret!");
        new TWS().searchResourceBy("", 7, 2, new ArrayList<>(), new ArrayList<>());
        NotificationEvent page2 = app.await(Name.searchResultsReceived);
        assertEquals("30", page2.object2);
        List<Resource> found = (List<Resource>) page2.object;
        assertEquals(7, found.size());
        assertEquals(1208, found.get(0).getId());

        new TWS().searchResourceBy("maths", 100, 1, new ArrayList<>(List.of("ks2")), new ArrayList<>());
        assertEquals("4", app.await(Name.searchResultsReceived).object2);
        new TWS().searchResourceBy("maths", 100, 1, new ArrayList<>(List.of("ks2")), new ArrayList<>(List.of("18")));
        NotificationEvent narrowed = app.await(Name.searchResultsReceived);
        assertEquals("1", narrowed.object2);
        assertEquals("Times Tables Certificates", ((List<Resource>) narrowed.object).get(0).getTitle());
    }

    @Test
    public void resourceDetailsStoreVersionsAndReviewsReplacingOldVersions() {
        app.login("Alice", "s3cret!");
        Alt stale = new Alt();
        stale.setId(9999);
        stale.setResourceId(1202);
        stale.setDownloadLabel("Old Version");
        new Alts().save(stale);

        new TWS().resource(1202);
        Resource r = (Resource) app.await(Name.resourceUpdated).object;
        assertEquals("Place Value PowerPoint", r.getTitle());
        Set<Integer> alts = new TreeSet<>();
        for (Alt a : new Alts().getAltFromResource(1202)) alts.add(a.getId());
        assertEquals(new TreeSet<>(Arrays.asList(1202, 8003, 8004)), alts);
        List<Comment> comments = new ArrayList<>();
        for (Comment c : DaoSessionManager.getDaoSession().getCommentDao().loadAll())
            if (c.getResourceId() == 1202) comments.add(c);
        assertEquals(1, comments.size());
        assertEquals(4, comments.get(0).getRating());
    }

    @Test
    public void letMeKnowTwiceAndRefusedDownloads() {
        app.login("Alice", "s3cret!");
        new TWS().letMeKnow(1230);
        assertNotNull(app.await(Name.requestedAvailabliltyOfResource));
        new TWS().letMeKnow(1230);
        assertNotNull(app.await(Name.alreadyRequestedAvailabliltyOfResource));

        Alt unknown = new Alt();
        unknown.setId(424242);
        unknown.setResourceId(1201);
        unknown.downloadURL();
        NotificationEvent notFound = app.await(Name.resourceNotFound, Name.invalidDownloadSubscriber, Name.downloadURLReceived);
        assertEquals(Name.resourceNotFound, notFound.neName);
        assertEquals(400, notFound.responseCode);

        app.login("bob", "expired-2020");
        Alt base = new Alt();
        base.setId(1201);
        base.setResourceId(1201);
        base.downloadURL();
        NotificationEvent refused = app.await(Name.resourceNotFound, Name.invalidDownloadSubscriber, Name.downloadURLReceived);
        assertEquals(Name.invalidDownloadSubscriber, refused.neName);
        assertEquals(403, refused.responseCode);
        assertTrue(String.valueOf(refused.objects[0]).contains("error"));
    }

    @Test
    public void defaultFolderIsStoredWhenTheUserHasNoFolders() {
        app.login("Alice", "s3cret!");
        new TWS().savedForLaterFolders(false);
        assertNotNull(app.await(Name.savedForLaterFoldersReceived));
        assertTrue(new Folders().exist(0));
        assertEquals(1, new Folders().getFolderCount());
    }

    @Test
    public void userAgentStaysAsciiUnderATurkishLocale() {
        Locale device = Locale.getDefault();
        ShadowBuild.setManufacturer("infinix");
        ShadowBuild.setModel("X1");
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertTrue(WebHelpers.Companion.userAgentString().contains("-{INFINIX X1}-"));
        } finally {
            Locale.setDefault(device);
        }
    }
}
