package com.zalronix.jinjishi.customview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

/**
 * Loads a banner image (a URL, or a path on the media host) into its page, grey until (or unless)
 * it arrives.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        Picasso.with(context).load(ImageUrlUtils.getImageUrl((String) path))
                .placeholder(R.color.lightgray)
                .error(R.color.lightgray)
                .into((ImageView) imageView);
    }
}
