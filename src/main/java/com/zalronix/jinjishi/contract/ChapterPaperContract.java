package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * A chapter's practice paper (PaperPresenter, JingJiShiApi.TiKuV2.ZhangJieZuJuan).
 */
public interface ChapterPaperContract {

    interface ChapterPaperView {
        void onKaoDianPaperLoaded(ZYKaoDianPaperBean bean);
    }

    interface Callback {
        void getChapterPaper(int eid, String Subjectid, String one, String two, int select, ResultCallback<ZYKaoDianPaperBean> resultCallback);
    }
}
