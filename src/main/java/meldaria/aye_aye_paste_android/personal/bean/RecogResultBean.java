/*
 * Holds the recognized text candidates from a speech recognition result.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 语音识别结果 */
public class RecogResultBean {
    public List<String> results_recognition;
}
