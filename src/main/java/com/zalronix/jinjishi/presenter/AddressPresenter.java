/*
 * Loads the address list for an AddressListView through AddressApi and maps the reply onto view
 * calls. loadAddressList shows loading, then hides it before any other view call, whatever the
 * outcome. A result of "false" with errCode "100" goes to onSessionError, and any other "false"
 * goes to showError with the server message. A null reply shows "暂无数据", and every other reply goes
 * to showAddressList.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.AddressApi;
import com.zalronix.jinjishi.contract.AddressListContract.AddressModel;
import com.zalronix.jinjishi.contract.AddressListContract.AddressPresenterContract;
import com.zalronix.jinjishi.contract.AddressListContract.AddressListView;
import com.zalronix.jinjishi.httpbean.ZYGetAddressList;
import com.zalronix.jinjishi.network.ResultCallback;

public class AddressPresenter implements AddressPresenterContract {
    AddressListView view;
    AddressModel model;

    public AddressPresenter(AddressListView view) {
        this.view = view;
        model = new AddressApi();
    }

    @Override
    public void loadAddressList() {
        view.showLoading();
        model.getAddressList(new ResultCallback<ZYGetAddressList>() {
            @Override
            public void onSuccess(ZYGetAddressList zyGetAddressList) {
                view.hideLoading();
                if (zyGetAddressList != null) {
                    // Only the exact string "false" counts as failure. A null result or any other
                    // value falls through to showAddressList.
                    if ("false".equals(zyGetAddressList.getResult())) {
                        if ("100".equals(zyGetAddressList.getErrCode())) {
                            view.onSessionError(zyGetAddressList.getErrMsg());
                        } else {
                            view.showError(zyGetAddressList.getErrMsg());
                        }
                    } else {
                        // The whole reply bean is handed over, not just its data.
                        view.showAddressList(zyGetAddressList);
                    }
                } else {
                    view.showError("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Transport failures pass their message to showError, the same method used for
                // errors the server reports.
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
