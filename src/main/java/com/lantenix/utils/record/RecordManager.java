/*
 * Wraps the speech SDK's "asr" event manager in a lazily created singleton; initEventManager must
 * run once before start, stop, cancel or release, which all use the manager. start clears the
 * stored text and sends the pid as JSON. onEvent keeps the first candidate of each partial result,
 * and on the finish event posts the stored text to the default EventBus as a "voiceRecognize"
 * message. release cancels recognition and unregisters this listener.
 */
package com.lantenix.utils.record;

import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lantenix.App;
import com.lantenix.msg.MessageEvent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//语音识别
public class RecordManager implements EventListener {

    private static RecordManager instance;

    private static final String TAG = "RecordManager";

    private EventManager eventManager;

    /**
     * Reassigned from the application on every getInstance call, so it is set before
     * initEventManager reads it.
     */
    private static Context context;

    /**
     * Sent as the "pid" parameter; stays 0 unless setPid is called before start.
     */
    private int pid ;

    private String recogResult;

    public static RecordManager getInstance() {
        context = App.getInstance();
        if(instance == null){
            instance = new RecordManager();
        }
        return instance;
    }

    public void initEventManager(){
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(this); //  EventListener 中 onEvent方法
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    //设置识别的参数
    public void start() {
        // Cleared so a session with no partial result posts an empty string rather than the
        // previous session's text.
        recogResult = "";
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("accept-audio-volume", false);
        params.put("pid",pid);
        String json = null;
        json = new JSONObject(params).toString();
        eventManager.send("asr.start", json, null, 0, 0);
        Log.d(TAG, "start 输入参数 : " + json);
    }

    public void stop(){
        Log.d(TAG, "停止识别：ASR_STOP");
        eventManager.send("asr.stop", null, null, 0, 0);
    }

    public void cancel(){
        Log.d(TAG, "取消识别：ASR_CANCEL");
        eventManager.send("asr.cancel", null, null, 0, 0);
    }

    public void release() {
        cancel();
        eventManager.unregisterListener(this);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        name.equals("asr.ready");
        // The text posted is whatever the last partial event stored before finish arrived.
        if(name.equals("asr.finish")){
            //语音识别结束
            MessageEvent messageEvent = new MessageEvent("voiceRecognize");
            messageEvent.setContent(recogResult);
            EventBus.getDefault().post(messageEvent);
        }

        String logTxt = "name: " + name;
        if (params != null && !params.isEmpty()) {
            logTxt += " ;params :" + params;
        }
        if (name.equals("asr.partial")) {

            try {
                JSONObject jsonObject = new JSONObject(params);

                JSONArray jsonArray = jsonObject.getJSONArray("results_recognition");

                // Only the first candidate is kept; an empty array leaves the previous value in
                // place.
                if(jsonArray.length()>0){
                    recogResult = jsonArray.optString(0);

                    Log.d(TAG,"recogResult : "+recogResult);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (data != null) {
            // Events other than partial results log only the size of their binary payload.
            logTxt += " ;data length=" + data.length;
        }

        Log.d(TAG, "onEvent : "+logTxt);
    }
}
