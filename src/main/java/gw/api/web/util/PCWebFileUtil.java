/*
 * Passes the content type, base file name, stream and length straight to the platform WebFileUtil,
 * adding no checks or handling of its own.
 */
package gw.api.web.util;

import com.elnovio.pl.web.util.WebFileUtil;

import java.io.IOException;
import java.io.InputStream;

public class PCWebFileUtil {
  public static void copyStreamToClient(String contentType,
                                        String baseFileName,
                                        InputStream is,
                                        int length) throws IOException {
    WebFileUtil.copyStreamToClient(contentType, baseFileName, is, length);
  }
}
