// Stand-in for trinea's ImageCache, which no registry serves.
package cn.trinea.android.common.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;

public class ImageCache {
	private int readTimeOut;
	private String cacheFolder;

	public void initData(Context context, String tag) {
	}

	public void setContext(Context context) {
	}

	public void setHttpReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}

	public void setCacheFolder(String cacheFolder) {
		this.cacheFolder = cacheFolder;
	}

	/**
	 * Unlike trinea's ImageCache, which keeps decoded bitmaps in memory ahead of its file cache,
	 * this stub starts a new thread on every call and always decodes from a file named by the
	 * URL's hashCode.
	 */
	public void get(final String url, final ImageView view) {
		new Thread() {
			@Override
			public void run() {
				try {
					File file = new File(cacheFolder, String.valueOf(url.hashCode()));
					if (!file.exists()) {
						URLConnection conn = new URL(url).openConnection();
						conn.setReadTimeout(Math.max(readTimeOut, 0));
						file.getParentFile().mkdirs();
						Files.copy(conn.getInputStream(), file.toPath());
					}
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
					view.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
