package com.quateno.cameralibrary;

/**
 * Where CustomCameraActivity hands the path of each photo it saves.
 */
public class CameraProxy {

    public interface OnImageSavedListener {
        void onImageSaved(String imagePath);
    }

    private static final CameraProxy INSTANCE = new CameraProxy();
    private OnImageSavedListener mListener;

    public static CameraProxy getInstance() {
        return INSTANCE;
    }

    public void setListener(OnImageSavedListener listener) {
        mListener = listener;
    }

    void onImageSaved(String imagePath) {
        if (mListener != null) {
            mListener.onImageSaved(imagePath);
        }
    }
}
