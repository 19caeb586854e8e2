/*
 * Describes the pattern for a coverage, extending ClausePattern with coverage-only descriptors.
 * These cover a link to a coverage symbol group, the coverage subtype, reinsurance coverage-group
 * settings, the blanket group type and the covered party type. The reinsurance group can be read
 * as a static type or computed per coverage by evaluating its script.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import entity.Coverage;

import typekey.BlanketGroupType;
import typekey.CoveredPartyType;
import typekey.RICoverageGroupType;

/**
 * Represents a pattern for a coverage. Contains a collection of patterns for coverage terms.
 */
public interface CoveragePattern
    extends ClausePattern {

  /**
   * A link field built with isIndexed, unlike the plain fields here. It is exposed both as a raw
   * ID through getCoverageSymbolGroupPatternID and as the resolved pattern.
   */
  public static final ProductModelLinkField<CoverageSymbolGroupPattern, CoveragePattern> COVERAGE_SYMBOL_GROUP_PATTERN =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .linkBuilder("CoverageSymbolGroupPattern", CoverageSymbolGroupPattern.class)
          .isIndexed().build();

  /**
   * The only descriptor in this interface declared with requiredField. The others use field or
   * fieldBuilder.
   */
  public static final ProductModelField<String, CoveragePattern> SUBTYPE =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .requiredField("CoverageSubtype", String.class);

  public static final ProductModelField<RICoverageGroupType, CoveragePattern> RICOVERAGEGROUP_TYPE =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .field("RICoverageGroupType", RICoverageGroupType.class);

  /**
   * Stored as a child, like AvailabilityScript in CovTermPattern.
   */
  public static final ProductModelField<String, CoveragePattern> RICOVERAGEGROUP_SCRIPT =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .fieldBuilder("RICoverageGroupScript", String.class).storedAsChild().build();

  public static final ProductModelField<BlanketGroupType, CoveragePattern> BLANKET_GROUP_TYPE =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .field("BlanketGroupType", BlanketGroupType.class);

  public static final ProductModelField<CoveredPartyType, CoveragePattern> COVERED_PARTY_TYPE =
      new ProductModelFieldBuilders<CoveragePattern>(CoveragePattern.class)
          .field("CoveredPartyType", CoveredPartyType.class);

  public String getCoverageSymbolGroupPatternID();

  public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern();

  public RICoverageGroupType getRICoverageGroupType();

  public String getRICoverageGroupScript();

  public BlanketGroupType getBlanketGroupType();

  public CoveredPartyType getCoveredPartyType();

  /**
   * Takes a concrete Coverage, so the result can differ per coverage rather than per pattern.
   */
  public RICoverageGroupType evaluateRICoverageGroupScript(Coverage coverage);
  
}
