/*
 * Carries the province-and-city tree for a two-level picker. Each province row is an
 * IPickerViewData, so the picker library takes its row label from getPickerViewText. Its ProveList
 * holds the cities beneath it. Province and city ids are kept as strings.
 */
package com.zalronix.jinjishi.httpbean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetCityData.
 */
public class ZYGetCity extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One province; its picker label is the province name. */
    public static class DataBean implements IPickerViewData {
        private String TableId;
        private String ProvinceName;
        /**
         * Cities of this province in reply order. The field is null when the province came without
         * the key, so check it before iterating.
         */
        private List<ProveListBean> ProveList;

        public String getTableId() {
            return TableId;
        }

        @Override
        public String getPickerViewText() {
            return ProvinceName;
        }

        public List<ProveListBean> getProveList() {
            return ProveList;
        }

        /** One city of the province. */
        public static class ProveListBean {
            private String TableId;
            private String CityName;

            public String getTableId() {
                return TableId;
            }

            public String getCityName() {
                return CityName;
            }
        }
    }
}
