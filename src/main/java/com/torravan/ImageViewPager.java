/*
 * Supplies image pages to a ViewPager by cycling through a list of image ids, each page loading
 * its picture through MainActivity.IMAGE_CACHE. The page count is effectively unbounded, so the
 * pager can keep moving forward. Positions wrap back onto the list.
 */
package com.torravan;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageViewPager extends PagerAdapter {
	private List<String> imageIdList;
	private Context context;

	public ImageViewPager(List<String> imageIdList, Context context) {
		this.imageIdList = imageIdList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// An effectively endless count lets the pager keep advancing, and instantiateItem maps
		// each position back onto the list.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the ImageView itself, because instantiateItem returns the view it adds.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		// Position 7 with 3 ids loads id 1. An empty list makes the modulo throw
		// ArithmeticException.
		MainActivity.IMAGE_CACHE.get(imageIdList.get(position % imageIdList.size()), imageView);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
