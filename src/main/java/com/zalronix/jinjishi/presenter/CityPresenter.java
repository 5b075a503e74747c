/*
 * Loads the city list for a CityView through CityApi. Loading is shown first and hidden when a
 * reply or failure arrives. A result of "false" with errCode "100" goes to onSessionError, and any
 * other "false" goes to showError with the server message. A null reply shows "无数据", and any other
 * reply passes only its data to onCitiesLoaded.
 */
package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.CityApi;
import com.zalronix.jinjishi.contract.CityContract.CityModel;
import com.zalronix.jinjishi.contract.CityContract.CityPresenterContract;
import com.zalronix.jinjishi.contract.CityContract.CityView;
import com.zalronix.jinjishi.httpbean.ZYGetCity;
import com.zalronix.jinjishi.network.ResultCallback;

public class CityPresenter implements CityPresenterContract {
    CityModel model;
    CityView view;

    public CityPresenter(CityView view) {
        this.view = view;
        model = new CityApi();
    }

    @Override
    public void loadCities() {
        view.showLoading();
        model.getCityData(new ResultCallback<ZYGetCity>() {
            @Override
            public void onSuccess(ZYGetCity zyGetCity) {
                view.hideLoading();
                if (zyGetCity != null) {
                    // Only the exact result "false" is treated as an error. A null or other result
                    // is handled as success.
                    if ("false".equals(zyGetCity.getResult())) {
                        if ("100".equals(zyGetCity.getErrCode())) {
                            view.onSessionError(zyGetCity.getErrMsg());
                        } else {
                            view.showError(zyGetCity.getErrMsg());
                        }
                    } else {
                        // Only getData() is passed on, not the reply bean itself.
                        view.onCitiesLoaded(zyGetCity.getData());
                    }
                } else {
                    view.showError("无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // The transport error message is shown directly, after loading is hidden.
                view.showError(msg);
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }
}
