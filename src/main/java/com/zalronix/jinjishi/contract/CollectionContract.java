/*
 * PaperCollectionService makes the calls and ContractView receives their replies;
 * ZYCollectionDetails, ZYHistoricalTest and ErrorBean each have one view method.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Favourites (counts per family and the collected papers of one family) and the answer records.
 */
public interface CollectionContract {

    interface ContractView extends BaseView {
        void onCollectionDetailsLoaded(ZYCollectionDetails details);

        void onHistoricalTestLoaded(ZYHistoricalTest test);

        void onErrorCountLoaded(ErrorBean bean);
    }

    interface PaperCollectionService {
        /**
         * Both list calls take directory, subjectId and paperType as ints, in this order.
         */
        void getPaperCollection(int directory, int subjectId, int paperType, ResultCallback<ZYCollectionDetails> callback);

        void getExamRecordList(int directory, int subjectId, int paperType, ResultCallback<ZYHistoricalTest> callback);

        /**
         * Only subjectId is sent, and the reply is an ErrorBean, the type that onErrorCountLoaded
         * takes.
         */
        void addPaperCollection(int subjectId, ResultCallback<ErrorBean> callback);
    }
}
