/*
 * Opens the main screen, finds the category tab's list, waits for its four first-level categories,
 * and checks that tapping the second one opens the category list with that entry's parentId.
 */
package com.garvetor.client.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.classification.ClassificationListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ClassificationFragmentTest extends AppTestCase {

    @Test
    public void categoryTabListsFirstLevelAndOpensOne() {
        chooseArea();
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        RecyclerView list = null;
        // The list stays null if no ClassificationFragment is attached, and the await below then
        // fails on it; the copy gives the lambda an effectively final reference.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassificationFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView categories = list;
        await("categories", () -> categories.getAdapter().getItemCount() == 4);
        // Position 1 is the category with parentId "2".
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted(main);
        assertEquals(ClassificationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("parentId"));
    }
}
