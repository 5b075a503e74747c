package com.zalronix.jinjishi.contract;

import android.content.Context;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Study time and play progress of the video screens (StudyTimePresenter and StudyTimeApi).
 */
public interface StudyTimeContract {

    /** The screen told of a study-time upload's reply. */
    interface StudyTimeListener {
        void onStudyTimeUploaded(ZYAddressDelete result);
    }

    interface StudyTimeApiContract {
        void reportStudyTime(Context context, String record, ResultCallback<ZYAddressDelete> resultCallback);

        void reportPlayProgress(String currTime, int currTotal, int currPosition, int LessionID, ResultCallback<EmptyBean> resultCallback);
    }
}
