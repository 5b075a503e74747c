/*
 * The smart-paper call takes only the subject id, as a string, and PaperView receives the
 * resulting ZYKaoDianPaperBean through onKaoDianPaperLoaded.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The paper detail screen and the smart-paper call (JingJiShiApi.TiKuV2.ZhiNengZuJuan).
 */
public interface PaperContract {

    interface PaperView extends BaseView {
        void onKaoDianPaperLoaded(ZYKaoDianPaperBean kaoDianPaperBean);
    }

    interface KaoDianPaperService {
        void getKaoDianPaper(String subjectID, ResultCallback<ZYKaoDianPaperBean> resultCallback);
    }
}
