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
    DocumentCoreExtMethodsImpl methods = new DocumentCoreExtMethodsImpl(document);
    assertFalse(methods.documentContentExistsForThis());

    methods.addDocumentToDocumentSource(new ByteArrayInputStream("Dear insured".getBytes(StandardCharsets.UTF_8)));
    methods.updateDocumentInDocumentSource(new ByteArrayInputStream("Dear Ann".getBytes(StandardCharsets.UTF_8)));
    assertTrue(methods.documentContentExistsForThis());
    assertFalse(new DocumentCoreExtMethodsImpl(new Document(new EntityBundleImpl())).documentContentExistsForThis());

    methods.removeDocumentFromDocumentSource();
    assertFalse(methods.documentContentExistsForThis());
  }
}
