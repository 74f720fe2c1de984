/*
 * A subclass of SnapUpCountDownTimerView that adds nothing. Its only constructor passes the
 * context and attributes through, so it can be inflated from XML.
 */
package com.garvetor.client.utils.downTimer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @description 倒计时组件（拼团列表用），与 SnapUpCountDownTimerView 相同的布局和用法
 */
public class SnapUpCountDownTimerMainView extends SnapUpCountDownTimerView {

	public SnapUpCountDownTimerMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
