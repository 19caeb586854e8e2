// Stand-in for the host platform's ArchiveDocumentReferencesUtil: only the members this code base calls.
package gw.api.archiving;

public class ArchiveDocumentReferencesUtil {
  public static boolean isReferencedFromArchiveDocument(Object o) {
    return false;
  }
}
