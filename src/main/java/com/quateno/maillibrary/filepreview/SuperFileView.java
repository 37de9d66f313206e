package com.quateno.maillibrary.filepreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quateno.maillibrary.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Shows a file: an image as a picture, a text file as text; of any other file (office documents
 * need a document renderer, which is not here) it shows the name and size.
 */
public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /** Asks the listener for the file to show. */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        removeAllViews();
        String name = file.getName().toLowerCase();
        Bitmap bitmap = name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)") ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(bitmap);
            addView(image);
            return;
        }
        TextView text = new TextView(getContext());
        text.setPadding(24, 24, 24, 24);
        if (name.matches(".*\\.(txt|log|csv|xml|json|html?)")) {
            byte[] bytes = FileUtil.getBytes(file.getPath());
            text.setText(bytes == null ? file.getName() : new String(bytes, StandardCharsets.UTF_8));
        } else {
            text.setText(file.getName() + "\n" + file.length() + " bytes");
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        addView(scroll);
    }

    public void onStopDisplay() {
        removeAllViews();
    }
}
