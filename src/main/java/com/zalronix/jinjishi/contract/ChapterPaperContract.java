/*
 * The paper call answers through a ResultCallback, and ChapterPaperView's onKaoDianPaperLoaded
 * takes the same ZYKaoDianPaperBean.
 */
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
        /**
         * eid and configId are ints, while the subject, chapter and section ids are strings.
         */
        void getChapterPaper(int eid, String Subjectid, String chapterId, String sectionId, int configId, ResultCallback<ZYKaoDianPaperBean> resultCallback);
    }
}
