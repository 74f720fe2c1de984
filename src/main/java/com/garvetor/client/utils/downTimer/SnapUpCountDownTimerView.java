/*
 * A LinearLayout that shows an hours, minutes and seconds countdown in three two-digit text views
 * and lowers it by one second per tick. setTime loads the starting value. start launches a
 * java.util.Timer whose ticks pass through a Handler to countDown, which decrements seconds and
 * borrows from minutes and hours by reading and rewriting the displayed text. When all three
 * fields underflow on the same tick, the view marks itself complete, notifies the
 * CompleteListener, stops the timer and shows 00:00:00.
 */
package com.garvetor.client.utils.downTimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetor.client.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 倒计时组件
 */
@SuppressLint("HandlerLeak")
public class SnapUpCountDownTimerView extends LinearLayout {

	private Context context;
	// 声明时间位
	private int sec_unit, sec_decade, min_unit, min_decade, hour_unit,
			hour_decade;
	/**
	 * Only the three *_decade views are looked up, and each one shows a whole two-digit value such
	 * as "07".
	 */
	private TextView tv_hour_unit, tv_hour_decade, tv_min_unit, tv_min_decade,
			tv_sec_unit, tv_sec_decade;

	/** 倒计时是否完成 */
	private boolean isComplete;

	private Timer timer;

	/** 更新秒数计时器 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Timer ticks arrive on the Timer's background thread, and this Handler runs countDown
			// on the Looper thread that created the view, where the TextViews can be updated.
			countDown();
		};
	};

	/** 暴露出倒计时完成接口 */
	private CompleteListener CompleteListener;

	public boolean isComplete() {
		return isComplete;
	}

	public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater
				.inflate(R.layout.view_countdowtimer, SnapUpCountDownTimerView.this);

		isComplete = false;

		tv_hour_decade = (TextView) view
				.findViewById(R.id.tv_hour_decade);
		tv_min_decade = (TextView) view
				.findViewById(R.id.tv_min_decade);
		tv_sec_decade = (TextView) view
				.findViewById(R.id.tv_sec_decade);
	}

	public void start() {
		if (timer == null) {
			timer = new Timer();
			// With a delay of 0 the first decrement happens at once, then every 1000 ms. The null
			// check above stops repeated start calls from adding more timers.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			}, 0, 1000);
		}
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			// A cancelled Timer cannot be scheduled again, so clearing the field lets start create
			// a new one.
			timer = null;
		}
	}

	/**
	 * Splits a total number of seconds into parts. For example, 3725 gives 1 h, (3725-3600)/60 = 2
	 * min and 5 s. A negative total is replaced by 2.
	 */
	public void setTime(int second) {
		if (second < 0) {
			second = 2;
		}
		if (second < 60) {
			setTime(0, 0, second);
		} else {
			if (second < 3600) {
				int min = second / 60;
				int sec = second - min * 60;
				setTime(0, min, sec);
			} else {
				int hour = second / 3600;
				int min = (second - hour * 3600) / 60;
				int sec = second - hour * 3600 - min * 60;
				setTime(hour, min, sec);
			}
		}
	}

	/**
	 * 设置时间
	 *
	 * @param hour
	 * @param minute
	 * @param second
	 */
	public void setTime(int hour, int minute, int second) {
		if ((minute < 60) && (second < 60) && (hour >= 0) && (minute >= 0)
				&& (second >= 0)) {
			hour_decade = hour / 10;
			hour_unit = hour - (hour_decade * 10);

			min_decade = minute / 10;
			min_unit = minute - (min_decade * 10);

			sec_decade = second / 10;
			sec_unit = second - (sec_decade * 10);

			tv_hour_decade.setText("" + hour_decade + hour_unit);

			tv_min_decade.setText("" + min_decade + min_unit);

			tv_sec_decade.setText("" + sec_decade + sec_unit);
		} else
			throw new RuntimeException("时间格式错误,请检查你的代码");

	}

	/**
	 * 倒计时
	 */
	private void countDown() {
		// The && short-circuits, so minutes are decremented only when seconds underflow to 59, and
		// hours only when minutes also underflow. For example, 00:01:00 becomes 00:00:59.
		if (isCarry4Decade(tv_sec_decade) && isCarry4Decade(tv_min_decade)
				&& isCarry4Hour(tv_hour_decade)) {
			isComplete = true;
			if (CompleteListener != null) {
				CompleteListener.OnComplete();
			}
			this.stop();
			// The underflow has just written 59 into seconds and minutes, so the display is reset
			// to 00:00:00.
			setTime(0, 0, 0);
		}
	}

	/**
	 * 是否需要从十位进位 如果小于0进位 等于0 不进位
	 *
	 * @param tv
	 * @return 需要进位为true 否则flase
	 */
	private boolean isCarry4Decade(TextView tv) {
		// The displayed text holds the state, so it must parse as an integer or valueOf throws
		// NumberFormatException.
		int temp_decade = Integer.valueOf(tv.getText().toString());
		boolean is = false;
		temp_decade -= 1;
		if (temp_decade < 0) {
			is = true;
			tv.setText(59 + "");
		} else {
			sec_decade = temp_decade / 10;
			sec_unit = temp_decade - (sec_decade * 10);
			tv.setText(sec_decade + "" + sec_unit);
		}
		return is;
	}

	/**
	 * 是否需要从个位进位 如果小于0进位 等于0 不进位
	 *
	 * @param tv
	 * @return 需要进位为true 否则flase
	 */
	private boolean isCarry4Hour(TextView tv) {
		boolean is = false;
		int temp_hour = Integer.valueOf(tv.getText().toString());
		temp_hour -= 1;
		if (temp_hour < 0) {
			is = true;
			tv.setText(0 + "0");
		} else {
			sec_decade = temp_hour / 10;
			sec_unit = temp_hour - (sec_decade * 10);
			tv.setText(sec_decade + "" + sec_unit);
		}
		return is;
	}

	public void setComplete(CompleteListener CompleteListener) {
		this.CompleteListener = CompleteListener;
	}

	public interface CompleteListener {
		public void OnComplete();
	}
}
