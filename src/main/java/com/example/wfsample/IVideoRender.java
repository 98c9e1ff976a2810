package com.example.wfsample;

/**
 * Sink for decoded video frames.
 */
public interface IVideoRender {
    /**
     * yuv holds one I420 frame: the Y plane (width*height bytes), then U, then V (a quarter each).
     * Returns 1 when the frame was taken, 0 when it was ignored.
     */
    int writeSample(byte[] yuv, int width, int height);
}
