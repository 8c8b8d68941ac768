// Stand-in for the EasyRecyclerView library, which no registry here serves: only the members that
// LTC Online calls. A RecyclerView in a SwipeRefreshLayout, with a progress, an empty and an error
// view shown over it.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mSwipe;
    private final RecyclerView mRecycler;
    private final View mProgress;
    private final View mEmpty;
    private final View mError;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mSwipe = new SwipeRefreshLayout(context);
        mSwipe.setEnabled(false);
        mSwipe.addView(mRecycler, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list takes room only once it has an adapter.
        mSwipe.setVisibility(GONE);
        addView(mSwipe, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mProgress = overlay(new ProgressBar(context));
        mEmpty = overlay(label(context, "Tidak ada data", Color.DKGRAY));
        mError = overlay(label(context, "Gagal memuat data", Color.RED));
    }

    private static TextView label(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    private View overlay(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    // Shows one of the overlays, or the list itself for null, and ends a running refresh.
    private void show(View shown) {
        mSwipe.setRefreshing(false);
        mRecycler.setVisibility(shown == null ? VISIBLE : INVISIBLE);
        for (View view : new View[]{mProgress, mEmpty, mError}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipe.setEnabled(true);
        mSwipe.setOnRefreshListener(listener);
    }

    /** Shows the progress view until the adapter's data first changes, then the list. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        mSwipe.setVisibility(VISIBLE);
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                show(null);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                show(null);
            }
        });
        show(mProgress);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }
}
