/*
 * Plays DataManager.arrayList_play as a started foreground service. Action intents from the
 * screens and the notification buttons reach onStartCommand, which plays, resumes, pauses, stops
 * or steps DataManager.playPos, and each played entry gets a fresh MediaPlayer. State is shared
 * through static fields: DataManager's queue, position and flags, plus isPlaying for getIsPlaying.
 * A player starts only after its asynchronous preparation sets mIsPrepared, and play, resume and
 * pause redraw the notification.
 */
package today.radiokhmer.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import today.radiokhmer.app.R;
import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.interfaces.OnResponseListener;
import today.radiokhmer.app.models.Station;
import today.radiokhmer.app.utils.AppUtil;
import today.radiokhmer.app.utils.Constants;

/**
 * Plays DataManager's play queue at DataManager.playPos and tells the screens through the PLAY
 * and PAUSE local broadcasts. Its notification drives it with the same actions.
 */
public class PlayerService extends Service {

    public static final String ACTION_PLAY = "action.ACTION_PLAY";
    public static final String ACTION_TOGGLE = "action.ACTION_TOGGLE";
    public static final String ACTION_NEXT = "action.ACTION_NEXT";
    public static final String ACTION_PREVIOUS = "action.ACTION_PREVIOUS";
    public static final String ACTION_STOP = "action.ACTION_STOP";

    private static final String CHANNEL_ID = "player";
    private static final int NOTIFICATION_ID = 1;

    private static boolean isPlaying = false;

    private MediaPlayer mMediaPlayer;
    /**
     * True only between onPrepared and the next release; resume refuses to start a player before
     * that.
     */
    private boolean mIsPrepared = false;

    public static boolean getIsPlaying() {
        return isPlaying;
    }

    public static boolean isFacebookVideos(String link) {
        return AppUtil.isFacebookVideos(link);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches no branch, so the call only returns.
        String action = intent == null ? null : intent.getAction();
        // Read before branching: next and previous are skipped on an empty queue, which also keeps
        // the modulo below from dividing by zero.
        int size = DataManager.arrayList_play.size();
        if (ACTION_PLAY.equals(action)) {
            // A new queue from a list tap starts over; otherwise the current entry resumes.
            if (DataManager.isNewAdded || mMediaPlayer == null) {
                DataManager.isNewAdded = false;
                play();
            } else {
                resume();
            }
        } else if (ACTION_TOGGLE.equals(action)) {
            // With no player (closed, or a start that failed) the current entry starts over.
            if (mMediaPlayer == null) {
                play();
            } else if (isPlaying) {
                pause();
            } else {
                resume();
            }
        } else if (ACTION_NEXT.equals(action) && size > 0) {
            // Both ends wrap around, so next on the last entry plays the first one.
            DataManager.playPos = (DataManager.playPos + 1) % size;
            play();
        } else if (ACTION_PREVIOUS.equals(action) && size > 0) {
            // Adding size keeps the result non-negative: with 5 entries and playPos 0, (0 - 1 + 5)
            // % 5 gives 4, the last entry.
            DataManager.playPos = (DataManager.playPos - 1 + size) % size;
            play();
        } else if (ACTION_STOP.equals(action)) {
            stop();
        }
        return START_NOT_STICKY;
    }

    /**
     * A live station plays its url, a media entry its link; a Facebook video link is first
     * resolved to the address the API gives for it.
     */
    private void play() {
        // An out-of-range position, which includes every position in an empty queue, returns
        // before release, so the current player keeps going.
        if (DataManager.playPos < 0 || DataManager.playPos >= DataManager.arrayList_play.size()) {
            return;
        }
        final Station station = DataManager.arrayList_play.get(DataManager.playPos);
        // Release clears isPlaying first, so the notification drawn next shows the play icon while
        // the new entry loads.
        release();
        showNotification();
        if (isFacebookVideos(station.getLink())) {
            // Once the lookup reports success, the address to play is read from DataManager's
            // no-argument getUrl; a failed lookup ends like a failed start.
            DataManager.getInstance(null).getUrl(new OnResponseListener() {
                @Override
                public void onResponded(boolean status) {
                    if (status) {
                        playUrl(DataManager.getInstance(null).getUrl());
                    } else {
                        onPlayFailed();
                    }
                }
            }, station);
        } else {
            playUrl(station.getUrl());
        }
    }

    private void playUrl(String url) {
        // Releasing again matters on the lookup path, whose answer arrives later: only the player
        // made by the newest call survives.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Only now can the player start; the loading flag is cleared, and resume starts
                // the player and sends PLAY.
                mIsPrepared = true;
                DataManager.isPlayed = true;
                DataManager.isLoading = false;
                resume();
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                onPlayFailed();
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            AppUtil.showLog("PlayerService", e.toString());
            onPlayFailed();
        }
    }

    private void resume() {
        // Before preparation finishes this returns quietly, so ACTION_PLAY or a toggle while
        // loading changes nothing; onPrepared calls it again.
        if (mMediaPlayer == null || !mIsPrepared) {
            return;
        }
        mMediaPlayer.start();
        isPlaying = true;
        sendEvent(Constants.PLAY);
        showNotification();
    }

    private void pause() {
        if (mMediaPlayer == null || !isPlaying) {
            return;
        }
        mMediaPlayer.pause();
        isPlaying = false;
        sendEvent(Constants.PAUSE);
        showNotification();
    }

    private void stop() {
        release();
        sendEvent(Constants.PAUSE);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Unlike stop, this keeps the service and its notification, so a later toggle finds no player
     * and plays the same entry again.
     */
    private void onPlayFailed() {
        release();
        DataManager.isLoading = false;
        sendEvent(Constants.PAUSE);
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Both flags are cleared even when no player exists, so every caller leaves the service
        // not prepared and not playing.
        mIsPrepared = false;
        isPlaying = false;
    }

    private void sendEvent(String event) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(event));
    }

    private void showNotification() {
        Station station = DataManager.arrayList_play.get(DataManager.playPos);
        int playIcon = isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;

        RemoteViews bigViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
        bigViews.setTextViewText(R.id.textView_noti_name, station.getName());
        bigViews.setTextViewText(R.id.textView_noti_artist, station.getTitle());
        bigViews.setImageViewResource(R.id.imageView_noti_play, playIcon);
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_prev, getAction(ACTION_PREVIOUS));
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_play, getAction(ACTION_TOGGLE));
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_next, getAction(ACTION_NEXT));
        bigViews.setOnClickPendingIntent(R.id.imageView_noti_close, getAction(ACTION_STOP));

        RemoteViews smallViews = new RemoteViews(getPackageName(), R.layout.layout_noti_small);
        smallViews.setTextViewText(R.id.status_bar_track_name, station.getName());
        smallViews.setTextViewText(R.id.status_bar_artist_name, station.getTitle());
        smallViews.setOnClickPendingIntent(R.id.status_bar_collapse, getAction(ACTION_STOP));

        // Notification channels exist from Android 8.0; creating a channel id that already exists
        // adds no second one, so this may run on each redraw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(smallViews)
                .setCustomBigContentView(bigViews)
                .setOngoing(isPlaying)
                .build();
        // With the same id, each call replaces the shown notification and keeps the service in the
        // foreground.
        startForeground(NOTIFICATION_ID, notification);
    }

    private PendingIntent getAction(String action) {
        Intent intent = new Intent(this, PlayerService.class);
        intent.setAction(action);
        // Request code 0 is shared, but intents that differ by action stay separate
        // PendingIntents, one per button.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
