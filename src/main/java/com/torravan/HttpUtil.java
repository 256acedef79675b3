/*
 * Sends a form-style POST and returns the whole reply body as one string, or null for any status
 * other than 200.
 */
package com.torravan;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

public class HttpUtil {
	public static String postRequest(String url, Map<String, String> params) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Entries are appended as given, joined as key=value with '&' between pairs, so a map
			// {a=1, b=2} gives a=1&b=2 in the map's iteration order.
			body.append(body.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
		if (conn.getResponseCode() != 200) {
			return null;
		}
		// The \A delimiter makes next() return the whole stream as one token; an empty body has no
		// token, hence the empty-string fallback.
		Scanner reply = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		return reply.hasNext() ? reply.next() : "";
	}
}
