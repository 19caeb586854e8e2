package com.elnovio.pc.api.productmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;

import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.PolicyLinePattern;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProductModelLoaderTest {

  @TempDir
  Path productModelDir;

  @Test
  void loadsPatternsFromFilesAndFindsThemByPublicIdAndCodeIdentifier() throws Exception {
    Path lineDir = Files.createDirectories(productModelDir.resolve("policylinepatterns").resolve("BOPLine"));
    Files.write(lineDir.resolve("BOPLine.xml"), (
        "<PolicyLinePattern public-id=\"BOPLine\" codeIdentifier=\"BOPLine\" priority=\"1\">\n"
      + "  <CoverageCategories>\n"
      + "    <CoverageCategory public-id=\"BOPPropCat\" codeIdentifier=\"BOPPropertyCat\" priority=\"2\"/>\n"
      + "    <CoverageCategory public-id=\"BOPLiabCat\" codeIdentifier=\"BOPLiabilityCat\" priority=\"1\"/>\n"
      + "  </CoverageCategories>\n"
      + "</PolicyLinePattern>\n").getBytes(StandardCharsets.UTF_8));

    ProductModelLoader loader = new ProductModelLoader(new ProductModelNodeLoaderImpl(productModelDir.toFile()));
    loader.loadProductModelSkeletonFromFiles();

    PolicyLinePattern line = loader.getPattern("BOPLine", PolicyLinePattern.class);
    CoverageCategory category = loader.getPatternByCodeIdentifier("BOPLiabilityCat", CoverageCategory.class);

    assertEquals("BOPLiabCat", category.getPublicID());
    assertSame(line, category.getPolicyLinePattern());
    assertEquals(2, line.getCoverageCategories().size());
    assertSame(category, line.getCoverageCategoryByPublicId("BOPLiabCat"));
    assertEquals(1, category.getPriority());
    assertEquals(new File(lineDir.toFile(), "BOPLine.xml"), ((ProductModelObjectBase) line).getFile());
    assertNull(loader.getPatternByCodeIdentifier("NoSuchCat", CoverageCategory.class));
  }
}
