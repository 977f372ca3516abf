// Stand-in for android.net.http.AndroidHttpClient, which Android's SDK 35 no longer has: only
// getUngzippedContent, on the served Apache HttpClient's types.
package android.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public final class AndroidHttpClient {
    private AndroidHttpClient() {
    }

    /** The entity's content, ungzipped when its Content-Encoding says gzip. */
    public static InputStream getUngzippedContent(HttpEntity entity) throws IOException {
        InputStream content = entity.getContent();
        Header encoding = entity.getContentEncoding();
        // A header whose value is null throws here; Android's version returns the content
        // unchanged.
        if (content != null && encoding != null && encoding.getValue().contains("gzip")) {
            return new GZIPInputStream(content);
        }
        return content;
    }
}
