/*
 * Forwards each OnGestureListener callback to a delegate that can be swapped at any time. With no
 * delegate, the boolean callbacks return false, so the event is not consumed, and the void ones do
 * nothing. GameActivity points it at the current scene, so one GestureDetector serves every scene.
 */
package com.qualatia.hunterville.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GameGestureListener implements GestureDetector.OnGestureListener {
	/**
	 * Null until setGestureListener is first called; it can be replaced between events.
	 */
	private GestureDetector.OnGestureListener realListener;

	public void setGestureListener(GestureDetector.OnGestureListener listener) {
		this.realListener = listener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return realListener != null ? realListener.onDown(e) : false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return realListener != null ? realListener.onFling(e1, e2, velocityX, velocityY) : false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (realListener != null) {
			realListener.onLongPress(e);
		}

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return realListener != null ? realListener.onScroll(e1, e2, distanceX, distanceY) : false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		if (realListener != null) {
			realListener.onShowPress(e);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return realListener != null ? realListener.onSingleTapUp(e) : false;
	}

}
