package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.network.BaseView;

/**
 * The study tab's subject list (ZYStudyFragment and ClassSelectPresenter).
 */
public interface ClassSelectContract {

    interface ClassSelectView extends BaseView {
        /** The ClassSelectBean of JingJiShiApi.TiKuV2.GetGanXingQuLieBiao. */
        void onDataLoaded(Object data);

        void onExtraLoaded(Object extra1, Object extra2);
    }
}
