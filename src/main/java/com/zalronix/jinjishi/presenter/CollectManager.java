/*
 * The activity is both the BaseView that BeanCallback reports to and the receiver of onResult. A
 * reply with Result "true" skips BeanCallback's handling and goes to onResult; any other reply
 * falls back to super.onSuccess, which routes an expired session to onSessionError and the rest to
 * onSuccess.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.activity.BaseActivity;
import com.zalronix.jinjishi.api.QuestionFavoriteApi;
import com.zalronix.jinjishi.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYShiTiShouCangBean;
import com.zalronix.jinjishi.network.BeanCallback;

/**
 * Collects and uncollects a question (JingJiShiApi.TiKuV2.ShiTiShouCang / ShiTiShouCangDelete);
 * a success goes to the view's onResult keyed by the question's sbjId.
 */
public class CollectManager {
    private final BaseActivity view;
    private final QuestionFavoriteApi api = new QuestionFavoriteApi();

    public CollectManager(BaseActivity view) {
        this.view = view;
    }

    /**
     * The true branch never calls hideLoading, so a loading indicator shown before the call stays
     * until the view hides it.
     */
    public void addCollect(int paperId, final int sbjId, int fenLei, int lanMuId) {
        api.addShiTiFavorite(paperId, sbjId, fenLei, lanMuId, new BeanCallback<ZYShiTiShouCangBean>(view) {
            @Override
            public void onSuccess(ZYShiTiShouCangBean bean) {
                if ("true".equals(bean.getResult())) {
                    view.onResult(sbjId, bean);
                } else {
                    super.onSuccess(bean);
                }
            }
        });
    }

    /**
     * Removal needs the favourite's own id; sbjId is not sent and serves only to key the result.
     */
    public void cancelCollect(int shouCangId, final int sbjId) {
        api.deleteShiTiFavorite(shouCangId, new BeanCallback<ZYDeleteShiTiShouCangBean>(view) {
            @Override
            public void onSuccess(ZYDeleteShiTiShouCangBean bean) {
                if ("true".equals(bean.getResult())) {
                    view.onResult(sbjId, bean);
                } else {
                    super.onSuccess(bean);
                }
            }
        });
    }
}
