// Stand-in for the Baidu speech SDK (not served). Speech recognition is a remote service and is
// not rebuilt: what the user "said" is handed in with setSpeech(text) by a test or try, and the
// next "asr.start" answers, on the main thread, "asr.ready", then "asr.partial" with that text in
// results_recognition (when there is any), then "asr.finish". "asr.stop" lets those events
// arrive; "asr.cancel" drops the ones not yet delivered.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventManagerFactory {

    private static String sSpeech;

    /** The text the recogniser hears at its next start (used once). */
    public static void setSpeech(String text) {
        sSpeech = text;
    }

    public static EventManager create(Context context, String type) {
        return new Recognizer();
    }

    private static class Recognizer implements EventManager {

        private final List<EventListener> mListeners = new ArrayList<>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void registerListener(EventListener listener) {
            mListeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            mListeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            if ("asr.stop".equals(name)) {
                return;
            }
            mHandler.removeCallbacksAndMessages(null);
            if (!"asr.start".equals(name)) {
                return;
            }
            String text = sSpeech;
            sSpeech = null;
            post("asr.ready", "{}");
            if (text != null) {
                post("asr.partial", new JSONObject(Collections.singletonMap("results_recognition",
                        new JSONArray(Collections.singletonList(text)))).toString());
            }
            post("asr.finish", "{\"error\":0}");
        }

        private void post(final String name, final String params) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener listener : new ArrayList<>(mListeners)) {
                        listener.onEvent(name, params, null, 0, 0);
                    }
                }
            });
        }
    }
}
