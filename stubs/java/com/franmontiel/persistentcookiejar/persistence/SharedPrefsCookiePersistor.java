package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: stores each cookie in the
 * SharedPreferences file "CookiePersistence" as the Set-Cookie text plus the URL it is parsed
 * against, under the key scheme://domain/path|name.
 */
public class SharedPrefsCookiePersistor {

    private static final String SEPARATOR = "\n";

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            String text = (String) value;
            int cut = text.indexOf(SEPARATOR);
            if (cut < 0) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(text.substring(0, cut));
            Cookie cookie = url == null ? null : Cookie.parse(url, text.substring(cut + SEPARATOR.length()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // The cookie is kept as its Set-Cookie text and parsed again in loadAll, where the
            // real persistor stores a serialized cookie; that text gives the expiry to the second
            // only, so a reloaded cookie can lose its milliseconds.
            editor.putString(key(cookie), url(cookie) + SEPARATOR + cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    private static String url(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
    }

    private static String key(Cookie cookie) {
        return url(cookie) + "|" + cookie.name();
    }
}
