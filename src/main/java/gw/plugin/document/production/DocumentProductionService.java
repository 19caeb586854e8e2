package gw.plugin.document.production;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.lang.PublishInGosu;
import gw.plugin.document.production.dto.DocumentContent;
import gw.plugin.document.production.dto.DocumentTemplate;

import java.util.Collection;
import java.util.Date;

/**
 * This interface represents an entry point for the InsuranceSuite to communicate with
 * a back office, which will be providing document templates and potentially generating documents.
 */
@PublishInGosu
public interface DocumentProductionService extends InternalPlugin {

  /**
   * Searches for document templates.
   *
   * @param name             a (partial) document template name to search for.
   * @param keywords         if provided, return document templates which match any of these keywords.
   * @param effectiveDate    effective date of the templates to be searched for.
   * @return                 the document templates matching the query.
   */
  public DocumentTemplate[] searchTemplates(String name, Collection<String> keywords, Date effectiveDate);

  /**
   * Creates a draft for a document template that is being edited.
   *
   * @param templateId a unique identifier for the document template selected for editing.
   * @return           the unique identifier (the Draft ID) that should be used to reference the draft
   *                   document template to the document production service.
   */
  public String createDraft(String templateId);

  /**
   * Generate a document from a draft.
   *
   * @param draftId a unique identifier identifying a draft document generated through the {@code createDraft} method.
   * @return        the generated document, with the content, the name of the generated file
   *                and its MIME type.
   */
  public DocumentContent createDocumentFromDraft(String draftId);

  /**
   * Generate a document that has not already been drafted.
   *
   * @param templateId an identifier of a template received through the {@code searchTemplates} method.
   * @return           the generated document, with the content, the name of the generated file
   *                   and its MIME type.
   */
  public DocumentContent createDocument(String templateId);

  /**
   * Takes no arguments and returns nothing, so whatever job it submits must come from state the
   * implementation already holds.
   */
  public void submitJob();
}
