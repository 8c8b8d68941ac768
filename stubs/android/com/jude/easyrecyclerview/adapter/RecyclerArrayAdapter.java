// Stand-in for the EasyRecyclerView library, which no registry here serves: only the members that
// LTC Online calls. A list adapter with item clicks and a footer row that reports "more" until
// stopMore, then "no more".
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;

    private final List<T> mObjects = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mMoreLayout;
    private int mNoMoreLayout;
    private OnMoreListener mMoreListener;
    private OnNoMoreListener mNoMoreListener;
    private OnItemClickListener mItemClickListener;
    private boolean mNoMore;

    /** Rows are inflated with their parent's context, so the context may be null. */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder<T> OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnMoreListener listener) {
        mMoreLayout = layoutRes;
        mMoreListener = listener;
    }

    public void setNoMore(int layoutRes, OnNoMoreListener listener) {
        mNoMoreLayout = layoutRes;
        mNoMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void addAll(Collection<? extends T> items) {
        mObjects.addAll(items);
        mNoMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    public void stopMore() {
        if (!mNoMore) {
            mNoMore = true;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return !mObjects.isEmpty() && (mNoMore ? mNoMoreLayout : mMoreLayout) != 0;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mObjects.size()) return 0;
        return mNoMore ? TYPE_NO_MORE : TYPE_MORE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            View footer = LayoutInflater.from(parent.getContext())
                    .inflate(viewType == TYPE_MORE ? mMoreLayout : mNoMoreLayout, parent, false);
            footer.setOnClickListener(v -> {
                if (viewType == TYPE_MORE) mMoreListener.onMoreClick();
                else mNoMoreListener.onNoMoreClick();
            });
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        final BaseViewHolder<T> holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mObjects.size()) {
            ((BaseViewHolder<T>) holder).setData(mObjects.get(position));
        } else if (mNoMore) {
            // Posted: the listeners change the adapter, which is not allowed while binding.
            mHandler.post(() -> mNoMoreListener.onNoMoreShow());
        } else {
            mHandler.post(() -> mMoreListener.onMoreShow());
        }
    }
}
