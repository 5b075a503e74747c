/*
 * Shows a course's detail images as a vertical list, each scaled to the screen width with its
 * aspect ratio kept. onAttach reads the subtitle from the host activity, and initView reads the
 * image URLs from the arguments. A Picasso transformation resizes each decoded bitmap before it is
 * shown. No layout manager or adapter is set when the list is null or empty.
 */
package com.zalronix.jinjishi.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.zalronix.jinjishi.R;
import com.zalronix.jinjishi.activity.ZYCourseDetailsActivity;
import com.zalronix.jinjishi.base.recycler.BaseViewHolder;
import com.zalronix.jinjishi.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.jinjishi.utils.CommonUtils;
import com.zalronix.jinjishi.utils.ImageUrlUtils;

import java.util.ArrayList;

public class ZYIntroductionFragment extends BaseFragment {
    @BindView(R.id.rvCourseImgList)
    RecyclerView rvCourseImgList;

    private int screenWidth;
    private String courseName;
    private ArrayList<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host must be a ZYCourseDetailsActivity; any other activity throws ClassCastException
        // here.
        ZYCourseDetailsActivity zyCourseDetailsActivity= (ZYCourseDetailsActivity) context;
        courseName = zyCourseDetailsActivity.getSubtitleText();
    }

    @Override
    public void initView() {
        // Expects an ArrayList<String> under "imageUrl"; a fragment without arguments throws
        // NullPointerException.
        imageUrls = (ArrayList<String>) getArguments().getSerializable("imageUrl");
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels, read once here and used as the target width for every image.
        screenWidth = dm.widthPixels;
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = screenWidth;

                // A zero-width bitmap is returned unchanged, because the height-to-width ratio
                // cannot be computed.
                if (source.getWidth() == 0) {
                    return source;
                }

                //按屏幕宽度等比缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // Example: a 1080-pixel screen and an 800x1200 source give a ratio of 1.5 and a
                // target height of 1620.
                int targetHeight = (int) (targetWidth * aspectRatio);

                // A very wide image can truncate to height 0 (1080 wide, 5000x2 source gives 0.43,
                // then 0); createScaledBitmap rejects zero sizes, so the source is kept.
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso requires a transformation that returns a new bitmap to recycle the
                    // source, but recycling the returned bitmap itself would break it.
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // Picasso uses this key to cache transformed results; it is the same for every
                // screen width.
                return "transformation desiredWidth";
            }
        };

        if (CommonUtils.isNotEmpty(imageUrls)) {
            rvCourseImgList.setLayoutManager(new LinearLayoutManager(activity));
            BaseRecyclerAdapter<String> urlAdapter = new BaseRecyclerAdapter<String>(activity, imageUrls, R.layout.recommend_course_img_item) {
                @Override
                public void convert(BaseViewHolder holder, String item, int position) {
                    ImageView imageView = holder.getView(R.id.course_detail_imageview);
                    Picasso.with(activity)
                            .load(ImageUrlUtils.getImageUrl(item))
                            .transform(transformation)
                            .config(Bitmap.Config.RGB_565)
                            .into(imageView);
                }
            };
            rvCourseImgList.setAdapter(urlAdapter);
        }

    }

    @Override
    void lazyLoad() {

    }

    @Override
    public void onEventData(Object eventFlag) {

    }

    @Override
    public void onEventData(Object data, Object eventFlag) {

    }
}
