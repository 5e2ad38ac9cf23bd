// Stand-in for cn.bingoogolapple:bga-photopicker (not served here): holds the chosen photos.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The chosen photo paths; it draws nothing. Reordering and deleting (the Delegate's events) are
 * not offered.
 */
public class BGASortableNinePhotoLayout extends View {

    private final ArrayList<String> data = new ArrayList<>();

    public BGASortableNinePhotoLayout(Context context) {
        super(context);
    }

    /** The live list of paths. */
    public ArrayList<String> getData() {
        return data;
    }

    /** Replaces the photos; null clears them. */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) data.addAll(photos);
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
