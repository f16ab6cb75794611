// Stand-in for Android-Image-Cropper (not served here): it crops at once, with no screen, to the
// largest centred region of the asked aspect ratio, writes it to a PNG file of the app and returns
// that file's Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops at once with no screen, unlike the library: a fixed ratio takes the largest centred region
 * (400x300 at 1:1 gives 300x300 from x=50), saved as PNG; IOException cancels.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            InputStream in = getContentResolver().openInputStream(intent.getData());
            Bitmap source = BitmapFactory.decodeStream(in);
            in.close();
            int width = source.getWidth();
            int height = source.getHeight();
            if (intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                int x = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1);
                int y = intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
                if (width * y > height * x) {
                    width = height * x / y;
                } else {
                    height = width * y / x;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            File file = new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
