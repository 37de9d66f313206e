/*
 * Dialog that plays one audio file, showing its name, a seek bar, the elapsed time and the total
 * time. withPath stores the path in a static field, and init reads it when onStart first runs. A
 * Timer thread moves the seek bar every 10 ms while the player runs, while onDestroyView stops the
 * timer and releases the player. Both the timer and onDestroyView lock on the dialog instance so a
 * tick never touches a released player.
 */
package com.quateno.recordlibrary.widgets;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import com.quateno.recordlibrary.R;
import com.quateno.recordlibrary.databinding.FragmentMediaPlayerBinding;
import com.quateno.recordlibrary.utils.DateUtil;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerDialog extends AppCompatDialogFragment
        implements SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener {
    /**
     * Static, so whichever withPath call came last sets the file for any dialog that runs init
     * after it.
     */
    private static String sPath;

    private Timer mTimer;
    /**
     * True while the user drags the seek bar, so the timer does not overwrite the drag position.
     */
    private boolean isChanging;
    /**
     * Separates paused from stopped or completed, because isPlaying is false in all three.
     */
    private boolean isPausing;

    private MediaPlayer mMediaPlayer;
    private FragmentMediaPlayerBinding mPlayerBinding;

    public static PlayerDialog withPath(String path) {
        sPath = path;
        return new PlayerDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPlayerBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_media_player,
                container,
                false);

        return mPlayerBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is sized here because the dialog window exists by onStart; it spans the full
        // width and wraps its height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // A null player means init has not run yet, so returning to onStart keeps the existing
        // player.
        if (mMediaPlayer == null) {
            init();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so that no new ticks are scheduled while the player is
        // released.
        if (mTimer != null) {
            mTimer.cancel();
        }
        synchronized (this) {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds the bar and refreshes the button and labels; isPausing is unchanged, so after
        // normal playback the elapsed label is hidden.
        mPlayerBinding.playSeek.setProgress(0);
        update();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the player's own position rather than `progress`, and fires both for timer updates
        // and for user drags.
        mPlayerBinding.runTimeTv.setText(DateUtil.ms(mMediaPlayer.getCurrentPosition()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isChanging = false;
        // Seek-bar units are milliseconds because setMax used the duration.
        mMediaPlayer.seekTo(seekBar.getProgress());
    }

    public void show(FragmentManager manager) {
        show(manager, "MediaPlayer");
    }

    private void init() {
        try {
            // A null or missing path shows a toast and closes the dialog without creating a
            // player.
            if (sPath == null || !new File(sPath).exists()) {
                Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }

            File file = new File(sPath);
            //初始化MediaPlayer
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(sPath);
            // prepare is synchronous, and an unreadable file throws IOException into the catch
            // below.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnCompletionListener(this);
            // 文件名
            String name = file.getName();
            //获取音频的时间
            int duration = mMediaPlayer.getDuration();

            mPlayerBinding.playBtn.setOnClickListener(v -> {
                if (mMediaPlayer.isPlaying()) {
                    pause();
                }else{
                    play();
                }
                update();
            });

            // Cuts the name at the first dot, so "rec.old.aac" shows as "rec".
            mPlayerBinding.recordNameTv.setText(name.indexOf(".") >= 0 ? name.substring(0, name.indexOf(".")) : name);
            mPlayerBinding.playSeek.setMax(duration);
            mPlayerBinding.playSeek.setOnSeekBarChangeListener(this);
            mPlayerBinding.runTimeTv.setText(DateUtil.ms(0));
            mPlayerBinding.durationTv.setText(DateUtil.ms(duration));
            // Playback starts as soon as the dialog opens.
            play();

            mTimer = new Timer();
            // Ticks start at once and repeat every 10 ms on the timer's own thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (PlayerDialog.this) {
                        // Progress is only pushed while playing and not during a drag, and the
                        // null check covers a player released in onDestroyView.
                        if (mMediaPlayer != null && !isChanging && mMediaPlayer.isPlaying()) {
                            mPlayerBinding.playSeek.setProgress(mMediaPlayer.getCurrentPosition());
                        }
                    }
                }
            }, 0, 10);
        } catch (IOException e) {
            e.printStackTrace();
            // Releases a player that was created before the failure, so nothing holds the file.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            Toast.makeText(getContext(), "该文件无法播放", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            isPausing = false;
        }
    }

    private void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            isPausing = true;
        }
    }

    private void update() {
        // 通知播放状态改变
        mPlayerBinding.playBtn.setImageResource(mMediaPlayer.isPlaying() ?
                R.drawable.ic_pause : R.drawable.ic_play);
        // The elapsed and companion labels stay visible while playing or paused and hide when
        // playback has stopped or finished.
        mPlayerBinding.runTimeTv.setVisibility((mMediaPlayer.isPlaying() || isPausing) ? View.VISIBLE : View.GONE);
        mPlayerBinding.textView.setVisibility((mMediaPlayer.isPlaying() || isPausing) ? View.VISIBLE : View.GONE);
    }
}
