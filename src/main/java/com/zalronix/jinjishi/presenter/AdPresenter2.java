package com.zalronix.jinjishi.presenter;

import com.zalronix.jinjishi.api.CarouselApi;
import com.zalronix.jinjishi.contract.CarouselContract;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The banner of one ad position (WeiZhi, e.g. "21" on a subject's study page): loads its ads and
 * reports taps. A failed load leaves the banner as it is; the click report is fire-and-forget.
 */
public class AdPresenter2 {

    private final CarouselContract.CarouselService model = new CarouselApi();
    private final CarouselContract.BannerView view;
    private final String weiZhi;

    public AdPresenter2(CarouselContract.BannerView view, String weiZhi) {
        this.view = view;
        this.weiZhi = weiZhi;
    }

    public void loadAds() {
        model.getCarousel(weiZhi, new ResultCallback<ZYInformationCarousel>() {
            @Override
            public void onSuccess(ZYInformationCarousel bean) {
                view.showBanners(bean.getData());
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return view;
            }
        });
    }

    public void recordAdClick(String tableId) {
        model.clickAd(tableId, new ResultCallback<EmptyBean>() {
            @Override
            public void onSuccess(EmptyBean bean) {
            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public Object getTarget() {
                return null;
            }
        });
    }
}
