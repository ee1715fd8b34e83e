/*
 * Routes both public methods through load, which chooses the request. An empty url loads
 * defaultRes directly; otherwise the url loads with defaultRes as both placeholder and error
 * image. The circle variant adds CircleTransform, which centre-crops the bitmap to a square and
 * draws it as a circle on a new ARGB_8888 bitmap.
 */
package com.dravevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * 用 Picasso 显示网络图片; 没有地址或加载失败时显示 defaultRes
 */
public class ImgUtils {

    public static void showImageView(Context context, int defaultRes, String url, ImageView imageView) {
        load(defaultRes, url).into(imageView);
    }

    /** 圆形显示 */
    public static void showImageViewToCircle(Context context, int defaultRes, String url, ImageView imageView) {
        load(defaultRes, url).transform(new CircleTransform()).into(imageView);
    }

    private static RequestCreator load(int defaultRes, String url) {
        if (EmptyUtils.isEmpty(url)) {
            return Picasso.get().load(defaultRes);
        }
        return Picasso.get().load(url).placeholder(defaultRes).error(defaultRes);
    }

    private static class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            // Example: a 200x100 source gives size 100 and a crop starting at x 50, y 0.
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            // createBitmap may return the source itself when the crop covers all of it; recycling
            // it then would break the draw below, hence the check.
            if (squared != source) {
                source.recycle();
            }
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            squared.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso caches transformed results under this key, so it must differ from any other
            // transformation's key.
            return "circle";
        }
    }
}
