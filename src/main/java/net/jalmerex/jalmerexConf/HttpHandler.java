package net.jalmerex.jalmerexConf;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import net.jalmerex.jalmerexBase.acSingMov;

/**
 * Asks Drive for a file link and reads the confirm code that Drive puts in its download_warning
 * cookie, so the link can be played without the virus-scan page.
 */
public class HttpHandler {

    /**
     * Returns the confirm code for the link, or an empty string when Drive sets no such cookie or
     * the request fails. The response's cookies are kept in acSingMov.cookies.
     */
    public String makeServiceCall(String reqUrl) {
        String confirm = "";
        acSingMov.cookies.clear();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setInstanceFollowRedirects(false);
            for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    for (String value : header.getValue()) {
                        acSingMov.cookies.addAll(HttpCookie.parse(value));
                    }
                }
            }
            conn.disconnect();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        for (HttpCookie cookie : acSingMov.cookies) {
            if (cookie.getName().startsWith("download_warning")) {
                confirm = cookie.getValue();
            }
        }
        return confirm;
    }
}
