package com.zalronix.jinjishi.api;

import com.zalronix.jinjishi.contract.ProductExamContract;
import com.zalronix.jinjishi.network.ApiService2;
import com.zalronix.jinjishi.network.UserSession;
import com.zalronix.jinjishi.httpbean.ZYPackage;
import com.zalronix.jinjishi.network.ApiClient;
import com.zalronix.jinjishi.network.CallbackObserver;
import com.zalronix.jinjishi.network.RequestParams;
import com.zalronix.jinjishi.network.ResultCallback;

public class ProductExamApi implements ProductExamContract.ProductExamService {



    @Override
    public void getAllProductExams(ResultCallback<ZYPackage> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 15);
        String signature = params.encodeBasic(params);

        ApiClient.getInstance("http://api.example/api/").create(ApiService2.class)
                .getAllProductExams("JingJiShiApi.KeChengV2.GetAllProductExam", "2",
                        String.valueOf(System.currentTimeMillis()), signature)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<>(callback));
    }
}
