/*
 * Base activity that stores itself in mActivity and sends playback commands to PlayerService as
 * started-service intents carrying action strings. Each command is dropped while DataManager's
 * play queue is empty, so the service is started only once something is queued.
 */
package today.radiokhmer.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import today.radiokhmer.app.data.DataManager;
import today.radiokhmer.app.services.PlayerService;

public class BaseActivity extends AppCompatActivity {
    private String TAG = getClass().getSimpleName();
    protected Activity mActivity;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * DataManager.isPlayed picks the action: toggle once playback has started, play otherwise.
     */
    public void playPause(){
        if(DataManager.arrayList_play.size()>0){
            Intent intent = new Intent(this, PlayerService.class);
            if(DataManager.isPlayed){
                intent.setAction("action.ACTION_TOGGLE");
                startService(intent);
            }else{
                intent.setAction("action.ACTION_PLAY");
                startService(intent);
            }
        }
    }

    public void next(){
        if(DataManager.arrayList_play.size()>0){
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_NEXT");
            startService(intent);
        }
    }

    public void previous(){
        if(DataManager.arrayList_play.size()>0){
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action.ACTION_PREVIOUS");
            startService(intent);
        }
    }
}
