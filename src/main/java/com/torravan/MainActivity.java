/*
 * Builds the home screen from three parts: a grid of titled icons, an auto-scrolling banner of
 * remote images sized to the screen width, and a one-off background request whose reply is posted
 * as a system notification. Tapping a grid cell opens WebViewActivity with that cell's title and
 * url. The static image cache is configured before any views are created.
 */
package com.torravan;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.trinea.android.common.service.impl.ImageCache;
import cn.trinea.android.common.util.CacheManager;
import cn.trinea.android.common.util.ListUtils;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {
	private Context context;
	private GridView gridView;
	private int[] icon = new int[] { R.drawable.icon1, R.drawable.icon2,
	        R.drawable.icon_yy, R.drawable.icon3, R.drawable.icon4,
	        R.drawable.icon5, R.drawable.icon6, R.drawable.icon7,
	        R.drawable.icon8, R.drawable.icon9, R.drawable.icon_yx,
	        R.drawable.icon10 };
	private String[] title;
	private String[] url;
	private AutoScrollViewPager view_pager;
	private List<String> imageIdList = new ArrayList<String>();
	public static final ImageCache IMAGE_CACHE = CacheManager.getImageCache();//新建缓存实例
	public static final String DEFAULT_CACHE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + File.separator + "ImageCache";
	private ArrayList<Bean> beans = new ArrayList<Bean>();
	private Map<String, String> map;
	private String response;
	private NotificationManager nm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		context = this;
		IMAGE_CACHE.initData(context, "image_cache");//初始化缓存数据
		IMAGE_CACHE.setContext(context);
		IMAGE_CACHE.setHttpReadTimeOut(-1);//设置网络时间
		IMAGE_CACHE.setCacheFolder(DEFAULT_CACHE_FOLDER);//设置缓存路径
		
		gridView = (GridView) findViewById(R.id.gridview);
		view_pager = (AutoScrollViewPager) findViewById(R.id.view_pager);
		title = getResources().getStringArray(R.array.title);
		url = getResources().getStringArray(R.array.url);

		// The bound comes from the url array, so title must have at least as many entries as url,
		// and icon at least as many (it has 12). A grid position therefore indexes all three
		// arrays the same way.
		for (int i = 0; i < url.length; i++) {
			beans.add(new Bean(title[i], icon[i]));
		}
		gridView.setAdapter(new GridAdapter(context, beans));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			        int position, long id) {
				// position is used directly as the index into title and url, which matches the
				// order the beans were added.
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("title", title[position]);
				intent.putExtra("url", url[position]);
				startActivity(intent);
			}
		});

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);

		// The banner keeps a 16:9 shape from the screen width. For example, a 1080 px wide screen
		// gives 1080 * 9 / 16 = 607 px, because integer division drops the fraction.
		view_pager.setLayoutParams(new LinearLayout.LayoutParams(
		        metric.widthPixels, metric.widthPixels * 9 / 16));

		// 初始化viewpager
		
		imageIdList.add("http://www.app-host.example/banner/1.png");
		imageIdList.add("http://www.app-host.example/banner/2.png");
		imageIdList.add("http://www.app-host.example/banner/3.png");
		view_pager.setAdapter(new ImageViewPager(imageIdList, context));
		view_pager.setInterval(2000);
		view_pager.startAutoScroll();
		// Starting near the middle of the int range lets the pager scroll far in both directions.
		// Subtracting the remainder lands on an item index divisible by the list size. With 3
		// images, 1073741823 % 3 = 0, so paging starts at 1073741823, which maps to the first
		// image. The list must be non-empty, or the modulo divides by zero.
		int currentItem = Integer.MAX_VALUE / 2;
		int offset = currentItem % ListUtils.getSize(imageIdList);
		view_pager.setCurrentItem(currentItem - offset);

		map = new HashMap<String, String>();
		try {
			map.put("name", URLEncoder.encode("请给我返回数据！","UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// The POST runs off the main thread. Its reply is stored in the response field, which
		// tongzhi reads as the notification text.
		new Thread() {
			@Override
			public void run() {
				try {
					response = HttpUtil.postRequest("http://wx.app-host.example/push/submit.php", map);
					// A notification is posted only when the request returns a non-null reply. Any
					// exception is printed and nothing is shown.
					if(response!=null){
						tongzhi();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	
	
	private void tongzhi(){
		BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification n = new NotificationCompat.Builder(context)
		.setSmallIcon(R.drawable.icon)//設置icon資源文件夾
		.setTicker("您有新的消息!")//設置提示文本
		.setContentTitle("沈工助手")//設置下拉提示欄文字
		.setContentText(response)
		.setAutoCancel(true)//設置點擊後會刪除
		.setDefaults(Notification.DEFAULT_ALL)//設置所有可能的屬性，鈴聲，震動，閃光
		.build();
		// The id is fixed, so a later call replaces this notification instead of adding a second
		// one.
		nm.notify(110, n);//向系統發送通知，第一個參數是通知的id，必須是唯一的
	}
}
