package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the GPUImage view. GPU rendering is not available here, so this plain stand-in is an
 * ImageView that shows the image it is given (from any thread, like the real view), keeps the
 * filter without applying it, and saves the image as a JPEG file.
 */
public class GPUImageView extends ImageView {
    private final GPUImage gpuImage = new GPUImage();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GPUImageFilter filter;

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.bitmap = bitmap;
        handler.post(() -> setImageBitmap(bitmap));
    }

    public void requestRender() {
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    /**
     * Writes the image to folderName/fileName (the callers pass a full folder path) on a
     * background thread and calls the listener back on the main thread with the file's Uri.
     */
    public void saveToPictures(String folderName, String fileName, OnPictureSavedListener listener) {
        Bitmap bitmap = gpuImage.bitmap;
        new Thread(() -> {
            File file = new File(folderName, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                handler.post(() -> listener.onPictureSaved(Uri.fromFile(file)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
