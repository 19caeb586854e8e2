/*
 * Checks whether a changed product model file is allowed in a rolling upgrade by loading both
 * versions as patterns and comparing them. verifyExistingConfig skips identical bytes, loads the
 * local bytes as the new pattern and the remote bytes as the original, then hands both to
 * verifyPatterns. Loading chains the parent's XML parsing, pattern initialisation and a type
 * check, each giving an Optional. Subclasses fix the pattern type and the per-field detectors
 * through the constructor.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.api.productmodel.ProductModelLoader;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.productmodel.ProductModelXMLNodeFactory;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.system.server.config.verifier.modifications.ModificationsDetectorsRegistry;
import com.elnovio.pc.system.server.config.verifier.modifications.PatternForbiddenModification;
import com.elnovio.pc.system.server.config.verifier.modifications.PatternModificationsDetector;
import com.elnovio.pc.util.Optionals;
import com.elnovio.pl.system.server.config.manager.ConfigVerificationResults;

import gw.api.productmodel.ProductModelClass;
import gw.xml.parser2.PLXMLParser;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Base class for verifiers which compare original and current product model pattern versions.
 */
public abstract class BaseModificationsCheckingProductModelConfigVerifier<T extends ProductModelClass>
    extends BaseXmlParsingConfigVerifier<ProductModelNode> {

  /**
   * Type that a loaded pattern must have to be accepted.
   */
  private final Class<T> expectedPatternClass;

  /**
   * Per-field detector setup shared by every PatternModificationsDetector this verifier builds;
   * set once in the constructor.
   */
  private final ModificationsDetectorsRegistry modificationsDetectorsRegistry;

  protected BaseModificationsCheckingProductModelConfigVerifier(Class<T> expectedPatternClass,
      ModificationsDetectorsRegistry modificationsDetectorsRegistry) {
    this.expectedPatternClass = expectedPatternClass;
    this.modificationsDetectorsRegistry = modificationsDetectorsRegistry;
  }

  @Override
  protected PLXMLParser<ProductModelNode> getXmlParser() {
    return new PLXMLParser<>(new ProductModelXMLNodeFactory());
  }

  /**
   * Wraps pattern creation with Optionals.tryTo so it can follow XML parsing in a flatMap chain.
   */
  private static Optional<ProductModelObjectBase> tryToInitializeProductModelPattern(ProductModelNode xmlNode) {
    return Optionals.tryTo(() -> ProductModelLoader.createAndInitializePattern(xmlNode));
  }

  @Override
  public ConfigVerificationResults verifyExistingConfig(ConfigVerificationResults configVerificationResults, Path path,
      byte[] localConfig, byte[] remoteConfig) {
    // Identical bytes mean nothing changed, so the results come back untouched and no mismatch
    // entry is added.
    if (Arrays.equals(localConfig, remoteConfig)) {
      return configVerificationResults;
    }
    String fileName = path.getFileName().toString();
    Optional<T> potentialNewPattern = tryToLoadPatternFromFile(localConfig, fileName);
    Optional<T> potentialOriginalPattern = tryToLoadPatternFromFile(remoteConfig, fileName);
    // Both versions must load as T. If either one fails to parse, fails to initialise or is
    // another pattern type, the file is marked non-compatible and no comparison is made.
    if (potentialOriginalPattern.isPresent() && potentialNewPattern.isPresent()) {
      T originalPattern = potentialOriginalPattern.get();
      T newPattern = potentialNewPattern.get();
      return verifyPatterns(configVerificationResults, path, originalPattern, newPattern);
    } else {
      configVerificationResults.switchToNonCompatible(
          new ConfigVerificationResults.FileMismatchInfo(path,
              "Some changes made to this file are not permitted for rolling upgrade", this));
      return configVerificationResults;
    }
  }

  private ConfigVerificationResults verifyPatterns(ConfigVerificationResults configVerificationResults, Path path,
      T originalPattern, T newPattern) {
    // A new detector is built for each comparison around the shared registry.
    PatternModificationsDetector<T> modificationsDetector = new PatternModificationsDetector<>(
        modificationsDetectorsRegistry);
    List<PatternForbiddenModification> patternForbiddenModifications = modificationsDetector.findForbiddenModifications(
        originalPattern, newPattern);
    // With no forbidden modifications the change goes through switchToCompatibleIfPossible. A
    // single forbidden one makes the file non-compatible.
    if (patternForbiddenModifications.isEmpty()) {
      configVerificationResults.switchToCompatibleIfPossible(
          new ConfigVerificationResults.FileMismatchInfo(path, "File contents have changed", this));
    } else {
      configVerificationResults.switchToNonCompatible(
          new ConfigVerificationResults.FileMismatchInfo(path,
              "Some changes made to this file are not permitted for rolling upgrade", this));
    }
    return configVerificationResults;
  }

  /**
   * Called for both local and remote bytes, whatever the parameter name says, and by subclasses to
   * check added files. An empty result at any step, whether parsing, initialising or the type
   * check, gives an empty Optional.
   */
  Optional<T> tryToLoadPatternFromFile(byte[] localConfig, String fileName) {
    Optional<ProductModelNode> potentialXml = tryToParseXml(new ByteArrayInputStream(localConfig), fileName);
    Optional<ProductModelObjectBase> potentialPattern = potentialXml.flatMap(
        BaseModificationsCheckingProductModelConfigVerifier::tryToInitializeProductModelPattern);
    // The unchecked cast to T holds because the filter has already confirmed that the instance is
    // assignable to expectedPatternClass.
    return
        potentialPattern
            .filter(patternInstance -> expectedPatternClass.isAssignableFrom(patternInstance.getClass()))
            .map(patternInstance -> (T) patternInstance);
  }
}
