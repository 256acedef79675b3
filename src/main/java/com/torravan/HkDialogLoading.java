/*
 * Shows a non-cancelable dialog whose only content is a centered image that spins continuously
 * while the dialog is visible. The constructor keeps the caller's context, and onCreate uses it to
 * build the image view and load the repeating rotation.
 */
package com.torravan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class HkDialogLoading extends Dialog {
	ImageView vLoading;
	Context context;
	Animation anim;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(-1);
		super.onCreate(savedInstanceState);
		anim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_repeat);
		anim.setInterpolator(new LinearInterpolator());
		vLoading = new ImageView(context);
		vLoading.setImageResource(R.drawable.loading_icon);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
		        FrameLayout.LayoutParams.FILL_PARENT,
		        FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addContentView(vLoading, lp);
		setCanceledOnTouchOutside(false);
	}
	public HkDialogLoading(Context context) {
		super(context, R.style.HKDialogLoading);
		this.context = context;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back only hides the dialog so it can be shown again, and returning true consumes the
			// key so no other back handling runs.
			hide();
			return true;
		}
		return false;
	}

	@Override
	public void show() {
		super.show();
		// super.show() runs onCreate on the first display, so vLoading and anim exist by this
		// point. Restarting the animation on every show brings back the spin after a hide.
		vLoading.startAnimation(anim);
	}
}
