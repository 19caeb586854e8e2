/*
 * Describes the pattern for one coverage term of any model type. Static field and display-key
 * descriptors are each built through ProductModelFieldBuilders against CovTermPattern. The
 * display-key path nests under the owning clause's path, so names and descriptions resolve
 * relative to that clause. The getters expose the same values, and acceptVisitor lets callers
 * branch on the concrete pattern kind through CovTermPatternVisitor.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;

import java.util.List;

import typekey.CovTermModelType;

/**
 * Represents a pattern for an individual coverage term of any model type.
 */
public interface CovTermPattern
    extends ProductModelClass, BelongsToPolicyLinePattern, ActivatableProductModelClass {

  public static final String AVAILABILITY_COLUMN_SUFFIX = "Avl";

  /**
   * Builds the display-key prefix recursively. It asks parentAccessor for the owning clause node,
   * takes ClausePattern's path for it, and appends this term's code identifier. For example, if
   * the clause path were "Cl" and the code "Limit", the result is "Cl.CovTerm_Limit". The code is
   * appended as read, with no encoding.
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode covTerm, DisplayKeyParentAccessor parentAccessor) {
      return ClausePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(covTerm), parentAccessor)
          + ".CovTerm_" + CovTermPatternInternal.CODE_IDENTIFIER.getFromXMLNode(covTerm);
    }
  };

  /**
   * Back-reference to the owning clause, the same node the display-key path climbs to.
   */
  public static final ProductModelField<ClausePattern, CovTermPattern> CLAUSE_PATTERN =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredField("ClausePattern", ClausePattern.class);

  /**
   * Built through fieldBuilder with an explicit priority of 30. ModelType below is the only other
   * field here given a priority (0).
   */
  public static final ProductModelField<String, CovTermPattern> REF_CODE =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .fieldBuilder("RefCode", String.class)
          .withPriority(30)
          .build();

  public static final ProductModelField<String, CovTermPattern> COVERAGE_COLUMN =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredField("CoverageColumn", String.class);

  public static final ProductModelField<CovTermModelType, CovTermPattern> MODEL_TYPE =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .fieldBuilder("ModelType", CovTermModelType.class)
          .withPriority(0)
          .build();

  /**
   * Name and Description are both resolved under DISPLAY_KEYS_PATH. Only Name is declared
   * required.
   */
  public static final ProductModelDisplayKey<CovTermPattern> NAME =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredDisplayKey("Name", DISPLAY_KEYS_PATH);

  public static final ProductModelDisplayKey<CovTermPattern> DESCRIPTION =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .displayKey("Description", DISPLAY_KEYS_PATH);

  public static final ProductModelField<Integer, CovTermPattern> PRIORITY =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredField("Priority", Integer.class);

  public static final ProductModelField<Boolean, CovTermPattern> REQUIRED =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredField("Required", Boolean.class);

  /**
   * Optional at the pattern level. getDefaultValue takes an Offering, so the value it returns can
   * depend on the offering.
   */
  public static final ProductModelField<String, CovTermPattern> DEFAULT_VALUE =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .field("DefaultValue", String.class);

  /**
   * Marked storedAsChild, unlike the plain string fields around it, so the builder records a
   * different storage form for the script.
   */
  public static final ProductModelField<String, CovTermPattern> AVAILABILITY_SCRIPT =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();

  public static final ProductModelField<String, CovTermPattern> LOOKUP_TABLE_NAME =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .requiredField("LookupTableName", String.class);

  /**
   * Array of grandfather states whose third argument names "CovTermPattern", the same name as this
   * interface, as the link back to it.
   */
  public static final ProductModelArrayField<CovTermGrandfatherState, CovTermPattern> GRANDFATHER_STATES =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .array("GrandfatherStates", CovTermGrandfatherState.class, "CovTermPattern");

  public static final ProductModelField<Boolean, CovTermPattern> DISABLE_IN_NEW_OFFERINGS =
      new ProductModelFieldBuilders<CovTermPattern>(CovTermPattern.class)
          .field("DisableInNewOfferings", Boolean.class);

  /**
   * Lets a caller handle each kind through the matching overload of CovTermPatternVisitor instead
   * of testing the runtime type.
   */
  public void acceptVisitor(CovTermPatternVisitor visitor);

  public IType getPropertyType();

  /**
   * The result depends on all three arguments together: the availability context, the policy line
   * and the offering.
   */
  public ProductModelAvailabilityInfo getAvailabilityInfo(
      CovTermAvailabilityContext context, PolicyLinePattern policyLine, Offering offering);

  /**
   * Related to the CoverageColumn string field, but returned as reflective property info rather
   * than the raw name.
   */
  public IPropertyInfo getCoverageColumnProperty();

  public ClausePattern getClausePattern();

  public String getRefCode();

  public CovTermModelType getModelType();

  public String getName();

  public String getDescription();

  public Integer getPriority();

  /**
   * Returns a primitive boolean while REQUIRED is declared with Boolean.class, so implementations
   * must produce a non-null answer.
   */
  public boolean getRequired();

  public String getDefaultValue(Offering offering);

  public String getValueTypeName();

  public List<? extends CovTermGrandfatherState> getGrandfatherStates();

}
