package gw.plugin.document.production;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Document;

import gw.lang.PublishInGosu;

/**
 * Drafts an existing Document entity, whereas DocumentProductionService.createDraft starts from a
 * template ID.
 */
@PublishInGosu
public interface DraftDocumentHandler extends InternalPlugin {

  /**
   * Creates a draft for the given document.
   *
   * @param document the document to create a draft for.
   */
  public String createDraft(Document document);

  /**
   * Callback that is invoked when either a new draft is created or an existing draft is updated. It allows
   * a custom integration to execute behavior that is associated with the document draft creation/updating.
   *
   * @param document the new or updated document.
   * @param url      an optional URL that can be used to make a call to a document production system.
   */
  public void storeDraft(Document document, String url);

}
