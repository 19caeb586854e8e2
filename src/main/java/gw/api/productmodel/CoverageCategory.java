/*
 * Describes a coverage category inside a policy line pattern, grouping coverage, exclusion and
 * condition patterns. Its descriptors cover the parent link, the reference code, the display keys
 * and the priority. The lookup methods find contained clause patterns by public ID, code
 * identifier or reference code. The generic variants take the clause-pattern class to pick which
 * kind to search and return.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CoverageCategoryInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.xml.parser2.PLXMLNode;

import java.util.List;

/**
 * Represents a pattern for a coverage category. A {@link PolicyLinePattern} contains a set of coverage categories,
 * and each category contains a set of coverage patterns, exclusion patterns, and condition patterns.
 */
public interface CoverageCategory
    extends ProductModelClass {

  /**
   * Builds the prefix from the parent policy line's path followed by ".CoverageCategory_" and this
   * category's code identifier. Clause and coverage-term paths can build on it in turn.
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode covCategory, DisplayKeyParentAccessor parentAccessor) {
      return PolicyLinePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(covCategory), parentAccessor)
          + ".CoverageCategory_" + CoverageCategoryInternal.CODE_IDENTIFIER.getFromXMLNode(covCategory);
    }
  };

  public static final ProductModelField<PolicyLinePattern, CoverageCategory> POLICY_LINE_PATTERN =
      new ProductModelFieldBuilders<CoverageCategory>(CoverageCategory.class)
          .requiredField("PolicyLinePattern", PolicyLinePattern.class);

  public static final ProductModelField<String, CoverageCategory> REF_CODE =
      new ProductModelFieldBuilders<CoverageCategory>(CoverageCategory.class)
          .field("RefCode", String.class);

  public static final ProductModelDisplayKey<CoverageCategory> NAME =
      new ProductModelFieldBuilders<CoverageCategory>(CoverageCategory.class)
          .requiredDisplayKey("Name", DISPLAY_KEYS_PATH);

  public static final ProductModelDisplayKey<CoverageCategory> DESCRIPTION =
      new ProductModelFieldBuilders<CoverageCategory>(CoverageCategory.class)
          .displayKey("Description", DISPLAY_KEYS_PATH);

  public static final ProductModelField<Integer, CoverageCategory> PRIORITY =
      new ProductModelFieldBuilders<CoverageCategory>(CoverageCategory.class)
          .requiredField("Priority", Integer.class);

  /**
   * Plain name of the contained clause-pattern array. It is not a ProductModelArrayField
   * descriptor like the other collections in this package.
   */
  public static final String CLAUSE_PATTERNS_ARRAY_NAME = "ClausePatterns";


  /**
   * Takes no arguments and returns nothing, so implementations set defaults on the category
   * itself.
   */
  public void initDefaultValues();

  public List<CoveragePattern> getCoveragePatterns();

  public List<ExclusionPattern> getExclusionPatterns();

  public List<ConditionPattern> getConditionPatterns();

  public List<? extends ClausePattern> getAllClausePatterns();

  /**
   * The class argument selects the subtype. For example, passing CoveragePattern.class yields the
   * same kind of list as getCoveragePatterns.
   */
  public <T extends ClausePattern> List<T> getClausePatterns(Class<T> clausePatternClass);

  public <T extends ClausePattern> T getClausePatternByPublicId(Class<T> clausePatClass, String publicID);

  public <T extends ClausePattern> T getClausePatternByCodeIdentifier(Class<T> clausePatClass, String codeIdentifier);

  /**
   * Non-generic shortcuts that fix the clause class to coverage, exclusion or condition
   * respectively.
   */
  public CoveragePattern getCoveragePattern(String publicId);

  public ExclusionPattern getExclusionPattern(String publicId);

  public ConditionPattern getConditionPattern(String publicId);

  public <T extends ClausePattern> T getClausePatternByRefCode(Class<T> clausePatClass, String refCode);

  public CoveragePattern getCoveragePatternByRefCode(String refCode);

  public ExclusionPattern getExclusionPatternByRefCode(String refCode);

  public ConditionPattern getConditionPatternByRefCode(String refCode);

  @Override
  public String getDisplayName();
  
  public PolicyLinePattern getPolicyLinePattern();

  public String getRefCode();

  public String getName();

  public String getDescription();

  /**
   * Returns a primitive int while PRIORITY is declared required with Integer.class.
   */
  public int getPriority();

  @Override
  String getPublicID();
}
