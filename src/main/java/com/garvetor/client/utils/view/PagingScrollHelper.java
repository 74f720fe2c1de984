/*
 * Makes a RecyclerView stop only on whole pages, a page being its width when it scrolls
 * horizontally and its height otherwise. Scroll deltas are summed into private offsets, and page
 * numbers and counts are derived from those offsets, the view size and the scroll range. A fling
 * steps one page from where the drag began, a drag released between pages snaps to the nearest
 * one, and the listener hears only when the page or page count changes. Call setUpRecycleView
 * first, and updateLayoutManger after swapping the LayoutManager.
 */
package com.garvetor.client.utils.view;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 按页滑动：一页为列表的宽（横向）或高（纵向），松手或快速滑动后停在整页上
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private boolean mHorizontal = true;
    // 已滚动的距离
    private int mOffsetX;
    private int mOffsetY;
    // 开始拖动时所在页
    private int mStartPage;
    // 正在滚向整页
    private boolean mSnapping;
    // 上次通知的页和总页数
    private int mLastPage = -1;
    private int mLastCount = -1;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = mHorizontal ? velocityX : velocityY;
                if (velocity == 0 || getPageCount() == 0) {
                    return false;
                }
                // One page per fling whatever its speed, clamped to the valid range: with 4 pages,
                // a forward fling begun on page 3 stays on page 3.
                int page = velocity > 0 ? mStartPage + 1 : mStartPage - 1;
                page = Math.max(0, Math.min(getPageCount() - 1, page));
                // Marks the snap so the idle state after it reports the page instead of snapping
                // again.
                mSnapping = true;
                smoothScrollToOffset(pageOffset(page));
                return true;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mOffsetX += dx;
                mOffsetY += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mSnapping = false;
                    // Fixes the page a fling steps from, so however far the drag travels, the
                    // fling lands one page from here.
                    mStartPage = getCurrentPage();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with width 1080 and offset 700, the offset rounds to page 1, so the
                    // list glides to page 1's offset, 1080 unless it is the last page.
                    int page = getCurrentPage();
                    // 停在两页之间时滚到最近的整页；滚不到时（到头）不再重试
                    if (!mSnapping && pageOffset(page) != getOffset()) {
                        mSnapping = true;
                        smoothScrollToOffset(pageOffset(page));
                    } else {
                        mSnapping = false;
                        notifyPageChange();
                    }
                }
            }
        });
        // 数据或大小变了，总页数可能变了；布局完成后再通知
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mRecyclerView.post(this::notifyPageChange));
        updateLayoutManger();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * 换了 LayoutManager 后调用：按它的方向翻页，从头算起
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            mHorizontal = layoutManager.canScrollHorizontally();
        }
        // Offsets restart at 0 as if the list were at its start; the -1 markers make the next
        // notification fire.
        mOffsetX = 0;
        mOffsetY = 0;
        mStartPage = 0;
        mLastPage = -1;
        mLastCount = -1;
    }

    /**
     * 直接跳到第 page 页
     */
    public void scrollToPosition(int page) {
        int offset = pageOffset(Math.max(0, page));
        if (mHorizontal) {
            mRecyclerView.scrollBy(offset - mOffsetX, 0);
        } else {
            mRecyclerView.scrollBy(0, offset - mOffsetY);
        }
        notifyPageChange();
    }

    /**
     * 总页数，列表还没显示时为 0
     */
    public int getPageCount() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int size = getPageSize();
        int maxOffset = getMaxOffset();
        // Example: width 1080 and a max offset of 2165, two pages plus 5 px of dividers, give
        // round(2.005)+1 = 3 pages.
        if (adapter == null || adapter.getItemCount() == 0 || size <= 0 || maxOffset < 0) {
            return 0;
        }
        // 最后不足半页的部分算作最后一页（例如条目间分隔线累积的几个像素）
        return Math.round(maxOffset / (float) size) + 1;
    }

    private int getCurrentPage() {
        int size = getPageSize();
        int count = getPageCount();
        if (size <= 0 || count == 0) {
            return 0;
        }
        // An offset at or past the end always means the last page, because that page sits at the
        // max offset, which need not be a multiple of the page size.
        if (getOffset() >= getMaxOffset()) {
            return count - 1;
        }
        return Math.min(count - 1, Math.round(getOffset() / (float) size));
    }

    /**
     * 第 page 页的滚动距离；最后一页对齐到列表末尾
     */
    private int pageOffset(int page) {
        // Example: with width 1080, max offset 1800 and 3 pages, page 1 is at 1080 and page 2 at
        // 1800, not 2160.
        int count = getPageCount();
        if (count > 0 && page >= count - 1) {
            return Math.max(0, getMaxOffset());
        }
        return page * getPageSize();
    }

    private void smoothScrollToOffset(int offset) {
        if (mHorizontal) {
            // Moves by the difference from the tracked offset, so it lands correctly only while
            // that offset matches the real position.
            mRecyclerView.smoothScrollBy(offset - mOffsetX, 0);
        } else {
            mRecyclerView.smoothScrollBy(0, offset - mOffsetY);
        }
    }

    private void notifyPageChange() {
        int page = getCurrentPage();
        int count = getPageCount();
        if (mOnPageChangeListener != null && (page != mLastPage || count != mLastCount)) {
            mLastPage = page;
            mLastCount = count;
            mOnPageChangeListener.onPageChange(page);
        }
    }

    private int getOffset() {
        return mHorizontal ? mOffsetX : mOffsetY;
    }

    private int getPageSize() {
        return mHorizontal ? mRecyclerView.getWidth() : mRecyclerView.getHeight();
    }

    private int getMaxOffset() {
        if (mHorizontal) {
            return mRecyclerView.computeHorizontalScrollRange() - mRecyclerView.computeHorizontalScrollExtent();
        }
        return mRecyclerView.computeVerticalScrollRange() - mRecyclerView.computeVerticalScrollExtent();
    }

    /**
     * 翻页监听，index 从 0 开始
     */
    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
