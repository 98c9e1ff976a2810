// Stand-in for com.lokil.pcm's CYPlayerView (the FPV box's stream player): a plain view; it decodes no stream.
package com.lokil.pcm.camera.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;

/** Shows the stream's address where the picture would be; a picture taken is this view as drawn. */
public class CYPlayerView extends View {
    public interface OnErrorListener {
        boolean onError(int extra, int what, int status);
    }

    public interface OnRecordVideoListener {
        /** state 0: recording started, 1: stopped. */
        void onRecordVideo(CYPlayerView view, int state, String path);
    }

    public interface OnTookPictureListener {
        /** state 0: saved, 1: failed. */
        void onTookPicture(CYPlayerView view, int state, String path);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean circle;
    private String videoPath;
    private boolean playing;
    private String recordPath;
    private OnErrorListener errorListener;
    private OnRecordVideoListener recordListener;
    private OnTookPictureListener pictureListener;

    public CYPlayerView(Context context) {
        this(context, null);
    }

    public CYPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void isCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /** The decoder's render mode; this stand-in draws no frames, so any mode is accepted. */
    public void setRender(int render) {
    }

    /** The decoder's picture scaling; this stand-in draws no frames, so any ratio is accepted. */
    public void setAspectRatio(int aspectRatio) {
    }

    public void setVideoPath(String path) {
        videoPath = path;
        invalidate();
    }

    public void start() {
        playing = videoPath != null;
        if (!playing && errorListener != null) errorListener.onError(0, 1, -1);
        invalidate();
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnRecordVideoListener(OnRecordVideoListener listener) {
        recordListener = listener;
    }

    public void setOnTookPictureListener(OnTookPictureListener listener) {
        pictureListener = listener;
    }

    /** Creates the clip file in dir; with no decoded frames there is nothing to encode, so it stays empty. */
    public void startRecordVideo(String dir, String name, int width, int height) {
        File file = new File(dir, name);
        try {
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        recordPath = file.getAbsolutePath();
        if (recordListener != null) recordListener.onRecordVideo(this, 0, recordPath);
    }

    public void stopRecordVideo() {
        if (recordPath == null) return;
        String path = recordPath;
        recordPath = null;
        if (recordListener != null) recordListener.onRecordVideo(this, 1, path);
    }

    /** Saves what the view shows, scaled to width x height, as a JPEG named name in dir. */
    public void takePicture(String dir, String name, int width, int height, int count) {
        File file = new File(dir, name.endsWith(".jpg") ? name : name + ".jpg");
        int state = 1;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (getWidth() > 0 && getHeight() > 0) canvas.scale(width / (float) getWidth(), height / (float) getHeight());
            draw(canvas);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            state = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pictureListener != null) pictureListener.onTookPicture(this, state, file.getAbsolutePath());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circle) {
            Path clip = new Path();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.LTGRAY);
        canvas.drawText(playing ? videoPath : "no stream", 16, getHeight() / 2f, paint);
    }
}
