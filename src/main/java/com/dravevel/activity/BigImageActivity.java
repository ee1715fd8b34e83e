/*
 * Builds a ViewPager whose adapter creates one ImageView per page from the "imgList" extra and
 * removes it when the pager drops the page, while a page-change listener keeps the "n/total"
 * counter in step.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.scenic.ylq.R;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;

/**
 * The images of a list ("imgList") one per page, opened at "position"; a tap closes it.
 */
public class BigImageActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the base class binds views there.
        setContentView(R.layout.activity_big_image);
        super.onCreate(savedInstanceState);
        // The "imgList" extra must be present, because getCount reads its size.
        final ArrayList<String> imgList = getIntent().getStringArrayListExtra("imgList");
        final TextView indexTV = findViewById(R.id.big_index_tv);
        ViewPager pager = findViewById(R.id.big_image_vp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, so identity decides the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(BigImageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImgUtils.showImageView(BigImageActivity.this, R.mipmap.comimg_fail_240_180, imgList.get(position), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page 0 of 5 reads 1/5.
                indexTV.setText((position + 1) + "/" + imgList.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Set by hand because jumping to the page already shown, such as 0 on a new pager, fires
        // no page-selected callback.
        indexTV.setText((position + 1) + "/" + imgList.size());
        // false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(position, false);
    }
}
