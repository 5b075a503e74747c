/*
 * Forwards all five ids unchanged to ChapterPaperRequest in one call. The class keeps no state
 * beyond the view and the request object.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.ChapterPaperRequest;
import com.zalronix.jinjishi.contract.ChapterPaperContract;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * Asks for a chapter's practice paper; the reply goes to the view, a failed call to a toast.
 */
public class PaperPresenter {

    private final ChapterPaperContract.Callback model = new ChapterPaperRequest();
    private final ChapterPaperContract.ChapterPaperView view;

    public PaperPresenter(ChapterPaperContract.ChapterPaperView view) {
        this.view = view;
    }

    public void loadPapers(int eDirId, String subjectId, String chapterId, String sectionId, int configId) {
        model.getChapterPaper(eDirId, subjectId, chapterId, sectionId, configId, new ResultCallback<ZYKaoDianPaperBean>() {
            @Override
            public void onSuccess(ZYKaoDianPaperBean bean) {
                // The bean goes on whatever its Result, so a refused request also reaches
                // onKaoDianPaperLoaded and the view must check it.
                view.onKaoDianPaperLoaded(bean);
            }

            @Override
            public void onFailure(String msg) {
                // No view method runs on failure, so the view keeps its current state and only the
                // toast shows the message.
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
