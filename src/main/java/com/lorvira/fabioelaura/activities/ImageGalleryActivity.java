/*
 * Builds a gallery screen from drawable ids passed in the starting intent: each id becomes a new
 * ImageView appended to the gallery layout, so the pictures appear in the list's order.
 */
package com.lorvira.fabioelaura.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvira.fabioelaura.R;

import java.util.ArrayList;

public class ImageGalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        LinearLayout gallery = (LinearLayout) findViewById(R.id.gallery);
        // The drawable ids that the callers put under "images", shown in the list's order
        @SuppressWarnings("unchecked")
        ArrayList<Integer> images = (ArrayList<Integer>) getIntent().getSerializableExtra("images");
        // The extra is required: without it, images is null and this loop throws before any
        // picture is added.
        for (int image : images) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(image);
            gallery.addView(imageView);
        }
    }
}
