/*
 * Pairs the save call, which answers through a ResultCallback, with the screen method that
 * receives the saved ZYAddAddress.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYAddAddress;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * Saving a new or edited address (AddressAddApi, JingJiShiApi.UserInfoApiV2.AddEditAddress) for
 * ZYNewAddressActivity.
 */
public interface AddressAddContract {

    interface AddressAddService {
        /**
         * Seven string fields come in a fixed order (name, phone, address, def, pro, id, city), so
         * swapped strings still compile.
         */
        void addAddress(String name, String phone, String address, String def, String pro, String id, String city, ResultCallback<ZYAddAddress> callback);
    }

    interface AddAddressView {
        void onAddressSaved(ZYAddAddress data);
    }
}
