// Stand-in for a video cache library (not served) under its obfuscated name: c(url) gives the path of
// the cached copy of a video once it has been downloaded, else the url itself, to be streamed; the
// first request for a url starts its download into the app's cache folder.
package c6;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2 {
    private final File dir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> downloading = ConcurrentHashMap.newKeySet();

    public f_2(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public String c(String url) {
        File file = fileFor(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        if (downloading.add(url)) {
            executor.execute(() -> download(url, file));
        }
        return url;
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(String url, File file) {
        File part = new File(dir, file.getName() + ".download");
        try {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            part.delete();
        } finally {
            downloading.remove(url);
        }
    }
}
