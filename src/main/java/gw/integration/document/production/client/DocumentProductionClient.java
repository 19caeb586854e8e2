/*
 * Declares the operations of a document production client: searching templates by tags and
 * effective date, creating and finalizing drafts, generating a document from a template name,
 * fetching cached bytes by key, and submitting a job.
 */
package gw.integration.document.production.client;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.document.production.dto.DocumentContent;
import gw.plugin.document.production.dto.DocumentTemplate;

import java.util.Collection;
import java.util.Date;

//Define the basic operations that the client application can perform
public interface DocumentProductionClient extends IGosuClassObject {
    public DocumentTemplate[] searchTemplates(final String image, 
                                              final Collection<String> tags, 
                                              final Date effectiveDate);
    public String createDraft(String templateId);
    public DocumentContent finalizeDraft(String draftId);
    public DocumentContent generateDocument(String templateName);
    public byte[] getCachedItem(String key);
     public void submitJob();
  
  /**
   * Its initializer runs begin$, so GosuClassPathThing.init is called when the interface is
   * initialized; the value is always true.
   */
  boolean begin$ = gw.integration.document.production.client.DocumentProductionClient.begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
