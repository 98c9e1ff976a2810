// Stand-in for imgsel's picker screen: lets the user pick through the system picker, crops if asked, returns file paths.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import com.yuyh.library.imgsel.config.ISListConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ISListActivity extends Activity {
    public static final String EXTRA_CONFIG = "config";
    private static final int PICK = 1;
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) config = new ISListConfig.Builder().build();
        if (savedInstanceState == null) {
            // Unlike imgsel, which lists images in its own grid and adds a camera tile when
            // needCamera is set, this opens the system chooser, which never offers the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect && config.maxNum > 1);
            startActivityForResult(Intent.createChooser(pick, config.title), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getData() != null) uris.add(data.getData());
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) uris.add(uri);
            }
            // The system picker does not stop the user at maxNum the way imgsel's grid does, so
            // extra picks are dropped here in the order the picker returned them.
            int max = config.multiSelect ? config.maxNum : 1;
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                try {
                    paths.add(save(uris.get(i), i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    /** Copies the picked image into the cache, or with needCrop cuts its centre to the aspect and scales it to the output size. */
    private String save(Uri uri, int index) throws Exception {
        File dir = new File(getCacheDir(), "imgsel");
        dir.mkdirs();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (config.needCrop || ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IllegalStateException("cannot open " + uri);
            if (!config.needCrop) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return file.getAbsolutePath();
            }
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) throw new IllegalStateException("not an image: " + uri);
            int w = source.getWidth();
            int h = source.getHeight();
            int cropW = Math.min(w, h * config.aspectX / config.aspectY);
            int cropH = Math.min(h, w * config.aspectY / config.aspectX);
            Bitmap cropped = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
            Bitmap.createScaledBitmap(cropped, config.outputX, config.outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
