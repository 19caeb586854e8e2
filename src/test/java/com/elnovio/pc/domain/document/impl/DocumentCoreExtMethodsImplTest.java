/*
 * Follows one document's content through the document source. There is none before it is added,
 * and it is present after adding and updating. A separate new document has none, and the content
 * is gone after removal. The plugin config is initialised first.
 */
package com.elnovio.pc.domain.document.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Document;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DocumentCoreExtMethodsImplTest {

  @Test
  void aDocumentsContentIsInTheDocumentSourceFromItsAddingToItsRemoval() throws Exception {
    PCPluginConfig.init();
    Document document = new Document(new EntityBundleImpl());
    assertFalse(document.documentContentExistsForThis());

    document.addDocumentToDocumentSource(new ByteArrayInputStream("Dear insured".getBytes(StandardCharsets.UTF_8)));
    // Update replaces the added content, and the content still exists afterwards.
    document.updateDocumentInDocumentSource(new ByteArrayInputStream("Dear Ann".getBytes(StandardCharsets.UTF_8)));
    assertTrue(document.documentContentExistsForThis());
    // A different new document has no content, so existence is checked per document.
    assertFalse(new Document(new EntityBundleImpl()).documentContentExistsForThis());

    document.removeDocumentFromDocumentSource();
    assertFalse(document.documentContentExistsForThis());
  }
}
