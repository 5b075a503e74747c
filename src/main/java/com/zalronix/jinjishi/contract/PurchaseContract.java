package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.CreateOrderId;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.network.BaseView;

/**
 * A screen that buys a package through PayPresenter.
 */
public interface PurchaseContract {

    interface PurchaseView extends BaseView {
        /** The reply of the order creation (an IsCreateOrderBean). */
        void onIsCreateOrderResult(Object object);

        void onCreateOrderId(CreateOrderId bean);

        void onEmptyBeanReceived(EmptyBean bean);

        void onDataPair(Object first, Object second);
    }
}
