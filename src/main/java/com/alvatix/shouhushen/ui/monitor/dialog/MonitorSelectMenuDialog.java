/*
 * Small transparent-background dialog offering three choices: live, playback and album. Each
 * choice has its own handler, set separately through the same one-method listener interface. A tap
 * calls that handler, or just closes the dialog when none is set. Handlers must be set before the
 * user taps, because each click reads the field at that moment.
 */
package com.alvatix.shouhushen.ui.monitor.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;

public class MonitorSelectMenuDialog extends AlertDialog {
    @BindView(R.id.monitor_live_tv)
    TextView monitorLiveTv;
    @BindView(R.id.monitor_play_back_tv)
    TextView monitorPlayBackTv;
    @BindView(R.id.monitor_album_tv)
    TextView monitorAlbumTv;

    /**
     * Three separate handlers of the same type; any left unset turns its option into a plain close
     * button.
     */
    private OnMonitorSelectMenuListener onMonitorLiveListener;
    private OnMonitorSelectMenuListener onMonitorPlayBackListener;
    private OnMonitorSelectMenuListener onMonitorAlbumListener;
    Context mContext;

    public MonitorSelectMenuDialog(Context context) {
        super(context);
        this.mContext = context;
        // Done in the constructor so the transparent background is in place before the dialog
        // first shows.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitor_dialog_select_menu);
        // Must follow setContentView, since the views are looked up in the dialog's content.
        ButterKnife.bind(this);

        //播放器   直播
        monitorLiveTv.setOnClickListener(view -> {
            if (onMonitorLiveListener != null) {
                // With a handler set the dialog stays open; closing it is then the handler's job.
                onMonitorLiveListener.onClick(view);
            } else {
                dismiss();
            }
        });
        //播放器    回放
        monitorPlayBackTv.setOnClickListener(view -> {
            if (onMonitorPlayBackListener != null) {
                onMonitorPlayBackListener.onClick(view);
            } else {
                dismiss();
            }
        });
        //播放器    相册
        monitorAlbumTv.setOnClickListener(view -> {
            if (onMonitorAlbumListener != null) {
                onMonitorAlbumListener.onClick(view);
            } else {
                dismiss();
            }
        });
    }

    public void setOnMonitorLiveListener(OnMonitorSelectMenuListener listener) {
        this.onMonitorLiveListener = listener;
    }

    public void setOnMonitorPlayBackListener(OnMonitorSelectMenuListener listener) {
        this.onMonitorPlayBackListener = listener;
    }

    public void setOnMonitorAlbumListener(OnMonitorSelectMenuListener listener) {
        this.onMonitorAlbumListener = listener;
    }

    public interface OnMonitorSelectMenuListener {
        void onClick(View view);
    }
}
