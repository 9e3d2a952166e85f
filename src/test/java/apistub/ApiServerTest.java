/*
 * Tests an HTTP stub server started before each test and stopped after it, through plain GET
 * requests whose JSON bodies are parsed with Gson. Results are compared as comma-joined goods ids,
 * covering filtering by category, sub category, price and keyword, sorting and paging, deleting
 * favorites, and error replies.
 */
package apistub;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {
    private ApiServer server;

    @Before public void setUp() throws Exception { server = ApiServer.start(0); }

    @After public void tearDown() { server.stop(); }

    private JsonObject get(String path, int code) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // The status is checked first; the body is then read from the error stream for any status
        // other than 200, since the input stream throws for error codes.
        assertEquals(code, c.getResponseCode());
        try (InputStream in = code == 200 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String ids(String path) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Joins the ids of the data array in reply order, e.g. ids 8 and 9 give "8,9"; a reply
        // without a data member fails here.
        for (JsonElement g : get(path, 200).getAsJsonArray("data"))
            sb.append(sb.length() == 0 ? "" : ",").append(g.getAsJsonObject().get("id").getAsInt());
        return sb.toString();
    }

    @Test public void goodsFilterSortAndPage() throws Exception {
        assertEquals("8,9,10,11,12", ids("goods?cid=3"));
        assertEquals("9,10", ids("goods?sub=101&max_price=9.9"));
        assertEquals("2,5", ids("goods?keyword=" + URLEncoder.encode("t恤", "UTF-8")));
        assertEquals("19,17,10", ids("goods?sort=1&size=3"));
        // Page 2 with the same size continues the same sorted order after the first three.
        assertEquals("14,9,13", ids("goods?sort=1&size=3&page=2"));
        assertEquals("19,17", ids("goods?sort=2&size=2"));
        JsonObject r = get("goods?sort=2&size=2&page=3", 200);
        // The total counts all 20 matching goods, not only the 2 on the page, and page echoes the
        // requested page.
        assertEquals(20, r.get("total").getAsInt());
        assertEquals(3, r.get("page").getAsInt());
    }

    @Test public void deleteFavorites() throws Exception {
        assertEquals("2,6,9,11,18", ids("favorites?user=demo"));
        // The unknown id 99 is ignored and the reply lists the remaining favorites; the next
        // request shows the deletion is kept by the server.
        assertEquals("2,9,18", ids("favorites/delete?user=demo&ids=6,11,99"));
        assertEquals("2,9,18", ids("favorites?user=demo"));
    }

    @Test public void errors() throws Exception {
        // An unsupported sort value gives 400 and an unknown path 404, each with the status
        // repeated in the JSON body.
        assertEquals(400, get("goods?sort=5", 400).get("status").getAsInt());
        assertEquals(404, get("nope", 404).get("status").getAsInt());
    }
}
