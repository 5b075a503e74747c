/*
 * Each addAddress call sends the eight values fixed at construction through AddressAddApi in one
 * request. The reply goes to the view's onAddressSaved; a failed call only shows a toast.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.AddressAddApi;
import com.zalronix.jinjishi.contract.AddressAddContract;
import com.zalronix.jinjishi.httpbean.ZYAddAddress;
import com.zalronix.jinjishi.network.ResultCallback;
import com.zalronix.jinjishi.utils.ToastUtils;

/**
 * Saves one address (JingJiShiApi.UserInfoApiV2.AddEditAddress; table id "0" = new); the reply
 * goes to onAddressSaved, a failed call to a toast.
 */
public class AddAddressPresenter {

    private final AddressAddContract.AddressAddService model = new AddressAddApi();
    private final AddressAddContract.AddAddressView view;
    private final String name;
    private final String phone;
    private final String address;
    private final String isDefault;
    private final String provinceId;
    private final String tableId;
    private final String cityId;

    /**
     * Every field is a String, so swapping two arguments still compiles. The order here matches
     * the order addAddress passes them to the service.
     */
    public AddAddressPresenter(AddressAddContract.AddAddressView view, String name, String phone, String address,
                               String isDefault, String provinceId, String tableId, String cityId) {
        this.view = view;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.isDefault = isDefault;
        this.provinceId = provinceId;
        this.tableId = tableId;
        this.cityId = cityId;
    }

    /**
     * Each call resends the same stored values, so saving different data needs a new presenter.
     */
    public void addAddress() {
        model.addAddress(name, phone, address, isDefault, provinceId, tableId, cityId, new ResultCallback<ZYAddAddress>() {
            @Override
            public void onSuccess(ZYAddAddress bean) {
                view.onAddressSaved(bean);
            }

            @Override
            public void onFailure(String msg) {
                // The view gets no callback on failure, so any waiting state it set stays as it
                // is.
                ToastUtils.show(msg);
            }

            @Override
            public Object getTarget() {
                // The target is the screen CallbackObserver checks before delivering the reply.
                return view;
            }
        });
    }
}
