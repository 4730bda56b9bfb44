/* Stand-in for the Google Translate server (it can't be reached here): a small HTTP server on
 * 127.0.0.1 that answers GoogleTranslator's request in the same format, translating word by word
 * from glossary.tsv beside it and keeping unknown words as they are. */
package google.translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GoogleTranslateServer {

    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    /**
     * The glossary's columns: its first row holds the language codes, each other row one word in
     * each language.
     */
    private final List<String[]> glossary = new ArrayList<>();

    /**
     * Starts the server on 127.0.0.1 at that port (0: any free one); stop it with stop(0).
     */
    public static HttpServer start(int port) throws IOException {
        final GoogleTranslateServer translator = new GoogleTranslateServer();
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/translate_a/single", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                translator.answer(exchange);
            }
        });
        server.start();
        return server;
    }

    private GoogleTranslateServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                GoogleTranslateServer.class.getResourceAsStream("glossary.tsv"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; )
                if (!line.trim().isEmpty())
                    glossary.add(line.trim().split("\t"));
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        final Map<String, String> query = new HashMap<>();
        final String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        final String text = query.get("q");
        final String source = query.get("sl");
        // The answer echoes sl as given, so with sl=auto it says auto where the real service puts
        // the language it detected.
        final String target = query.get("tl");
        byte[] body;
        int status = 200;
        try {
            if (text == null || source == null || target == null)
                throw new IllegalArgumentException("sl, tl and q are needed");
            // [[["translation","original",null,null,1]],null,"source code"]
            body = new JSONArray()
                    .put(new JSONArray().put(new JSONArray().put(translate(text, source, target)).put(text)
                            .put(JSONObject.NULL).put(JSONObject.NULL).put(1)))
                    .put(JSONObject.NULL)
                    .put(source)
                    .toString().getBytes("UTF-8");
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String translate(String text, String source, String target) {
        final List<String> codes = Arrays.asList(glossary.get(0));
        // A code missing from the glossary's first row, such as auto, leaves the word map empty,
        // so the text comes back unchanged; the real service detects the source language for auto.
        final int from = codes.indexOf(source.toLowerCase(Locale.ROOT));
        final int to = codes.indexOf(target.toLowerCase(Locale.ROOT));
        final Map<String, String> words = new HashMap<>();
        if (from >= 0 && to >= 0)
            for (String[] row : glossary.subList(1, glossary.size()))
                words.put(row[from], row[to]);

        final StringBuffer result = new StringBuffer();
        final Matcher word = WORD.matcher(text);
        while (word.find()) {
            // Words are looked up lower-cased and replaced by the glossary's form, so a capital,
            // as in Hello, is lost unless the row has one; the real service keeps it.
            final String translated = words.get(word.group().toLowerCase(Locale.ROOT));
            word.appendReplacement(result, Matcher.quoteReplacement(translated == null ? word.group() : translated));
        }
        word.appendTail(result);
        return result.toString();
    }
}
