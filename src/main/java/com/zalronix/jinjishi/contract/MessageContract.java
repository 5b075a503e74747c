/*
 * All four calls answer through a ResultCallback: news as ZYMessageList, notices as
 * MessageNewListBean and the read mark as EmptyBean.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.MessageNewListBean;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * News, notices (by type, paged) and marking a notice read (MyMsgCenterActivity).
 */
public interface MessageContract {

    interface Callback {
        void getNewsList(ResultCallback<ZYMessageList> resultCallback);

        void getNoticeList(int typeId, int pageIndex, int pageSize, ResultCallback<MessageNewListBean> resultCallback);

        void getInsertMessage(String id, ResultCallback<EmptyBean> resultCallback);

        /**
         * Takes only typeId, unlike getNoticeList, which also takes the page index and page size
         * as ints.
         */
        void getNoticeListFirstPage(int typeId, ResultCallback<MessageNewListBean> resultCallback);
    }
}
