// Stand-in for the host platform's DocumentContentsInfo: only the members this code base calls.
package gw.document;

import java.util.zip.GZIPInputStream;

public class DocumentContentsInfo {
  public DocumentContentsInfo(Object o1, GZIPInputStream gzipInputStream, Object o2) {
  }

  public static class ContentResponseType {
    public static Object DOCUMENT_CONTENTS;
  }
}
