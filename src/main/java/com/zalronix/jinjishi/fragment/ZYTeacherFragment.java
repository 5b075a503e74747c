/*
 * Shows a course's images as a vertical list, with each image scaled to the screen width. onAttach
 * reads a title from the host activity. initView takes the URL list from the arguments, measures
 * the screen, and builds a Picasso Transformation that preserves each image's aspect ratio. It
 * then attaches an adapter that loads every URL through Picasso with that transformation, but only
 * when the list is not empty.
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

public class ZYTeacherFragment extends BaseFragment {

    @BindView(R.id.rvCourseImgList)
    RecyclerView rvCourseImgList;
    private ArrayList<String> imageUrls;
    private int screenWidth;
    private String courseName;

    @Override
    void lazyLoad() {

    }

    /**
     * The host must be a ZYCourseDetailsActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        ZYCourseDetailsActivity courseDetailsActivity = (ZYCourseDetailsActivity) context;
        courseName = courseDetailsActivity.getTitleText();
    }

    @Override
    public void onDataLoaded(Object requestCode) {
    }

    @Override
    public void onExtraDataLoaded(Object requestCode, Object params) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initView() {
        // The list is stored under the argument key imageUrl. If it is null or empty, no layout
        // manager or adapter is set and the list stays blank.
        imageUrls = (ArrayList<String>) getArguments().getSerializable("imageUrl");
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The transformation below reads this field when each image loads, so it must be set
        // first.
        screenWidth = metrics.widthPixels;
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // Worked example: a 400x300 source on a 1080-pixel-wide screen gives aspectRatio =
                // 300 / 400 = 0.75 and targetHeight = (int) (1080 * 0.75) = 810.
                int desiredWidth = screenWidth;
                // A zero width would make the ratio non-finite, so the source is returned
                // unchanged.
                if (source.getWidth() == 0) {
                    return source;
                }

                double aspectRatio =  (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (desiredWidth * aspectRatio);
                // A very wide image can round its height down to 0, for example 1080 * (1 /
                // 2000.0) = 0.54, which truncates to 0. Bitmap.createScaledBitmap rejects zero
                // sizes, so the source is returned instead.
                if(targetHeight == 0 || desiredWidth == 0) {
                    return source;
                }
                // Passing false for the filter flag scales with nearest-neighbour sampling,
                // without smoothing.
                Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, targetHeight, false);
                // Picasso's Transformation contract requires recycling the input whenever a
                // different bitmap is returned.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // Picasso uses this key in its cache key. Because the key is constant, the cached
                // result does not vary with screen width.
                return "transformation desiredWidth";
            }
        };

        if (CommonUtils.isNotEmpty(imageUrls)) {
            rvCourseImgList.setLayoutManager(new LinearLayoutManager(activity));
            // convert runs for each row and binds that row's URL into its ImageView.
            BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity, imageUrls, R.layout.recommend_course_img_item) {
                @Override
                public void convert(BaseViewHolder baseViewHolder, String url, int position) {
                    ImageView imageView = baseViewHolder.getView(R.id.course_detail_imageview);
                    // RGB_565 uses two bytes per pixel and has no alpha channel, half the memory
                    // of ARGB_8888.
                    Picasso.with(ZYTeacherFragment.this.activity).load(ImageUrlUtils.getImageUrl(url)).transform(transformation).config(Bitmap.Config.RGB_565).into(imageView);
                }
            };
            rvCourseImgList.setAdapter(adapter);
        }
    }

}
