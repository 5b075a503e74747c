package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.ErrorSbj.
 */
public class ZYErrorSubject extends ZYBaseHttpBean {

    public static class DataBean {

        /** One wrong question of a record; passed to the answer screen in "key_error_id". */
        public static class SbjListBean implements Serializable {
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }
        }
    }
}
