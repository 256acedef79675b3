// Stand-in for trinea's CacheManager, which no registry serves.
package cn.trinea.android.common.util;

import cn.trinea.android.common.service.impl.ImageCache;

public class CacheManager {
	private static final ImageCache IMAGE_CACHE = new ImageCache();

	public static ImageCache getImageCache() {
		return IMAGE_CACHE;
	}
}
