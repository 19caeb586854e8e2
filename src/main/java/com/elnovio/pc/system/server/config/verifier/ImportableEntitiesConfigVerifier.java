/*
 * Verifies import files whose root element is "import" and whose children are lookups. A change is
 * compatible only if every remote child still appears locally and no added lookup has a child
 * setting availability to unavailable. A new file is held to the same availability rule across all
 * of its lookups. Child comparisons rely on the equals and hashCode of nodes built by
 * PLXMLNodeWithDetailedEqualsFactory.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.system.server.config.verifier.parser.PLXMLNodeWithDetailedEquals;
import com.elnovio.pc.system.server.config.verifier.parser.PLXMLNodeWithDetailedEqualsFactory;
import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;
import com.elnovio.pl.system.server.config.manager.verifier.config.CompressedContentVerifier;

import entity.AvailabilityLookup;

import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.PLXMLParser;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import typekey.AvailabilityType;

/**
 * Upgrade verifier for ImportedModelNodes.
 */
@CompressedContentVerifier
public class ImportableEntitiesConfigVerifier extends BaseXmlParsingConfigVerifier<PLXMLNodeWithDetailedEquals>
    implements ConditionallyAcceptingFileAdditionConfigVerifier, FileRemovalRefusingConfigVerifier {

  /**
   * Any other root element, or XML that fails to parse, rejects the file.
   */
  private static final String ROOT_ELEMENT_NAME = "import";

  /**
   * Matches a lookup's child element named after the availability dynamic property whose value
   * equals the unavailable type code.
   */
  private static final Predicate<PLXMLNode> LOOKUP_WITH_UNAVAILABLE_STATUS =
      propertyNode -> AvailabilityLookup.AVAILABILITY_DYNPROP.getName().equals(propertyNode.getElementName())
          && AvailabilityType.TC_UNAVAILABLE.getCode().equals(propertyNode.getNodeValueObject());

  @Override
  public ConfigVerificationResults verifyExistingConfig(ConfigVerificationResults configVerificationResults,
      Path path, byte[] localConfig, byte[] remoteConfig) {
    // Identical bytes leave the results untouched.
    if (Arrays.equals(localConfig, remoteConfig)) {
      return configVerificationResults;
    }
    String fileName = path.getFileName().toString();
    // A compatible change gets "File contents have changed". Anything else is non-compatible.
    if (containsOnlyAdditiveChangesThatDoNotDisablePatterns(localConfig, remoteConfig, fileName)) {
      configVerificationResults.switchToCompatibleIfPossible(
          new ConfigVerificationResults.FileMismatchInfo(path, "File contents have changed", this));
    } else {
      configVerificationResults.switchToNonCompatible(
          new ConfigVerificationResults.FileMismatchInfo(path,
              "Some changes made to this file are not permitted for rolling upgrade", this));
    }
    return configVerificationResults;
  }

  @Override
  public boolean isNewFileValid(byte[] localConfig, String fileName) {
    Optional<PLXMLNodeWithDetailedEquals> localXmlNode = tryToFindCorrectRootElement(localConfig, fileName);
    // Every lookup in a new file counts as added, so all of them go through the availability
    // check.
    return localXmlNode.isPresent() && doesNotContainLookupsThatDisablePatterns(localXmlNode.get().getChildren());
  }

  @Override
  protected PLXMLParser<PLXMLNodeWithDetailedEquals> getXmlParser() {
    return new PLXMLParser<>(PLXMLNodeWithDetailedEqualsFactory.INSTANCE);
  }

  /**
   * Parses the bytes and keeps the node only if its root element is named "import".
   */
  private Optional<PLXMLNodeWithDetailedEquals> tryToFindCorrectRootElement(byte[] localConfig, String fileName) {
    return tryToParseXml(new ByteArrayInputStream(localConfig), fileName)
        .filter(this::isValidRootElement);
  }

  private boolean isValidRootElement(PLXMLNode xmlNode) {
    return ROOT_ELEMENT_NAME.equals(xmlNode.getElementName());
  }

  private boolean containsOnlyAdditiveChangesThatDoNotDisablePatterns(byte[] localConfig, byte[] remoteConfig,
      String fileName) {
    Optional<PLXMLNodeWithDetailedEquals> potentialLocalXmlNode = tryToFindCorrectRootElement(localConfig, fileName);
    Optional<PLXMLNodeWithDetailedEquals> potentialRemoteXmlNode = tryToFindCorrectRootElement(remoteConfig, fileName);
    // If either side fails to parse or has the wrong root, the change is rejected.
    if (potentialLocalXmlNode.isPresent() && potentialRemoteXmlNode.isPresent()) {
      PLXMLNode localXmlNode = potentialLocalXmlNode.get();
      PLXMLNode remoteXmlNode = potentialRemoteXmlNode.get();
      // Example: remote children {A, B} and local {A, B, C} pass, while local {A, C} fails because
      // B is missing.
      if (!containsOnlyAdditiveChanges(localXmlNode, remoteXmlNode)) {
        return false;
      }
      // In the passing example the added set is {C}, and only C's children are checked for the
      // unavailable status.
      Set<PLXMLNode> addedLookups = extractAddedLookups(localXmlNode, remoteXmlNode);
      return doesNotContainLookupsThatDisablePatterns(addedLookups);
    } else {
      return false;
    }
  }

  /**
   * Children are compared as sets, so duplicates count once and order is ignored.
   */
  private boolean containsOnlyAdditiveChanges(PLXMLNode localXmlNode, PLXMLNode remoteXmlNode) {
    Set<PLXMLNode> localNodes = new HashSet<>(localXmlNode.getChildren());
    return localNodes.containsAll(remoteXmlNode.getChildren());
  }

  /**
   * Returns the local children minus the remote ones. Set semantics again drop duplicates.
   */
  private Set<PLXMLNode> extractAddedLookups(PLXMLNode localXmlNode, PLXMLNode remoteXmlNode) {
    Set<PLXMLNode> localNodes = new HashSet<>(localXmlNode.getChildren());
    localNodes.removeAll(remoteXmlNode.getChildren());
    return localNodes;
  }

  /**
   * Looks only at each lookup's direct children. An empty collection passes.
   */
  private boolean doesNotContainLookupsThatDisablePatterns(Collection<PLXMLNode> lookups) {
    return lookups.stream()
        .flatMap(lookup -> lookup.getChildren().stream())
        .noneMatch(LOOKUP_WITH_UNAVAILABLE_STATUS);
  }
}
