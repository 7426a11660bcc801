/*
 * Derives file names for network responses and stores response streams in a subdirectory of the
 * app cache directory. writeToCache names the file through buildCacheKey with the temp flag set,
 * places it in the directory from getCacheDirectory, and copies the stream into it.
 */
package app.cache.network;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import source.ContextSource;

public final class NetworkCache {
    public final ContextSource source;

    public NetworkCache(ContextSource source) {
        this.source = source;
    }

    /**
     * The result is the fixed prefix, then the cleaned key, then the name part. For example, a
     * cacheKey name of length 4 with isTemp set gives a 9-character name part and a key budget of
     * 242 - 9 = 233.
     */
    public static String buildCacheKey(String key, CacheKey cacheKey, boolean isTemp) {
        String name = cacheKey.name;
        if (isTemp) {
            StringBuilder sb = new StringBuilder(".temp");
            sb.append(cacheKey.name);
            name = sb.toString();
        }

        // Strips every run of non-word characters, so "a-b/c" becomes "abc" and different URLs can
        // end up with the same name.
        key = key.replaceAll("\\W+", "");
        final int max = 242 - name.length();
        // Keys too long for a file name are replaced by their MD5 hex digest
        if (key.length() > max) {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the key is cut to its first max characters instead.
                key = key.substring(0, max);
                return "lottie_cache_" + key + name;
            }
            byte[] md5 = messageDigest.digest(key.getBytes());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md5.length; i++) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                // 32-character key.
                sb.append(String.format("%02x", md5[i]));
            }
            key = sb.toString();
        }
        return "lottie_cache_" + key + name;
    }

    public final File getCacheDirectory() {
        Context context = (Context) this.source.value;
        File cacheDir = new File(context.getCacheDir(), "lottie_network_cache");

        // A plain file sitting at this path is deleted so the directory can be created in its
        // place.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Any existing file with the temp name is overwritten. The output stream is closed before the
     * input stream, and both are closed even when a read or write throws.
     */
    public final File writeToCache(String url, InputStream is, CacheKey cacheKey) throws IOException {
        String filename = buildCacheKey(url, cacheKey, true);
        File file = new File(getCacheDirectory(), filename);
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
        return file;
    }
}
