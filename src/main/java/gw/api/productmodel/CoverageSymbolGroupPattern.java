/*
 * Describes a grouping of coverage symbols under a policy line pattern. Its descriptors come from
 * CoverageSymbolGroupPatternInternal.builder() instead of a new ProductModelFieldBuilders. The
 * symbol array is tied to CoverageSymbolPattern's own parent field, so each symbol can refer back
 * to its group.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CoverageSymbolGroupPatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.system.productmodel.impl.PublicIdEncoder;

import gw.xml.parser2.PLXMLNode;

import java.util.List;

/**
 * A coverage symbol group pattern represents a grouping of coverage symbols within a policy line pattern. This remains
 * the same regardless of the offering.
 * <p>
 * Coverage symbol group patterns contain coverage symbol patterns.
 */
public interface CoverageSymbolGroupPattern extends ProductModelClass {
  /**
   * Appends the parent policy line's path, then ".CoverageSymbolGroup_", then the code identifier
   * passed through PublicIdEncoder.encode. The coverage-term and category paths append their code
   * without this step.
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode patternNode, DisplayKeyParentAccessor parentAccessor) {
      return PolicyLinePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(patternNode), parentAccessor)
          + ".CoverageSymbolGroup_"
          + PublicIdEncoder.encode(CoverageSymbolGroupPatternInternal.CODE_IDENTIFIER.getFromXMLNode(patternNode));
    }
  };

  public static final ProductModelDisplayKey<CoverageSymbolGroupPattern> NAME =
      CoverageSymbolGroupPatternInternal.builder().requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
  public static final ProductModelDisplayKey<CoverageSymbolGroupPattern> DESCRIPTION =
      CoverageSymbolGroupPatternInternal.builder().displayKey("Description", DISPLAY_KEYS_PATH);
  /**
   * Declared with Integer.class, while getPriority returns a primitive int.
   */
  public static final ProductModelField<Integer, CoverageSymbolGroupPattern> PRIORITY =
      CoverageSymbolGroupPatternInternal.builder().requiredField("Priority", Integer.class);
  public static final ProductModelField<PolicyLinePattern, CoverageSymbolGroupPattern> POLICY_LINE_PATTERN =
      CoverageSymbolGroupPatternInternal.builder().requiredField("PolicyLinePattern", PolicyLinePattern.class);
  /**
   * The third argument, "CoverageSymbolGroupPattern", matches the field name CoverageSymbolPattern
   * uses for its required link back to the group.
   */
  public static final ProductModelArrayField<CoverageSymbolPattern, CoverageSymbolGroupPattern> COVERAGE_SYMBOL_PATTERNS =
      CoverageSymbolGroupPatternInternal.builder().array("CoverageSymbolPatterns", CoverageSymbolPattern.class,
                                                                                "CoverageSymbolGroupPattern");

  public List<CoverageSymbolPattern> getCoverageSymbolPatterns();

  public String getName();

  public String getDescription();

  public int getPriority();

  public PolicyLinePattern getPolicyLinePattern();
}
