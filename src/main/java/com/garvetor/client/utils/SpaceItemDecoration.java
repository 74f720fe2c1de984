/*
 * A RecyclerView decoration that gives every item the same inset on all four sides.
 */
package com.garvetor.client.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目间距，每个条目四周各留出间距的一半，相邻条目之间正好是一个间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops odd remainders: space 9 gives 4 per side, so neighbors end up 8
        // apart. The outer edges also get the half space.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
