/*
 * Each interactor and API client is exercised directly against the stub server, with no UI,
 * covering language selection, where ad placeholders go, error reporting, and the AdMob, redirect
 * and promo endpoints. An interactor runs its job on JobExecutor, and the PostExecutionThread here
 * runs callbacks inline, so each result lands on the worker thread in a Result. The test thread
 * then polls that Result through AppHost.waitFor. Language comes from the JVM-wide default Locale,
 * which each helper sets and tearDown restores. The AppHost rule restores the default data after
 * each test, so serveData calls made inside a test do not carry over.
 */
package com.jallania.ligar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyletec.autopromo.net.PromoApiClient;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.interactors.interfaces.BaseCallbacks;
import com.jallania.ligar.interactors.GetAdmobParamsInteractorImpl;
import com.jallania.ligar.interactors.GetAppPostInteractorImpl;
import com.jallania.ligar.interactors.GetComplimentsInteractorImpl;
import com.jallania.ligar.interactors.GetPhrasesInteractorImpl;
import com.jallania.ligar.interactors.GetTipsInteractorImpl;
import com.jallania.ligar.interactors.interfaces.GetAdmobParamsInteractor;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.interactors.interfaces.GetPhrasesInteractor;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.AdmobParams;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.Tip;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import net.jaltarex.appsredirects.models.AppRedirectInfo;
import net.jaltarex.appsredirects.net.RedirectsApiClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * Each interactor and API client against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Marker stored by onError; it is not a list or params object, so it cannot be mistaken for a
     * real result.
     */
    private static final Object ERROR = "error";
    /**
     * Runs each posted callback on the calling thread at once instead of handing it to the main
     * looper.
     */
    private final PostExecutionThread direct = Runnable::run;

    /** Collects what an interactor reports: its list or object, or ERROR. */
    private static class Result<T> extends AtomicReference<Object> implements BaseCallbacks,
            GetAppPostInteractor.Callbacks, GetTipsInteractor.Callbacks, GetPhrasesInteractor.Callbacks,
            GetAdmobParamsInteractor.Callbacks {
        /**
         * A single onError serves every implemented callbacks interface that declares it.
         */
        public void onError() { set(ERROR); }
        /**
         * The raw ArrayList lets this single method take posts, tips and image lists whatever
         * their element type.
         */
        public void onComplete(ArrayList posts) { set(posts); }
        public void onComplete(AdmobParams params) { set(params); }
        /**
         * Returns once a value is set; with a T other than Object, a stored ERROR would fail the
         * cast where the caller uses it.
         */
        @SuppressWarnings("unchecked")
        T await() { return (T) AppHost.waitFor(this::get); }
    }

    @Rule
    public final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // Locale.setDefault is JVM-wide, so it is reset here to keep one test's language out of
        // the next.
        Locale.setDefault(Locale.US);
    }

    private ArrayList<Post> posts(String language) {
        // The interactor takes its language from the default Locale at the moment execute runs.
        Locale.setDefault(new Locale(language));
        Result<ArrayList<Post>> result = new Result<>();
        new GetAppPostInteractorImpl(JobExecutor.getInstance(), direct).execute(result);
        return result.await();
    }

    private ArrayList<Tip> tips(String language) {
        Locale.setDefault(new Locale(language));
        Result<ArrayList<Tip>> result = new Result<>();
        new GetTipsInteractorImpl(JobExecutor.getInstance(), direct).execute(result);
        return result.await();
    }

    private List<String> phrases(String language, boolean compliments) {
        Locale.setDefault(new Locale(language));
        Result<ArrayList<DatingImage>> result = new Result<>();
        (compliments ? new GetComplimentsInteractorImpl(JobExecutor.getInstance(), direct)
                : new GetPhrasesInteractorImpl(JobExecutor.getInstance(), direct)).execute(result);
        // Only the text of each DatingImage is kept for comparison.
        return result.await().stream().map(DatingImage::getText).collect(Collectors.toList());
    }

    private static List<String> titles(List<Post> posts) {
        // Ad placeholders are dropped before titles are read, so index 0 is the first real post.
        return posts.stream().filter(p -> !p.isAd()).map(p -> p.getTitle().getRendered()).collect(Collectors.toList());
    }

    @Test
    public void postsAndTipsAskForEsPtBrOrEnWhilePhrasesSendTheRawLanguage() {
        assertTrue(titles(posts("en")).get(0).startsWith("Review of"));
        assertTrue(titles(posts("es")).get(0).startsWith("Análisis de"));
        assertTrue(titles(posts("pt")).get(0).startsWith("Análise de"));
        // French gets English posts, the fallback for any language without its own data.
        assertTrue(titles(posts("fr")).get(0).startsWith("Review of"));
        // Index 1 is used because tip slot 0 is an ad placeholder; German tips fall back to
        // English.
        assertEquals("Como começar uma conversa", tips("pt").get(1).getTitle().getRendered());
        assertEquals("How to start a conversation", tips("de").get(1).getTitle().getRendered());

        assertEquals("Você faz meu coração sorrir.", phrases("pt", false).get(0));
        assertEquals(4, phrases("es", true).size());
        // Phrases send the raw language code, so French finds no data and yields an empty list,
        // not English.
        assertTrue(phrases("fr", false).isEmpty());
    }

    @Test
    public void adPlaceholdersGoAmongThePostsAndTips() throws Exception {
        ArrayList<Post> posts = posts("en");
        assertEquals(15, posts.size());
        List<Integer> ads = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).isAd()) ads.add(i);
        }
        // Placeholders sit at positions 1, 6 and 12 among the 15 entries.
        assertEquals(List.of(1, 6, 12), ads);

        ArrayList<Tip> tips = tips("en");
        assertEquals(8, tips.size());
        for (int i = 0; i < tips.size(); i++) {
            // The tips' ad slots are every fourth position from 0, so among eight tips that means
            // slots 0 and 4.
            assertEquals("slot " + i, i % 4 == 0, tips.get(i).isAd());
        }

        // A temporary data folder holding only three posts replaces the default data.
        Path few = Files.createTempDirectory("few");
        Files.writeString(few.resolve("posts.json"), "[{\"lang\":\"en\",\"categories\":[61]},"
                + "{\"lang\":\"en\",\"categories\":[61]},{\"lang\":\"en\",\"categories\":[61]}]");
        AppHost.serveData(few);
        assertEquals(3, posts("en").size());
        // With only three posts, no ad placeholder is inserted.
        assertFalse(posts("en").stream().anyMatch(Post::isAd));
    }

    @Test
    public void anErrorStatusOrNoServerReportsOnError() throws Exception {
        // The server runs but has no data files, so requests get an error status rather than a
        // connection failure.
        AppHost.serveData(Files.createTempDirectory("empty"));
        // The double-brace anonymous subclass calls execute from its initializer, passing itself
        // as the callbacks.
        assertEquals(ERROR, new Result<Object>() {{
            new GetAppPostInteractorImpl(JobExecutor.getInstance(), direct).execute(this);
        }}.await());
        // With no server at all, the connection failure is also reported through onError.
        AppHost.serveData(null);
        assertEquals(ERROR, new Result<Object>() {{
            new GetTipsInteractorImpl(JobExecutor.getInstance(), direct).execute(this);
        }}.await());
        assertEquals(ERROR, new Result<Object>() {{
            new GetAdmobParamsInteractorImpl(JobExecutor.getInstance(), direct).execute(this);
        }}.await());
    }

    @Test
    public void admobParamsRedirectsAndPromoComeFromTheServer() throws Exception {
        Result<AdmobParams> admob = new Result<>();
        new GetAdmobParamsInteractorImpl(JobExecutor.getInstance(), direct).execute(admob);
        // The 3 is the value held in the stub data's AdMob parameters.
        assertEquals(3, admob.await().getBackInterstitialConst());

        // execute() runs synchronously on the test thread, unlike the enqueue in
        // AppRedirectBuilder.
        AppRedirectInfo moved = RedirectsApiClient.getRedirectsApiClient()
                .getAppRedirectInfo("com.example.oldflirt").execute().body();
        // Offline with a new package name is the only case in which AppRedirectBuilder shows its
        // dialog.
        assertFalse(moved.isOnline());
        assertEquals("com.example.newflirt", moved.getNewPackageName());
        // The app's own package is reported as online, so no redirect dialog would appear.
        assertTrue(RedirectsApiClient.getRedirectsApiClient()
                .getAppRedirectInfo(BuildConfig.APPLICATION_ID).execute().body().isOnline());
        // For an unknown package the body is null, so only the status code is checked.
        assertEquals(404, RedirectsApiClient.getRedirectsApiClient()
                .getAppRedirectInfo("unknown.app").execute().code());

        assertEquals("com.example.datingtips", PromoApiClient.getPromoApiClient()
                .getPromoApp("com.example.lovequotes", "en").execute().body().getPackageName());
        // A promo lookup for a language without data returns 404.
        Response<?> none = PromoApiClient.getPromoApiClient().getPromoApp("com.example.lovequotes", "fr").execute();
        assertEquals(404, none.code());
    }
}
