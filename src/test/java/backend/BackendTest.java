/*
 * Starts a fresh Backend server before each test and builds a Retrofit client on its address plus
 * Backend.API_PATH with the Gson converter. The tests then call the server through the app's own
 * Retrofit interfaces, so every request is built exactly as the app builds it. They check sign-in
 * against the seeded member and app key, and diary storage, validation and deletion. They check
 * paging of the community feed and, by scanning the compiled interface classes, that each declared
 * POST path has an entry in the server's routes map.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.authentication.interfaces.AuthenticationInterface;
import com.zaldeto.arccustomerapp.viewModel.community.interfaces.CommunityInterface;
import com.zaldeto.arccustomerapp.viewModel.diary.interfaces.DiaryInterface;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;

/** The backend stand-in answers the app's own Retrofit interfaces from its store. */
public class BackendTest {
    /**
     * The key is passed as the first argument of every interface call and the content type as the
     * second; a sign-in with any other key is answered with status code 401.
     */
    static final String KEY = "dancity-app-key", FORM = "application/x-www-form-urlencoded";
    Backend backend;
    Retrofit retrofit;

    @Before
    public void start() throws Exception {
        // A new Backend for each test means that what one test stores, such as a new diary, cannot
        // be seen by the next; start() returns the server's base address, to which the API path is
        // appended.
        backend = new Backend();
        retrofit = new Retrofit.Builder().baseUrl(backend.start() + Backend.API_PATH).addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void stop() {
        // Pairs each @Before start with one shutdown of the same server.
        backend.stop();
    }

    /**
     * Turns the body's data back into a JsonObject through Gson, so tests read fields by the
     * server's key names whatever Java type getData() declares; it throws if the body is null or
     * the data is not a JSON object.
     */
    static JsonObject data(Response<BaseResponseDO> r) {
        return new Gson().toJsonTree(r.body().getData()).getAsJsonObject();
    }

    @Test
    public void signsInOnlyTheKnownMemberWithTheAppKey() throws Exception {
        AuthenticationInterface auth = retrofit.create(AuthenticationInterface.class);
        // The same phone number is tried with the right password, a wrong one and a foreign key:
        // only the first gives success, the others give error with code 401, and the returned
        // member must carry no Password field.
        Response<BaseResponseDO> ok = auth.signIn(KEY, FORM, "9876543210", "dance123").execute();
        assertEquals("success", ok.body().getStatus());
        assertEquals("Asha", data(ok).get("CustomerFirstName").getAsString());
        assertNull(data(ok).get("Password"));
        Response<BaseResponseDO> wrong = auth.signIn(KEY, FORM, "9876543210", "nope").execute();
        assertEquals("error", wrong.body().getStatus());
        assertEquals("401", wrong.body().getStatus_code());
        assertEquals("401", auth.signIn("other-key", FORM, "9876543210", "dance123").execute().body().getStatus_code());
    }

    @Test
    public void storesWhatIsPostedAndPagesLists() throws Exception {
        DiaryInterface diary = retrofit.create(DiaryInterface.class);
        // The first call leaves every text field empty and is refused with 400; the next call
        // differs only by a title and is stored, returning its new DiaryId.
        assertEquals("400", diary.addDiaryNote(KEY, FORM, "101", "", "", "", "", "", "2026-12-13", "", "", "", "0").execute().body().getStatus_code());
        String id = data(diary.addDiaryNote(KEY, FORM, "101", "", "", "", "Week 1", "", "2026-12-13", "", "", "", "0").execute()).get("DiaryId").getAsString();
        // Member 101's list holds the new note at index 2, while member 102 gets a total of 0, so
        // lists are filtered by the member id sent.
        JsonObject mine = data(diary.diaryList(KEY, FORM, "101", 1, "").execute());
        assertEquals("3", mine.get("TotalCount").getAsString()); // the two seeded diaries, then the new one
        assertEquals("Week 1", mine.getAsJsonArray("Diary").get(2).getAsJsonObject().get("Name").getAsString());
        assertEquals("0", data(diary.diaryList(KEY, FORM, "102", 1, "").execute()).get("TotalCount").getAsString());
        // An unknown diary id gives 404, and the note just stored is deleted by the id the server
        // returned.
        assertEquals("404", diary.diaryDetails(KEY, FORM, "101", "999999").execute().body().getStatus_code());
        assertEquals("success", diary.deleteDairy(KEY, FORM, id).execute().body().getStatus());

        CommunityInterface community = retrofit.create(CommunityInterface.class);
        // Page 1 of member 101's feed reports a total of 3 and page 2 holds no posts, so all three
        // fit on the first page.
        JsonObject feed = data(community.homePostList(KEY, FORM, 1, "101").execute());
        assertEquals("3", feed.get("TotalCount").getAsString());
        assertEquals(0, data(community.homePostList(KEY, FORM, 2, "101").execute()).getAsJsonArray("AllPost").size());
    }

    /** Every path that the compiled Retrofit interfaces declare has a handler. */
    @Test
    public void servesEveryDeclaredPath() throws Exception {
        // Finds the location the app's compiled classes were loaded from; toURI turns the
        // code-source URL into a Path for Files.walk. If that location were a jar, the walk would
        // find no interface classes and the n > 0 check would fail.
        Path classes = Paths.get(AuthenticationInterface.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> missing = new ArrayList<>();
        int n = 0;
        try (Stream<Path> files = Files.walk(classes)) {
            // Only classes under an interfaces directory are checked; the stream is used as an
            // Iterable so the loop body may throw the checked exception of Class.forName, which a
            // forEach lambda could not.
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class") && p.toString().contains("/interfaces/"))::iterator) {
                // The path relative to the classes root, without .class and with '/' turned into
                // '.', is the binary class name; nested classes keep their '$' and load as well.
                Class<?> c = Class.forName(classes.relativize(f).toString().replace(".class", "").replace('/', '.'));
                for (Method m : c.getDeclaredMethods()) {
                    POST post = m.getAnnotation(POST.class);
                    if (post == null) continue;
                    n++;
                    // Backend.trim brings the annotation's path into the form the routes map uses
                    // as keys; each unmatched method is recorded as Class.method path, so one run
                    // lists every gap.
                    if (!backend.routes.containsKey(Backend.trim(post.value()))) missing.add(c.getSimpleName() + "." + m.getName() + " " + post.value());
                }
            }
        }
        // Guards against a pass with nothing checked: if no interfaces were found, an empty
        // missing list would prove nothing.
        assertTrue("interfaces found", n > 0);
        assertEquals("paths without a handler", new ArrayList<String>(), missing);
    }
}
