/*
 * Turns any bitmap Glide hands it into a rounded-corner picture of the requested size. It scales
 * the source until it covers the output, centres it, and paints it through a bitmap shader onto a
 * pooled ARGB bitmap as one rounded rectangle. It then paints square patches from the same shader
 * over each corner that setNeedCorner switched off. The radius and the four corner flags, packed
 * by cornerBits, drive equals, hashCode and updateDiskCacheKey, so transforms with equal settings
 * share cached results. Changing the flags after the transform is in use therefore changes its
 * identity and key.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the picture to the target size and rounds the chosen
 * corners (setNeedCorner) with the given radius in pixels; the other corners stay square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.selritor.utils.view.RoundedCornersTransform";
    /**
     * Written first into the disk cache key, ahead of the settings, so this transformation's keys
     * stay apart from keys built by other classes from similar numbers.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Pixels, not dp: it is both the corner radius of the rounded rectangle and the side length of
     * each square patch that undoes a corner.
     */
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Chooses which corners are rounded (all four by default).
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive requested size falls back to the source's own size for that axis, so the
        // bitmap asked of the pool is never zero wide or high.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the pooled bitmap as having alpha, so the area outside the rounded corners is kept
        // as transparent pixels rather than treated as opaque.
        result.setHasAlpha(true);

        // Centre-crop: scale so the picture covers the target, then centre it.
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Worked example: a 200×100 source into 100×100 gives scale = max(0.5, 1.0) = 1, dx = (100
        // − 200)/2 = −50, dy = 0, so 50 px are cut from each side.
        float dx = (width - toTransform.getWidth() * scale) / 2f;
        float dy = (height - toTransform.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // postTranslate applies after the scale, so dx and dy are offsets in output pixels;
        // setting the translation first would have it scaled too.
        matrix.postTranslate(dx, dy);
        // CLAMP repeats edge pixels beyond the source; with the cover scale the picture already
        // fills the output, so this only settles edge sampling.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        // Anti-aliasing smooths the curved corner edges, and bitmap filtering smooths the scaled
        // picture.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones that should not be rounded.
        if (!leftTop) {
            // The same shader paint is used, so the patch shows the picture's own pixels and the
            // corner comes back square rather than filled with a flat colour.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result before the bitmap is returned to Glide.
        canvas.setBitmap(null);
        return result;
    }

    private int cornerBits() {
        // One bit per corner; for example, rounding only the top two corners gives 1 | 2 = 3.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Radii are compared exactly, so 8f and 8.0001f count as different transforms.
        return other.radius == radius && other.cornerBits() == cornerBits();
    }

    @Override
    public int hashCode() {
        // Built from the same radius and corner bits that equals compares, so equal transforms
        // always hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + cornerBits();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: four for the float radius, then four for the corner bits.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }
}
