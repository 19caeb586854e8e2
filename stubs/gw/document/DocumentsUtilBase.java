// Stand-in for the host platform's DocumentsUtilBase: only the members this code base calls.
package gw.document;

public class DocumentsUtilBase {
  public static void renderDocumentContentsWithDownloadDisposition(String s, DocumentContentsInfo documentContentsInfo) {
  }
}
