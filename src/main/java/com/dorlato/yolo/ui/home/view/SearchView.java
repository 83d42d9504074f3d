/*
 * Contract for the search screen; SearchPresenter calls updateSearchList with each successful
 * search result.
 */
package com.dorlato.yolo.ui.home.view;

import com.dorlato.yolo.data.entity.SearchEntity;
import com.dorlato.yolo.ui.base.RootView;

import java.util.List;

public interface SearchView extends RootView {
    void updateSearchList(List<SearchEntity> result);

}
