package com.hlsdk.utils;

/** SDK stand-in: a timer's callback. */
public interface ITimerCallback {
    void onTimesUp(short timeId, Object obj, int secondsRemained);
}
