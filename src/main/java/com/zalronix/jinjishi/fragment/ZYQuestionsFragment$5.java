/*
 * Category picker callback for ZYQuestionsFragment: it saves the chosen category id, redraws the
 * chapter list, and then shows the expandable chapter list only for id "1048", or the recycler
 * view for any other id.
 */
package com.zalronix.jinjishi.fragment;

import android.view.View;

import com.zalronix.jinjishi.config.AppPrefs;
import com.zalronix.jinjishi.customview.CategoryPicker;

class ZYQuestionsFragment$5 implements CategoryPicker.CategoryListener {
    final ZYQuestionsFragment fragment;

    ZYQuestionsFragment$5(ZYQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(String categoryId) {
        AppPrefs.setCategoryId(categoryId);
        this.fragment.refreshList();
        // The early return stops the default visibility pair below from overriding the "1048"
        // case.
        if (categoryId.equals("1048")) {
            this.fragment.fragmentQuestionsRecyclerview.setVisibility(View.GONE);
            this.fragment.fragmentQuestionsExpandaleListview.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.fragmentQuestionsRecyclerview.setVisibility(View.VISIBLE);
        this.fragment.fragmentQuestionsExpandaleListview.setVisibility(View.GONE);
    }
}
