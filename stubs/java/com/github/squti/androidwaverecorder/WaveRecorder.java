// Stand-in for Android Wave Recorder's com.github.squti.androidwaverecorder.WaveRecorder, which no
// registry here serves: a working replacement that records from android.media.AudioRecord into a WAV
// file (PCM, RIFF header). The samples are written on a background thread; a paused recording keeps
// reading but writes nothing; stopRecording waits for the thread and then sets the header's sizes.
// Only the members the app calls are here.
package com.github.squti.androidwaverecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class WaveRecorder {
    private static final String TAG = "WaveRecorder";
    private static final int HEADER_SIZE = 44;

    private final String filePath;
    private final WaveConfig waveConfig = new WaveConfig();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean noiseSuppressorActive;
    private Function1<Integer, Unit> onAmplitudeListener;

    private AudioRecord audioRecord;
    private NoiseSuppressor noiseSuppressor;
    private Thread recordingThread;
    private volatile boolean recording;
    private volatile boolean paused;
    /** Bytes of samples written, read by stopRecording once the thread has ended. */
    private long dataSize;

    public WaveRecorder(String filePath) {
        this.filePath = filePath;
    }

    public WaveConfig getWaveConfig() {
        return waveConfig;
    }

    public boolean getNoiseSuppressorActive() {
        return noiseSuppressorActive;
    }

    public void setNoiseSuppressorActive(boolean noiseSuppressorActive) {
        this.noiseSuppressorActive = noiseSuppressorActive;
    }

    public Function1<Integer, Unit> getOnAmplitudeListener() {
        return onAmplitudeListener;
    }

    /** Called on the main thread with the peak amplitude (16-bit scale) of each buffer written. */
    public void setOnAmplitudeListener(Function1<Integer, Unit> onAmplitudeListener) {
        this.onAmplitudeListener = onAmplitudeListener;
    }

    public void startRecording() {
        int bufferSize = AudioRecord.getMinBufferSize(waveConfig.getSampleRate(), waveConfig.getChannels(),
                waveConfig.getAudioEncoding());
        if (bufferSize <= 0) {
            // The platform gives no minimum for this format (Robolectric's AudioRecord has none for
            // 8-bit PCM): read 100 ms at a time.
            bufferSize = waveConfig.getSampleRate() / 10 * channelCount() * bitsPerSample() / 8;
        }
        int readSize = bufferSize;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, waveConfig.getSampleRate(),
                waveConfig.getChannels(), waveConfig.getAudioEncoding(), bufferSize);
        if (noiseSuppressorActive && NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(true);
            }
        }
        recording = true;
        paused = false;
        audioRecord.startRecording();
        recordingThread = new Thread(() -> writeAudio(readSize), TAG);
        recordingThread.start();
    }

    public void pauseRecording() {
        paused = true;
    }

    public void resumeRecording() {
        paused = false;
    }

    /** Ends the recording: waits for the last samples to be written, then completes the header. */
    public void stopRecording() {
        if (recordingThread == null) {
            return;
        }
        recording = false;
        recordingThread.interrupt();
        try {
            recordingThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordingThread = null;
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            file.seek(0);
            file.write(header(dataSize));
        } catch (IOException e) {
            Log.e(TAG, "cannot complete the WAV header of " + filePath, e);
        }
    }

    private void writeAudio(int bufferSize) {
        byte[] data = new byte[bufferSize];
        long bytesRead = 0;
        long startedNanos = System.nanoTime();
        long bytesPerSecond = (long) waveConfig.getSampleRate() * channelCount() * bitsPerSample() / 8;
        dataSize = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(filePath))) {
            out.write(header(0));
            while (recording) {
                int read = audioRecord.read(data, 0, data.length);
                if (read < 0) {
                    Log.e(TAG, "AudioRecord.read failed: " + read);
                    break;
                }
                if (!paused && read > 0) {
                    out.write(data, 0, read);
                    dataSize += read;
                    reportAmplitude(data, read);
                }
                // On a device read blocks until the samples are there. Where it returns at once (a
                // host with no microphone), wait as long, so the file grows at the recording rate.
                bytesRead += read;
                long aheadMillis = bytesRead * 1000 / bytesPerSecond - (System.nanoTime() - startedNanos) / 1_000_000;
                if (aheadMillis > 0) {
                    Thread.sleep(aheadMillis);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + filePath, e);
        } catch (InterruptedException e) {
            // stopRecording ends the wait.
        }
    }

    private void reportAmplitude(byte[] data, int length) {
        Function1<Integer, Unit> listener = onAmplitudeListener;
        if (listener == null) {
            return;
        }
        int peak = 0;
        if (bitsPerSample() == 8) {
            for (int i = 0; i < length; i++) {
                peak = Math.max(peak, Math.abs((data[i] & 0xff) - 128) << 8);
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
            }
        }
        int amplitude = peak;
        mainHandler.post(() -> listener.invoke(amplitude));
    }

    private int channelCount() {
        return Integer.bitCount(waveConfig.getChannels());
    }

    private int bitsPerSample() {
        return waveConfig.getAudioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /** The 44-byte RIFF/WAVE header of PCM data of the given size. */
    private byte[] header(long dataSize) {
        int channels = channelCount();
        int bits = bitsPerSample();
        int sampleRate = waveConfig.getSampleRate();
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII));
        header.putInt((int) (36 + dataSize));
        header.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        header.put("fmt ".getBytes(StandardCharsets.US_ASCII));
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt(sampleRate);
        header.putInt(sampleRate * channels * bits / 8);
        header.putShort((short) (channels * bits / 8));
        header.putShort((short) bits);
        header.put("data".getBytes(StandardCharsets.US_ASCII));
        header.putInt((int) dataSize);
        return header.array();
    }
}
