// Stand-in for Android-Image-Cropper (not served here): holds the guideline setting that the
// crop builder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
