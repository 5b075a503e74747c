package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.network.ResultCallback;

import java.util.List;

/**
 * A page's banner (AdPresenter2): the ads of one position and the click report.
 */
public interface CarouselContract {

    interface BannerView {
        void showBanners(List<ZYInformationCarousel.DataBean> data);
    }

    interface CarouselService {
        void getCarousel(String WeiZhi, ResultCallback<ZYInformationCarousel> resultCallback);

        void clickAd(String TableId, ResultCallback<EmptyBean> resultCallback);
    }
}
