// Stand-in for OkGo 2.x's FileCallback (com.lzy.okgo:okgo), which is not served: a small stand-in
// written from the app's calls. Writes the response body to destFileDir/destFileName.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes the body to disk without progress reports, unlike OkGo's FileCallback, which reports
 * download progress through its callback while writing.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        String dirName = destFileDir;
        if (dirName == null || dirName.isEmpty()) {
            dirName = System.getProperty("java.io.tmpdir");
        }
        String fileName = destFileName;
        if (fileName == null || fileName.isEmpty()) {
            // The last segment of the URL path, as the server named it.
            java.util.List<String> segments = response.request().url().pathSegments();
            fileName = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (fileName.isEmpty()) {
                fileName = "download";
            }
        }
        File dir = new File(dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
}
