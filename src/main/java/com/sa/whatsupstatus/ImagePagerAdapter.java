/*
 * Backs a ViewPager with a fixed list of TextViews: the page at a position is the list entry
 * there, added to the container on demand and removed again when the pager drops it.
 */
package com.sa.whatsupstatus;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Pager adapter with one page per given TextView.
 */
public class ImagePagerAdapter extends PagerAdapter {
	private final List<TextView> mViews;

	public ImagePagerAdapter(List<TextView> views) {
		mViews = views;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView view = mViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The view itself serves as the page key, so identity is enough.
		return view == object;
	}
}
