/*
 * Resets the curriculum fragment's paging to page one and stores the picked category id in
 * AppPrefs. It then calls refreshCatalogTitle, which must run after the store so it sees the new
 * id.
 */
package com.zalronix.jinjishi.fragment;

import com.zalronix.jinjishi.config.AppPrefs;
import com.zalronix.jinjishi.customview.CategoryPicker;

class CurriculumCategoryListener implements CategoryPicker.CategoryListener {
    final ZYCurriculumFrament fragment;

    CurriculumCategoryListener(ZYCurriculumFrament frament) {
        fragment = frament;
    }

    @Override
    public void onCategorySelected(String selectedCategory) {
        fragment.pageIndex = 1;
        fragment.hasNextPage = true;
        AppPrefs.setDirectoryId(selectedCategory);
        fragment.refreshCatalogTitle();
    }
}
