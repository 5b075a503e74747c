/*
 * Three layers: CityModel makes the call with a callback, the presenter's loadCities takes no
 * arguments, and CityView receives only the DataBean list, not the whole ZYGetCity reply.
 */
package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYGetCity;
import com.zalronix.jinjishi.network.BaseView;
import com.zalronix.jinjishi.network.ResultCallback;

import java.util.List;

/**
 * The provinces and cities of the address screen's picker (CityApi, JingJiShiApi.UserInfoApiV2.GetCityData).
 */
public interface CityContract {

    interface CityModel {
        void getCityData(ResultCallback<ZYGetCity> resultCallback);
    }

    interface CityPresenterContract {
        void loadCities();
    }

    interface CityView extends BaseView {
        void onCitiesLoaded(List<ZYGetCity.DataBean> cities);
    }
}
