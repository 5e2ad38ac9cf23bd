/*
 * Carries the audio value returned for a word by Classmodel.getWordVoice.
 */
package com.solradex.aik.bean;

public class WordVoiceBean {

    private String audio;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
