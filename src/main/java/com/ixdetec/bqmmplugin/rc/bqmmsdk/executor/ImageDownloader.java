/*
 * Downloads a URL to fileName inside filePath on the calling thread and returns true once the
 * whole body has been written. Failed attempts are retried by the method calling itself. The
 * attempt count for each URL is kept in a static Hashtable shared by all callers.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.UrlEncoder;
import app.sticker.StickerConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

public class ImageDownloader {
	private static Hashtable<String, Integer> retryCounts = new Hashtable<String, Integer>();

	public static boolean downloadFile(String urlString, final File filePath, String fileName) {
		// A URL already in the table keeps its current count instead of starting again from zero.
		if (!retryCounts.containsKey(urlString)) {
			retryCounts.put(urlString, 0);
		}
		boolean errorflag = false;
		boolean sucflag = false;
		File outPath = new File(filePath, fileName);
		try {
			HttpURLConnection urlConnection = null;
			InputStream inputStream = null;
			OutputStream output = null;
			try {
				String encodedUrl = UrlEncoder.encode(urlString);
				URL url = new URL(encodedUrl);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(20 * 1000);
				urlConnection.setReadTimeout(10 * 1000);
				urlConnection.setInstanceFollowRedirects(true);
				urlConnection.setRequestMethod("GET");
				// getResponseCode connects implicitly; a status other than 200 counts as a failure
				// and leads to a retry in the outer finally.
				if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					errorflag = true;
					return false;
				}

				inputStream = urlConnection.getInputStream();
				output = new FileOutputStream(outPath);

				byte[] data = new byte[4096];
				int len = -1;
				while ((len = inputStream.read(data)) != -1) {
					output.write(data, 0, len);
				}
				// Removing the entry resets the count for any later download of this URL.
				retryCounts.remove(urlString);
				sucflag = true;
				return sucflag;
			} catch (Exception e) {
				Logger.log(e.getMessage() + "download fail --" + urlString);
				errorflag = true;
				return false;
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}

					if (output != null) {
						output.close();
					}

					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			// a failed download is retried up to two more times
			if (errorflag && retryCounts.get(urlString) != null) {
				// A return inside finally replaces the false returned above with the result of the
				// retry. The count goes 0, 1, 2: failures at 0 and 1 retry, and the failure at 2
				// returns false, so there are three attempts in all.
				int times = retryCounts.get(urlString);
				if (times < 2) {
					Logger.log(StickerConstants.SDK_TAG + "Re-download " + urlString + ":" + times);
					retryCounts.put(urlString, times + 1);
					return downloadFile(urlString, filePath, fileName);
				}
			}

		}
	}
}
