/*
 * Records audio into the directory given by the rec_dir extra and hands the saved file's path back
 * to the caller. The record button asks RxPermissions for storage and microphone access before
 * starting MediaUtil. mHandler is given to MediaUtil and turns message 66 into volume and
 * elapsed-time updates. Stopping opens a dialog that either renames the file to a .aac name and
 * returns its path through setResult, or deletes it. toggleDialog decides whether that dialog
 * closes after a button tap.
 */
package com.quateno.recordlibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quateno.recordlibrary.databinding.ActivityRecordingBinding;
import com.quateno.recordlibrary.utils.DateUtil;
import com.quateno.recordlibrary.utils.FileUtil;
import com.quateno.recordlibrary.utils.MediaUtil;

import java.io.File;
import java.lang.reflect.Field;

public class RecordingActivity extends AppCompatActivity{

    ActivityRecordingBinding mRecordingBinding;
    MediaUtil mMediaUtil;

    /**
     * Only what 66 is handled: arg1 sets the volume line and arg2 is formatted by DateUtil.ms into
     * the time label. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 66:
                    mRecordingBinding.voiceView.setVolume(msg.arg1);
                    mRecordingBinding.recordingTime.setText(DateUtil.ms(msg.arg2));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecordingBinding = DataBindingUtil.setContentView(this, R.layout.activity_recording);

        RxPermissions permissions = new RxPermissions(this);

        // getStringExtra returns null when rec_dir is absent, and that null goes to MediaUtil as
        // is.
        String recDir = getIntent().getStringExtra("rec_dir");
        mMediaUtil = new MediaUtil(this, recDir);
        mMediaUtil.setHandler(mHandler);

        // 开始录制
        mRecordingBinding.recordingBtn.setOnClickListener((v) ->{
            // RxPermissions emits one boolean that is true only when both permissions are granted.
            // A denial starts nothing and shows nothing.
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                if (granted){
                    mMediaUtil.startRecord();
                    mRecordingBinding.voiceView.startAnim();
                    mRecordingBinding.recordingTime.setVisibility(View.VISIBLE);
                }
            });
        });

        // 停止录制
        mRecordingBinding.stopBtn.setOnClickListener((v) ->{
            // The UI is reset and the naming dialog opened only when stopRecord reports true.
            if (mMediaUtil.stopRecord()){
                mRecordingBinding.voiceView.stopAnim();
                mRecordingBinding.recordingTime.setVisibility(View.GONE);
                showDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a recording still running at destruction. Pending handler messages are then
        // dropped so none reach the destroyed views.
        if (mMediaUtil != null && mMediaUtil.stopRecord()){
            mRecordingBinding.voiceView.stopAnim();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 录音结束后命名并保存文件的Dialog
     */
    private void showDialog(){
        // The suggested name is the current file name cut at its first dot, so "a.b.aac" offers
        // "a".
        String oldName = mMediaUtil.getFileName().substring(0, mMediaUtil.getFileName().indexOf("."));

        AppCompatEditText ace = new AppCompatEditText(this);
        ace.setText(oldName);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("命名和保存")
                .setView(ace)
                .setPositiveButton("保存", (mDialog, witch) -> {
                    String newName = ace.getText().toString();

                    if (TextUtils.isEmpty(newName)){
                        Toast.makeText(RecordingActivity.this, "请输入文件名", Toast.LENGTH_SHORT).show();
                    }else {
                        String oldPath = mMediaUtil.getDirPath() + File.separator + mMediaUtil.getFileName();
                        // .aac is always appended, so typing "memo" in directory d gives
                        // d/memo.aac.
                        String newPath = mMediaUtil.getDirPath() + File.separator + newName + ".aac";

                        // An unchanged name skips the rename and returns the existing path.
                        if (TextUtils.equals(oldPath, newPath)){
                            newPath = oldPath;
                            toggleDialog(mDialog, true);
                            toResult(newPath);
                        }else {
                            // An existing file is never overwritten. Passing false keeps the
                            // dialog open for another name.
                            if (new File(newPath).exists()){
                                Toast.makeText(RecordingActivity.this, "已存在重名文件请重新输入", Toast.LENGTH_SHORT).show();
                                toggleDialog(mDialog, false);
                            }else {
                                FileUtil.rename(oldPath, newPath);
                                toggleDialog(mDialog, true);
                                toResult(newPath);
                            }
                        }
                    }
                }).setNegativeButton("删除", (mDialog, witch) -> {
                    // Delete removes the recording and closes the dialog without setting any
                    // result.
                    FileUtil.delete(mMediaUtil.getDirPath() + File.separator + mMediaUtil.getFileName());
                    toggleDialog(mDialog, true);
                }).setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * 反射获取DialogInterface的mShowing属性，用来控制Dialog的消失。
     * @param di DialogInterface
     * @param isGone 是否消失
     */
    private void toggleDialog(DialogInterface di, boolean isGone){
        try {
            // Dialog.dismiss returns early when mShowing is false, and the button handler
            // dismisses after this listener runs. So false keeps the dialog up and true lets it
            // close. The field is looked up two superclasses above the runtime class; if it is
            // missing, the stack trace is printed and nothing changes.
            Field field = di.getClass().getSuperclass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(di, isGone);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传回文件地址，关闭当前界面
     * @param newPath 文件地址
     */
    private void toResult(String newPath){
        Intent data = new Intent();
        // The caller reads the path from the file_path extra alongside RESULT_OK.
        data.putExtra("file_path", newPath);
        setResult(RESULT_OK, data);
        finish();
    }
}
