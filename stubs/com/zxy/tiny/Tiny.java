package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Tiny image compression library, written from its callers:
 * Tiny.getInstance().source(path).asFile().withOptions(options).compress(callback). It decodes the
 * file, writes it as a JPEG to a new file in the temporary (cache) directory on a background thread
 * and hands that path to the callback on the main thread.
 */
public class Tiny {
    private static final Tiny instance = new Tiny();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tiny");
        thread.setDaemon(true);
        return thread;
    });

    public static Tiny getInstance() {
        return instance;
    }

    public FileCompressor source(String path) {
        return new FileCompressor(path);
    }

    public static class FileCompressOptions {
        public int quality = 75;
    }

    public interface FileCallback {
        void callback(boolean isSuccess, String outfile, Throwable t);
    }

    public class FileCompressor {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(String path) {
            this.path = path;
        }

        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            executor.execute(() -> {
                Handler handler = new Handler(Looper.getMainLooper());
                try {
                    String outfile = compressToFile();
                    handler.post(() -> callback.callback(true, outfile, null));
                } catch (IOException e) {
                    handler.post(() -> callback.callback(false, null, e));
                }
            });
        }

        private String compressToFile() throws IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File outfile = File.createTempFile("tiny", ".jpg");
            try (FileOutputStream out = new FileOutputStream(outfile)) {
                // Only the quality option is applied: the image is re-encoded at its decoded size,
                // whereas the Tiny library also scales images down when it compresses them.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out)) {
                    throw new IOException("cannot compress " + path);
                }
            }
            return outfile.getAbsolutePath();
        }
    }
}
