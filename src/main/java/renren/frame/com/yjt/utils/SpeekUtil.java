package renren.frame.com.yjt.utils;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import renren.frame.com.yjt.net.App;

/**
 * Reads message text aloud through the system TextToSpeech engine, in Chinese. One engine is
 * shared by all screens.
 */
public class SpeekUtil {
    private static SpeekUtil instance;
    private TextToSpeech tts;

    private SpeekUtil() {
    }

    /**
     * Synchronized so two threads cannot create two engines.
     */
    public static synchronized SpeekUtil getInstance() {
        if (instance == null) {
            instance = new SpeekUtil();
        }
        return instance;
    }

    /**
     * Creates the engine once; it becomes usable when its initialisation reports success.
     */
    public void init() {
        if (tts != null) {
            return;
        }
        // Uses the application context, so the engine does not keep an Activity alive.
        tts = new TextToSpeech(App.getAppContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only on success. Until this callback runs, speak may produce
                // no sound.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                }
            }
        });
    }

    /**
     * Speaks text, replacing whatever is being spoken.
     */
    public void speak(String text) {
        if (tts == null) {
            // A first speak that creates the engine here may be silent, because initialisation has
            // not finished yet.
            init();
        }
        // QUEUE_FLUSH drops any text still queued.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Stops speaking; the engine stays ready for the next speak.
     */
    public void stop() {
        if (tts != null) {
            // Only stops speech; the engine is not shut down, so it is reused.
            tts.stop();
        }
    }
}
