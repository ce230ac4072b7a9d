/*
 * Builds a form-encoded string from name/value pairs, sends it over HttpURLConnection either as a
 * POST body or as a GET query string, reads the whole reply and parses it as a JSON array.
 */
package com.sa.whatsupstatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the params form-encoded with the given method and parses the answer as a JSON array.
 * Returns an empty array when the request or the parsing fails.
 */
public class JSONArrayParser {

	public JSONArray makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : params) {
				// The separator goes only between pairs, so two pairs give name1=v1&name2=v2 with
				// no leading or trailing ampersand.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			// Any method other than exactly "POST" puts the form in the URL after a question mark.
			boolean post = method.equals("POST");
			HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + "?" + form)
					.openConnection();
			conn.setRequestMethod(method);
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return new JSONArray(body.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after an I/O or JSON error, so callers get a zero-length array rather than
		// null.
		return new JSONArray();
	}
}
