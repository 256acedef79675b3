// Stand-in for trinea's AutoScrollViewPager, which no registry serves.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager implements Runnable {
	private long interval;

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * This stub just reposts run() every interval. It has none of the stopping or touch pausing
	 * that the library's AutoScrollViewPager offers.
	 */
	public void startAutoScroll() {
		postDelayed(this, interval);
	}

	@Override
	public void run() {
		setCurrentItem(getCurrentItem() + 1);
		postDelayed(this, interval);
	}
}
