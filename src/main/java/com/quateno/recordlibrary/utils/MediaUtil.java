/*
 * Records microphone audio into numbered .aac files under a "recs" folder, sends the sound level
 * and elapsed time to a Handler every 100 ms, and opens PlayerDialog to play a file. setHandler
 * must be called before startRecord for any updates to arrive. startRecord picks the file name and
 * stores it in mFileName, which getFileName and the prepare-failure cleanup both read; stopRecord
 * releases the recorder, which also ends the update loop.
 */
package com.quateno.recordlibrary.utils;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.quateno.recordlibrary.widgets.PlayerDialog;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 媒体处理工具类
 */

public final class MediaUtil {
    /**
     * Used as the `what` code of the Handler messages built in updateRecordStatus.
     */
    public static final int DB = 66;
    public static final String REC_DIR = "rec_dir";
    public static final String FILE_PATH = "file_path";
    /**
     * Recording limit in ms, which is ten minutes.
     */
    private static final int MAX_DURATION = 600000;

    private FragmentActivity mActivity;
    private MediaRecorder mMediaRecorder;

    private String mDirPath;
    private String mFileName;

    private long mRecordTime;
    private boolean isRecording;

    private Handler mHandler;

    /**
     * One Runnable is kept so that the same instance is reposted on each tick.
     */
    private final Runnable mRunnable = this::updateRecordStatus;

    public MediaUtil(FragmentActivity activity, String dirPath) {
        mActivity = activity;
        mDirPath = dirPath + File.separator + "recs";
    }

    public void startRecord() {

        if (isRecording) {
            return;
        }

        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder needs its setters in this order: source, then format, then encoder, then
        // output file, all before prepare.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        if (Build.VERSION.SDK_INT >= 16) {
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        } else {
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        }
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // getFilePath also sets mFileName, which the failure branch below uses to delete the file.
        mMediaRecorder.setOutputFile(getFilePath());
        mMediaRecorder.setMaxDuration(MAX_DURATION);

        try {
            mMediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            FileUtil.delete(mDirPath + File.separator + mFileName);
            isRecording = false;
            return;
        }

        mMediaRecorder.start();
        mRecordTime = System.currentTimeMillis();
        isRecording = true;
        // The first direct call starts the loop, and each later tick reposts itself through the
        // handler.
        updateRecordStatus();
    }

    public boolean stopRecord() {
        if (!isRecording) {
            return false;
        }
        // A stop within one second is refused with a toast and false, and the recording keeps
        // running.
        if (System.currentTimeMillis() - mRecordTime < 1000) {
            Toast.makeText(mActivity, "录音时间至少1秒", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            isRecording = false;
        }
        return true;
    }

    public void startPlay(String path) {
        if (mActivity != null) {
            PlayerDialog.withPath(path).show(mActivity.getSupportFragmentManager());
        }
    }

    private void updateRecordStatus() {
        if (mMediaRecorder != null) {
            // The amplitude is divided by the integer 100 before it becomes a double; for example
            // 1000 gives ratio 10 and 20·log10(10) = 20 dB, while ratios of 1 or less leave db at
            // 0.
            double ratio = mMediaRecorder.getMaxAmplitude() / 100;
            double db = 0;
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }

            if (mHandler != null) {
                // The next tick is queued before the message is sent, and the loop ends once
                // stopRecord has nulled mMediaRecorder or no handler is set.
                mHandler.postDelayed(mRunnable, 100);

                // arg1 carries the level in dB and arg2 the elapsed milliseconds, both cast to
                // int.
                mHandler.obtainMessage(DB, (int) db,
                        (int) (System.currentTimeMillis() - mRecordTime),
                        null).sendToTarget();
            }
        }
    }

    private String getFilePath() {
        File dict = new File(mDirPath);
        if (!dict.exists()) {
            dict.mkdirs();
        }

        // Counts up from 1 to the first unused name, so if files 001 and 002 exist it picks
        // 录音003.aac; past 999 the number simply widens.
        int i = 1;
        String fileName = String.format(Locale.getDefault(), "录音%03d.aac", i);
        File file = new File(dict, fileName);
        while (file.exists()) {
            i++;
            fileName = String.format(Locale.getDefault(), "录音%03d.aac", i);
            file = new File(dict, fileName);
        }

        mFileName = fileName;
        return mDirPath + File.separator + mFileName;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public String getDirPath() {
        return mDirPath;
    }

    public String getFileName() {
        return mFileName;
    }
}
