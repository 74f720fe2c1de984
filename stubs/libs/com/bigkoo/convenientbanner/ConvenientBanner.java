// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner.ConvenientBanner),
// written from this app's callers: a ViewPager with holders, looping, auto turning and item click.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图控件
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ConvenientBanner<T> extends FrameLayout {
    /** 循环时每条数据重复的次数，从中间开始 */
    private static final int LOOP_TIMES = 1000;

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CBViewHolderCreator holderCreator;
    private List<T> datas = new ArrayList<>();
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private OnItemClickListener onItemClickListener;

    // Touching the banner does not pause this task in this stub, whereas the library stops turning
    // on touch down and resumes on release when turning is on.
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && datas.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount()) {
                    next = canLoop ? startPosition() : 0;
                    viewPager.setCurrentItem(next, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 设置页面持有者和数据 */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // 保留一份：调用方清空自己的列表、重新请求期间，翻页器仍按已设置的页显示
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        resetAdapter();
        return this;
    }

    /** 是否循环 */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        resetAdapter();
        return this;
    }

    /** 是否允许手动滑动 */
    public ConvenientBanner<T> setManualPageable(boolean manualPageable) {
        viewPager.manualPageable = manualPageable;
        return this;
    }

    /** 每隔 autoTurningTime 毫秒翻一页 */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        handler.removeCallbacks(turnTask);
        turning = true;
        turningTime = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** 当前显示的是第几条数据 */
    public int getCurrentItem() {
        if (datas.isEmpty()) {
            return 0;
        }
        return viewPager.getCurrentItem() % datas.size();
    }

    private boolean isLooping() {
        return canLoop && datas.size() > 1;
    }

    private int startPosition() {
        return isLooping() ? datas.size() * (LOOP_TIMES / 2) : 0;
    }

    private void resetAdapter() {
        if (holderCreator == null) {
            return;
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(startPosition(), false);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    /** 页面点击，position 为数据下标 */
    public interface OnItemClickListener {
        /**
         * Nested in the banner here; the library declares its OnItemClickListener in its own
         * listener package instead.
         */
        void onItemClick(int position);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_TIMES : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % datas.size();
            Holder holder = holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), realPosition, datas.get(realPosition));
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(realPosition);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class BannerViewPager extends ViewPager {
        private boolean manualPageable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return manualPageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return manualPageable && super.onTouchEvent(ev);
        }
    }
}
