/*
 * Runs the app's own OkHttp client, taken from ServiceFactory.buildRetrofit, against a local JDK
 * HttpServer. The server sets the cookies named in the request path and records the Cookie header
 * each request brings. Meanwhile a handler collects what is published to the java.util.logging
 * logger named after OkHttpClient. After each call the test reads what SaveCookieInterceptor
 * stored in shared preferences. At the end it checks the cookies the server saw and that no logged
 * line holds a token cookie header.
 */
package bramerex.ru.fitnesskit.network.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.network.ServiceFactory;

/** The token= cookie of a backend answer is kept and sent back on later backend calls, and never logged. */
public class SessionCookieTest extends AppTest {

    /**
     * Reads the set under the preference file name and key that SaveCookieInterceptor exposes
     * through its companion; an empty set stands for nothing stored.
     */
    private static Set<String> storedCookies() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(SaveCookieInterceptor.Companion.getPREFERENCES_NAME(), Context.MODE_PRIVATE)
                .getStringSet(SaveCookieInterceptor.Companion.getCOOKIE_ARG(), Collections.<String>emptySet());
    }

    @Test
    public void onlyATokenCookieReplacesTheStoredOnes() throws Exception {
        // A server that sets the cookies named in the path ("/a=1/b=2") and notes the cookies it gets.
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            // A request with no Cookie header is noted as an empty string, so received holds
            // exactly one entry per request, in order.
            received.add(cookies == null ? "" : String.join(" | ", cookies));
            // The path names the cookies to set. For example, /token=first/sessionid=s1 becomes
            // token=first and sessionid=s1, each sent as a Set-Cookie with Path=/. For the bare /
            // the split yields one empty string, which is skipped.
            for (String cookie : exchange.getRequestURI().getPath().substring(1).split("/")) {
                if (!cookie.isEmpty()) {
                    exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/");
                }
            }
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // What the HTTP client writes to the log.
        List<String> logged = new CopyOnWriteArrayList<>();
        // Captures every message published to the java.util.logging logger named after
        // OkHttpClient, so the client's log output can be searched for the cookie.
        Logger log = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        log.addHandler(handler);
        // The client comes from the app's own Retrofit setup, so the calls pass through whatever
        // interceptors the app installs; the cast holds only while that call factory is an
        // OkHttpClient.
        OkHttpClient client = (OkHttpClient) ServiceFactory.buildRetrofit().callFactory();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            client.newCall(new Request.Builder().url(url + "token=first/sessionid=s1").build()).execute().close();
            // Of the two cookies set, only the token one is stored, kept as its full Set-Cookie
            // value.
            assertEquals(Collections.singleton("token=first; Path=/"), storedCookies());
            // An answer that sets only sessionid, followed by one that sets nothing, leaves the
            // stored token as it was.
            client.newCall(new Request.Builder().url(url + "sessionid=s2").build()).execute().close();
            client.newCall(new Request.Builder().url(url).build()).execute().close();
            assertEquals(Collections.singleton("token=first; Path=/"), storedCookies());
            client.newCall(new Request.Builder().url(url + "token=second").build()).execute().close();
            client.newCall(new Request.Builder().url(url).build()).execute().close();
            // A new token cookie replaces the stored set rather than being added to it.
            assertEquals(Collections.singleton("token=second; Path=/"), storedCookies());
            // There is one entry per request. The first carries no cookie. The next three carry
            // token=first, including the request whose answer sets token=second, since the store
            // changes only when that answer arrives. The last carries token=second. The stored
            // value is sent as-is, with its attributes.
            assertEquals(Arrays.asList("", "token=first; Path=/", "token=first; Path=/", "token=first; Path=/",
                    "token=second; Path=/"), received);
            // The search ignores case, so a header line logged in any letter case still fails the
            // test.
            assertFalse("session cookie in the log: " + logged,
                    logged.stream().anyMatch(line -> line.toLowerCase().contains("cookie: token=")));
        } finally {
            // Runs even when an assertion fails, so the handler does not stay on the shared logger
            // and the port is released.
            log.removeHandler(handler);
            server.stop(0);
        }
    }
}
