// Stand-in for the BaseRecyclerViewAdapterHelper library (com.chad.library.adapter.base.BaseQuickAdapter),
// written from this app's callers: item binding, empty view, item click and long click, load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局列表适配器
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** 渐显动画 */
    public static final int ALPHAIN = 1;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 0x10000555;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadMoreState = LOAD_IDLE;
    private int mAnimationType;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** 绑定一行数据 */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** 换一份数据，加载更多回到可加载状态 */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** 数据为空时显示的视图 */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    /** 最后一行显示时回调一次，之后等 loadMoreComplete / loadMoreEnd / loadMoreFail */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = listener;
        this.mLoadMoreState = LOAD_IDLE;
        if (recyclerView != null) {
            this.mRecyclerView = recyclerView;
        }
    }

    /** 本次加载完成，可以加载下一页 */
    public void loadMoreComplete() {
        mLoadMoreState = LOAD_IDLE;
    }

    /** 没有更多数据，不再加载 */
    public void loadMoreEnd() {
        mLoadMoreState = LOAD_END;
    }

    /** 加载失败，再次显示最后一行时重试 */
    public void loadMoreFail() {
        mLoadMoreState = LOAD_IDLE;
    }

    public void openLoadAnimation(int animationType) {
        // Only stored; no code here reads it, so rows never animate, unlike the library, which
        // plays the chosen entry animation as rows appear.
        this.mAnimationType = animationType;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && mEmptyLayout != null) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && mEmptyLayout != null) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_EMPTY) {
            if (mEmptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyLayout.getParent()).removeView(mEmptyLayout);
            }
            // The empty view fills the whole list here and no headers or footers are added, so
            // getItemCount is 1 for it; the library can also count header, footer and load-more
            // rows.
            return (K) new BaseViewHolder(mEmptyLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        // Always a plain BaseViewHolder cast to K, while the library creates the adapter's
        // declared BaseViewHolder subclass by reflection.
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_EMPTY) {
            return;
        }
        convert(holder, mData.get(position));
        // Load-more here is only this callback on binding the last data row, with no footer row;
        // the library adds a load-more footer that shows loading, a tap-to-retry state after
        // loadMoreFail and an end state after loadMoreEnd.
        if (mRequestLoadMoreListener != null && mLoadMoreState == LOAD_IDLE && position == mData.size() - 1) {
            mLoadMoreState = LOAD_LOADING;
            final RequestLoadMoreListener listener = mRequestLoadMoreListener;
            // 不在布局过程中回调，调用方可以随即刷新列表
            Runnable request = listener::onLoadMoreRequested;
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                new Handler(Looper.getMainLooper()).post(request);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == TYPE_EMPTY) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    /** 条目点击 */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** 条目长按 */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** 加载更多 */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
