package renren.frame.com.yjt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Loads an image file for upload.
 */
public class ImageUtils {
    /**
     * Longest side, in pixels, an uploaded image is decoded to at most (by powers of two).
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image at path, scaled down so that its longest side is at most MAX_SIDE, and
     * gives it as JPEG bytes.
     */
    public static byte[] getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Integer division: 4000x3000 gives 4000/2=2000, then 4000/4=1000 ≤ 1280, so sampleSize is
        // 4 and the result is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Frees the pixels at once; the bitmap cannot be used after this.
        bitmap.recycle();
        return out.toByteArray();
    }
}
