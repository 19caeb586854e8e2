/*
 * Checks that a line's modifiable delegate offers the modifier patterns its line pattern declares,
 * and builds a modifier from one of them. The test copies the sample product model into a
 * temporary folder and adds one boolean modifier pattern to the sample line pattern. It then loads
 * that model with its patterns active, builds a sample line and reaches the line's implementation
 * through the delegate loader.
 */
package com.elnovio.pc.domain.policy.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CommercialPropertyLine;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModifiableImplTest {

  @TempDir
  Path dir;

  @Test
  void aLineHasTheModifierPatternsOfItsLinePatternAndAModifierMadeOfOneKeepsItsPattern() throws Exception {
    Path productModel = TestProductModel.copySample(dir.resolve("productmodel"));
    Path linePattern = productModel.resolve("policylinepatterns/SampleLine/SampleLine.xml");
    // The ModifierPatterns block goes in just before the closing tag, and the file has to be
    // rewritten before the model loads for the pattern to be seen.
    Files.writeString(linePattern, Files.readString(linePattern).replace("</PolicyLinePattern>", "<ModifierPatterns>"
        + "<ModifierPattern public-id=\"TFlagMod\" codeIdentifier=\"TFlagMod\" priority=\"1\" modifierSubtype=\"Modifier\" modifierDataType=\"boolean\"/>"
        + "</ModifierPatterns></PolicyLinePattern>"));
    TestProductModel.loadActive(productModel);
    CommercialPropertyLine line = TestProductModel.sampleLine(new EntityBundleImpl(), new GregorianCalendar(2027, 0, 15).getTime());
    ModifiableImpl modifiable = (ModifiableImpl) DelegateLoader.implementationOf(line, "com.elnovio.pc.domain.policy.impl.ModifiableInternalMethods");

    // Only the added pattern is expected, so the sample line pattern must declare no modifier
    // patterns of its own.
    assertEquals(List.of("TFlagMod"), modifiable.getModifierPatterns().stream().map(p -> p.getCodeIdentifier()).toList());
    modifiable.createModifier(modifiable.getModifierPatterns().get(0));
    assertEquals("TFlagMod", line.getModifiers()[0].getPattern().getCodeIdentifier());
    // The new modifier points back to the line as its owner, and its boolean value starts as false
    // rather than null.
    assertSame(line, line.getModifiers()[0].getOwningModifiable());
    assertEquals(Boolean.FALSE, line.getModifiers()[0].isBooleanModifier());
  }
}
