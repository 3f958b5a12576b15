// Stand-in for Android Wave Recorder's com.github.squti.androidwaverecorder.WaveConfig, which no
// registry here serves: the recording format, with the library's defaults (16 kHz, mono, 16-bit PCM).
package com.github.squti.androidwaverecorder;

import android.media.AudioFormat;

public class WaveConfig {
    private int sampleRate = 16000;
    private int channels = AudioFormat.CHANNEL_IN_MONO;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** The AudioFormat channel mask (CHANNEL_IN_MONO, CHANNEL_IN_STEREO). */
    public int getChannels() {
        return channels;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    /** AudioFormat.ENCODING_PCM_8BIT or ENCODING_PCM_16BIT. */
    public int getAudioEncoding() {
        return audioEncoding;
    }

    public void setAudioEncoding(int audioEncoding) {
        this.audioEncoding = audioEncoding;
    }
}
