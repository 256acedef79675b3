/*
 * Turns a list of Bean entries into grid cells, each a TextView showing the title with the icon
 * drawn above it.
 */
package com.torravan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GridAdapter extends ArrayAdapter<Bean> {
	public GridAdapter(Context context, ArrayList<Bean> beans) {
		// Resource id 0 is passed because getView builds its own views instead of inflating a
		// layout.
		super(context, 0, beans);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast straight to TextView, so this holds only while every cell view
		// comes from here.
		TextView item = convertView == null ? new TextView(getContext()) : (TextView) convertView;
		Bean bean = getItem(position);
		item.setText(bean.title);
		item.setCompoundDrawablesWithIntrinsicBounds(0, bean.icon, 0, 0);
		return item;
	}
}
