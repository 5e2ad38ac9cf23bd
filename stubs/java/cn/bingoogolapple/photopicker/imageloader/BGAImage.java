// Stand-in for cn.bingoogolapple:bga-photopicker (not served here): holds the image loader in use.
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

public final class BGAImage {

    private static BGAImageLoader imageLoader;

    private BGAImage() {
    }

    public static void setImageLoader(BGAImageLoader loader) {
        imageLoader = loader;
    }

    static BGAImageLoader getImageLoader() {
        if (imageLoader == null) throw new IllegalStateException("call BGAImage.setImageLoader first");
        return imageLoader;
    }

    /** Shows a square thumbnail of sizePx from a local path. */
    public static void display(ImageView imageView, int loadingResId, String path, int sizePx) {
        getImageLoader().display(imageView, path, loadingResId, loadingResId, sizePx, sizePx, null);
    }
}
