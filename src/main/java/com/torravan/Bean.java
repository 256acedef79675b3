/*
 * Pairs a label with an icon resource id for one grid cell.
 */
package com.torravan;

public class Bean {
	String title;
	int icon;

	public Bean(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}
}
