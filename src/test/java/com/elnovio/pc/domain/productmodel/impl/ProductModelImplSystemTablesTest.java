/*
 * Builds a config root in a temporary folder, then syncs system tables against it and checks the
 * stored row. The root holds a systables.xml declaring uw_companies.xml as a file of UWCompany
 * rows, plus that file with a single row. The gw.config.root system property points the sync at
 * this root only for the call and is cleared afterwards.
 */
package com.elnovio.pc.domain.productmodel.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.productmodel.TestProductModel;

import entity.UWCompany;

import gw.api.database.Query;
import gw.api.database.Relop;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import typekey.UWCompanyCode;

class ProductModelImplSystemTablesTest {

  @TempDir
  Path root;

  @Test
  void aUWCompanyRowOfACodeTheDeploymentNamesIsLoadedFromItsSystemTable() throws Exception {
    Path resources = Files.createDirectories(root.resolve("config/resources/systables"));
    // systables.xml is written one level above the systables folder, reached through '..' from it.
    Files.writeString(resources.resolve("../systables.xml"), "<systables><FileDefinition name=\"uw_companies.xml\" entities=\"UWCompany\" verifiers=\"gw.systables.verifier.UWCompanyVerifier\"/></systables>");
    // ACME is a code the deployment names (test typecategories.properties)
    Files.writeString(resources.resolve("uw_companies.xml"), "<import><UWCompany public-id=\"uw:test-1\"><Code>ACME</Code><Name>Acme Insurance</Name></UWCompany></import>");
    ProductModelImpl productModel = TestProductModel.load(TestProductModel.SAMPLE);
    System.setProperty("gw.config.root", root.toString());
    try {
      // Runs while gw.config.root names the temporary root.
      productModel.synchronizeSystemTablesWithFiles();
    } finally {
      System.clearProperty("gw.config.root");
    }

    UWCompany acme = (UWCompany) Query.make(UWCompany.TYPE.get()).compare("PublicID", Relop.Equals, "uw:test-1").select().getAtMostOneRow();
    // The stored Code equals the ACME typekey, so the text in the file was resolved to a typekey
    // value.
    assertEquals(UWCompanyCode.get("ACME"), acme.getFieldValue("Code"));
  }
}
