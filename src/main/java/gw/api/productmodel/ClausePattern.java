/*
 * Declares a clause pattern in the product model: the fields that are read for it, the display-key
 * path that names it, and the calls that resolve its cov terms, schedule, existence and
 * availability. Each static field is built with ProductModelFieldBuilders bound to
 * ClausePattern.class, giving the field's name, value type and whether it is required, indexed, a
 * link, an array or stored as a child. The display-key block builds the clause's key from the path
 * of its policy line pattern, which is reached through the clause's category. Cov terms are the
 * clause's activatable children.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import entity.Coverable;
import entity.PolicyLine;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.xml.parser2.PLXMLNode;

import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import typekey.ExistenceType;
import typekey.ReferenceDateByType;

public interface ClausePattern
    extends ProductModelClass, BelongsToPolicyLinePattern, ActivatableProductModelClass {

  /**
   * Builds a clause's display-key path from its XML node, its category node and the category's
   * parent node. The parent node is passed to the policy line pattern's own path block, so a
   * clause's keys nest under its line's keys.
   */
  DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode clause, DisplayKeyParentAccessor parentAccessor) {
      // The clause's direct parent is its coverage category; the line pattern node is one more
      // step up, so parentAccessor is called twice.
      PLXMLNode category = parentAccessor.get(clause);
      String s = clause.getElementName();
      // The result is the line path, a dot, the clause's XML element name, an underscore and its
      // code identifier: element "Coverage" with code "ABC" under line path "P" gives
      // "P.Coverage_ABC".
      return PolicyLinePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(category), parentAccessor)
          + "."
          + s
          + "_"
          + ClausePatternInternal.CODE_IDENTIFIER.getFromXMLNode(clause);
    }
  };

  /**
   * Links to the owning policy line pattern under the name "PolicyLinePattern"; CATEGORY below
   * does the same for the coverage category.
   */
  ProductModelLinkField<PolicyLinePattern, ClausePattern> POLICY_LINE_PATTERN =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class)
          .link("PolicyLinePattern", PolicyLinePattern.class);

  ProductModelLinkField<CoverageCategory, ClausePattern> CATEGORY =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class)
          .link("CoverageCategory", CoverageCategory.class);

  /**
   * Both indexed and required, so every clause pattern must name the entity type that owns it.
   */
  ProductModelField<String, ClausePattern> OWNING_ENTITY_TYPE =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).<String>fieldBuilder("OwningEntityType", String.class).isIndexed().isRequired().build();

  ProductModelField<String, ClausePattern> REF_CODE = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).field("RefCode", String.class);
  /**
   * Name must be present and Description is optional; both take their keys from DISPLAY_KEYS_PATH,
   * so they follow the category and line that the clause sits under.
   */
  ProductModelDisplayKey<ClausePattern> NAME = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
  ProductModelDisplayKey<ClausePattern> DESCRIPTION = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).displayKey("Description", DISPLAY_KEYS_PATH );
  ProductModelField<Integer, ClausePattern> PRIORITY = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).requiredField("Priority", Integer.class);
  /**
   * The availability, initialize, on-removal and existence scripts are all stored as child
   * elements rather than as plain attributes.
   */
  ProductModelField<String, ClausePattern> AVAILABILITY_SCRIPT =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).<String>fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();
  ProductModelField<String, ClausePattern> LOOKUP_TABLE_NAME = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).requiredField( "LookupTableName", String.class);
  ProductModelField<String, ClausePattern> INITIALIZE_SCRIPT =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).<String>fieldBuilder("InitializeScript", String.class).storedAsChild().build();
  ProductModelField<String, ClausePattern> ON_REMOVAL_SCRIPT =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).<String>fieldBuilder("OnRemovalScript", String.class).storedAsChild().build();

  /**
   * The cov term and schedule arrays both name "ClausePattern" as the field on the child that
   * points back to this clause.
   */
  ProductModelArrayField<CovTermPattern, ClausePattern> COV_TERM_PATTERNS = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).array( "CovTerms", CovTermPattern.class, "ClausePattern" );
  ProductModelArrayField<ClauseSchedulePattern, ClausePattern> CLAUSE_SCHEDULE_PATTERNS = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).array( "Schedules", ClauseSchedulePattern.class, "ClausePattern" );

  /**
   * Existence is optional here; getExistence and getExistenceByLine take a coverable and work out
   * the value for it.
   */
  ProductModelField<ExistenceType, ClausePattern> EXISTENCE_TYPE = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).field( "Existence", ExistenceType.class );
  ProductModelField<String, ClausePattern> EXISTENCE_SCRIPT =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).<String>fieldBuilder("ExistenceScript", String.class).storedAsChild().build();

  ProductModelField<ReferenceDateByType, ClausePattern> REF_DATE_BY_TYPE =
      new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).field( "ReferenceDateByType", ReferenceDateByType.class  );

  /**
   * Optional Boolean, so getDisableInNewOfferings can return null as well as true or false.
   */
  ProductModelField<Boolean, ClausePattern> DISABLE_IN_NEW_OFFERINGS = new ProductModelFieldBuilders<ClausePattern>(ClausePattern.class).field("DisableInNewOfferings", Boolean.class );

  CoverageCategory getCoverageCategory();

  // Get the availability info for this pattern, relative to the given context
  ProductModelAvailabilityInfo getAvailabilityInfo( ClauseAvailabilityContext context, LookupRoot lookupRoot, PolicyLinePattern policyLinePattern, Offering offering );

  @Deprecated
  CovTermAvailabilityContext getCovTermAvailabilityContext(LookupRoot lookupRoot, PolicyLinePattern policyLinePattern, Date referenceDate );

  boolean isRequiredCov( Coverable covDetail );

  boolean isRequiredOrSuggestedCov( Coverable covDetail );

  CovTermPattern getCovTermPatternByPublicId( String publicId );

  CovTermPattern getCovTermPatternByCodeIdentifier( String typeCode );

  CovTermPattern getCovTermPatternByRefCode( String covTermPatternCode );

  List<? extends CovTermPattern> getCovTerms();

  ClauseSchedulePattern getClauseSchedulePattern();

  ExistenceType getExistence( Coverable covDetail );

  ExistenceType getExistenceByLine( Coverable policyCoverable, PolicyLine policyLine );

  String getOwningEntityType();

  String getRefCode();

  String getName();

  String getClauseName();

  String getDescription();

  Integer getPriority();

  ReferenceDateByType getReferenceDateByType();

  /**
   * Whether the clause pattern should be considered in new offering to be created.
   *
   * @return whether or not the clause pattern should be considered in new offerings
   */
  Boolean getDisableInNewOfferings();

  List<? extends ClauseGrandfatherState> getGrandfatherStates();

  /**
   * Makes each cov term of this clause an activatable child, so walks over activatable patterns go
   * on from a clause into its terms.
   */
  @Override
  default Stream<? extends ActivatableProductModelClass> getChildActivatablePatterns() {
      return getCovTerms().stream();
  }
}
