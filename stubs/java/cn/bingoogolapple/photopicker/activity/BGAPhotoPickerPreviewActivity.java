// Stand-in for cn.bingoogolapple:bga-photopicker (not served here): shows chosen photos and returns them.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/**
 * Shows the photos passed under the picker's selected-photos extra, one under another, and
 * returns them unchanged (RESULT_OK) when closed.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getSelectedPhotos(getIntent());
        if (photos == null) photos = new ArrayList<>();
        int size = getResources().getDisplayMetrics().widthPixels;
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String photo : photos) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            list.addView(image, new LinearLayout.LayoutParams(-1, -2));
            BGAImage.display(image, 0, photo, size);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, photos));
    }
}
