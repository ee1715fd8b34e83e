/*
 * Builds a vertical form: a multi-line text field above a four-column grid of square thumbnails,
 * one per image path. An add cell follows the thumbnails while fewer than nine images are held.
 * Tapping the add cell starts Matisse from the host Activity for result with REQUEST_CODE_CHOOSE.
 * The host must pass the chosen paths to setImglist, which replaces the list and rebuilds the
 * grid. getContent returns the trimmed text and getImageList returns the live path list.
 */
package com.dravevel.view.imgselect;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A text field and a photo grid. The add button opens the picker (Matisse) for result with
 * request code 23; the host activity hands the picked paths back through setImglist.
 */
public class ImageSelectionView extends LinearLayout {
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Caps both the grid, where the add cell disappears at this count, and how many images the
     * picker allows in one pass.
     */
    private static final int MAX_IMAGES = 9;
    private final EditText contentET;
    private final GridLayout imageGrid;
    private final List<String> imageList = new ArrayList<>();

    public ImageSelectionView(Context context) {
        this(context, null);
    }

    public ImageSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentET = new EditText(context);
        contentET.setHint("请输入说明");
        contentET.setMinLines(3);
        contentET.setGravity(Gravity.TOP);
        addView(contentET, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageGrid = new GridLayout(context);
        imageGrid.setColumnCount(4);
        addView(imageGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showImages();
    }

    public String getContent() {
        return contentET.getText().toString().trim();
    }

    public List<String> getImageList() {
        // Returns the backing list itself, so a caller's changes are seen by the next showImages
        // but do not redraw the grid on their own.
        return imageList;
    }

    public void setImglist(List<String> list) {
        imageList.clear();
        // Replacing rather than appending makes the picker's result the whole selection.
        imageList.addAll(list);
        showImages();
    }

    private void showImages() {
        // Rebuilds every cell from scratch on each call, so the grid mirrors imageList.
        imageGrid.removeAllViews();
        // Each cell is 72dp square in pixels (144 at density 2), with a margin of a twelfth of
        // that (12px in the same case).
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        int margin = size / 12;
        for (String path : imageList) {
            ImageView image = newCell(size, margin);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Paths containing "://" are loaded as URIs and all others as local files. Both are
            // resized to the cell and centre-cropped.
            Picasso picasso = Picasso.get();
            (path.contains("://") ? picasso.load(Uri.parse(path)) : picasso.load(new File(path)))
                    .resize(size, size).centerCrop().into(image);
        }
        if (imageList.size() < MAX_IMAGES) {
            ImageView add = newCell(size, margin);
            add.setScaleType(ImageView.ScaleType.CENTER);
            add.setImageResource(android.R.drawable.ic_input_add);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context must be an Activity: the cast fails otherwise, and the
                    // pick result is delivered to that Activity.
                    Matisse.from((Activity) getContext())
                            .choose(MimeType.ofImage())
                            .maxSelectable(MAX_IMAGES)
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            });
        }
    }

    /**
     * Adds the cell to the grid itself, so callers only configure the ImageView it returns.
     */
    private ImageView newCell(int size, int margin) {
        ImageView image = new ImageView(getContext());
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        lp.setMargins(margin, margin, margin, margin);
        imageGrid.addView(image, lp);
        return image;
    }
}
