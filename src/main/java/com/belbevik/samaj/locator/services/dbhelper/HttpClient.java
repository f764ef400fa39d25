/*
 * Sends one POST with a UTF-8 body and returns the whole response decoded as UTF-8. The connection
 * is disconnected in the finally block whether reading succeeds or throws.
 */
package com.belbevik.samaj.locator.services.dbhelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

	/**
	 * Posts body to url and returns the response text. A failed connection or an error status
	 * throws.
	 */
	public static String SendHttpPost(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			// Needed before getOutputStream; an empty body still goes out as a zero-length POST.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream response = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read returns -1, so any response length is
			// collected.
			for (int n; (n = in.read(buffer)) != -1;) {
				response.write(buffer, 0, n);
			}
			in.close();
			return response.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
