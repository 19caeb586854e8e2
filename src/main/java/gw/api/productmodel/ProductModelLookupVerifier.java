/*
 * Checks the availability lookup rows attached to a product model owner and reports problems as
 * verification issues. In server mode the rows come from a database query; otherwise they come
 * from the lookups XML file found next to the owner's pattern file. Rows are grouped by their
 * dimension values, and checks then run in order: required fields (XML only), denormalized
 * ancestor columns against the parent list, data types (XML only), empty date ranges, and
 * overlapping date ranges within each group. Most stages stop once any error is recorded. Issues
 * gather in a local list, and a single collection issue with a header counting errors and warnings
 * wraps them.
 */
package gw.api.productmodel;

import com.elnovio.commons.entity.type.EntityUtil;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.type.skeleton.XMLNodeBundle;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateRange;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.util.StringUtil;
import gw.datatype.DataTypeException;
import gw.datatype.DataTypes;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.ext.org.apache.commons.collections.keyvalue.MultiKey;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.util.FileUtil;
import gw.util.Pair;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

import typekey.AvailabilityType;

/**
 * A verifier for availability lookup tables. This verifier enforces the following business rules applied at runtime
 * for lookups:
 *
 * <ul>
 * <li> Effective dates may not overlap
 * <li>Effective dates may not be identical
 * <li>Required fields may not be null
 * <li>The parent and grandparent key fields of a lookup must match the actual parent/grandparent
 * <li>A user may not disallow product model element lookups
 * </ul>
 */
public class ProductModelLookupVerifier {
  /**
   * Holds only static methods and is never instantiated.
   */
  private ProductModelLookupVerifier() {
    //no operation
  }

  /**
   * Orders database rows by start effective date so that overlap checks only need to compare
   * neighbours. Both rows must have a non-null start date, because Date.compareTo throws on null.
   */
  private static final Comparator<AvailabilityLookup> DB_COMPARATOR = new Comparator<AvailabilityLookup>() {
    @Override
    public int compare(AvailabilityLookup lookup1, AvailabilityLookup lookup2) {
      return lookup1.getStartEffectiveDate().compareTo(lookup2.getStartEffectiveDate());
    }
  };

  /**
  * Verify the reference date type lookup
  * @param issues list of issues for this verification
  */
  public static void verifyReferenceDateTypeLookup(List<ProductModelVerificationIssue> issues) {
    // A single (null, null) pair stands for an owner-less table. getDBLookups then adds no parent
    // filter, and the ancestor loop in checkDBReferentialIntegrity never runs because the list has
    // one entry.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(null, null));
    // The table is looked up by its fixed name constant rather than through a lookup owner.
    LookupTable lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(LookupTableNameConstants.TC_REFDATELOOKUP.getName());
    @SuppressWarnings("unchecked")
    Iterator<AvailabilityLookup> iterator = getDBLookups(lookupTable, parentList.get(0).getFirst(), parentList.get(0).getSecond());
    // Every row of this table must be AVAILABLE. Any other value, including null
    // (ObjectUtils.equals treats null as unequal), yields an error that goes straight into issues
    // rather than into the wrapped collection issue.
    while (iterator.hasNext()) {
      AvailabilityLookup lookup = iterator.next();
      if (!ObjectUtils.equals(AvailabilityType.TC_AVAILABLE, lookup.getAvailability())) {
        String publicID = lookup.getPublicID();
        issues.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, null , null, null, publicID , AvailabilityLookup.AVAILABILITY_DYNPROP.get(AvailabilityLookup.TYPE.get()), new DisplayKey("Java.ValidationError.ProductModel.AvailabilityLookup.MustBeAvailable").localize(new Object[]{publicID})));
      }
    }
    // Runs the general database checks on a fresh query, so the rows are read a second time.
    verifyDBLookups(issues, lookupTable, parentList);
  }

  /**
   * Verify the lookup table associated with the passed in ProductModelLookupOwner
   * @param issues list of issues for this verification
   * @param lookupOwner a child of a product model node
   */
  public static void verify(List<ProductModelVerificationIssue> issues, ProductModelLookupOwner lookupOwner){
    // An unknown table name is reported by the owner's own field checks.
    if (AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(lookupOwner.getLookupTableName()) == null) {
      return;
    }
    // Server mode verifies the rows stored in the database; otherwise the XML lookup files on disk
    // are verified.
    if(PCDependencies.getProductModel().isServerMode()) {
      verifyDBLookups(issues, lookupOwner);
    } else {
      verifyXMLLookups(issues, lookupOwner);
    }
  }

  /**
   * Verify the DB version of the lookup table associated with the passed in ProductModelLookupOwner
   * @param issues list of issues for this verification
   * @param lookupOwner a child of a product model node
   */
  public static void verifyDBLookups(List<ProductModelVerificationIssue> issues, ProductModelLookupOwner lookupOwner) {
    // Entry 0 is the direct owner paired with the lookup column that points at it. Any later
    // entries are ancestors whose public IDs must appear in denormalized columns. The list must be
    // non-empty.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = lookupOwner.getLookupParents();
    LookupTable lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(lookupOwner.getLookupTableName());
    verifyDBLookups(issues, lookupTable, parentList);
  }

  /**
   * Verify the DB version of a lookup table
   * @param issues list of issues for this verification
   * @param lookupTable lookup table to verify
   * @param parentList list of 'parents' with a link to the lookup table
   */
  private static void verifyDBLookups(List<ProductModelVerificationIssue> issues, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    // Issues are collected separately so that they are wrapped in one collection issue only when
    // something was found. A clean table adds nothing to issues.
    List<ProductModelVerificationIssue> results = new ArrayList<ProductModelVerificationIssue>();
    _verifyDBLookups(results, lookupTable, parentList);
    if (!results.isEmpty()) {
      issues.add(collectResults(results, lookupTable, parentList));
    }
  }

  /**
   * Check to see if the results contain any errors
   * @param results list of verification issues
   * @return true if an error is indicated in the list of passed in issues
   */
  private static boolean hasVerificationErrors(List<ProductModelVerificationIssue> results) {
    // Only issues reporting at least one error count. Warnings and INFO entries do not stop later
    // stages. Between stages this decides whether to return early.
    if(results.isEmpty()) {
      return false;
    }
    for (ProductModelVerificationIssue issue : results) {
      if(issue.getErrors() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Groups the owner's rows by dimension values, then checks ancestors, empty date ranges and
   * overlaps, appending issues to results. It returns after the first overlapping pair it finds.
   */
  private static void _verifyDBLookups(List<ProductModelVerificationIssue> results, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    Map<MultiKey, List<AvailabilityLookup>> lookupsByDimensions = new HashMap<MultiKey, List<AvailabilityLookup>>();
    List<LookupTableDimension> dimensions = lookupTable.getDimensions();
    @SuppressWarnings("unchecked")
    Iterator<AvailabilityLookup> iterator = getDBLookups(lookupTable, parentList.get(0).getFirst(), parentList.get(0).getSecond());
    // A table with no rows for this owner is an error. The issue carries the first ancestor and
    // its column when the parent list has more than one entry, otherwise nulls.
    if(!iterator.hasNext()) {
      results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), parentList.get(0).getFirst(), new DisplayKey("Java.ValidationWarning.ProductModel.Availability.EmptyTable").localize()));
      return;
    }
    while (iterator.hasNext()) {
      AvailabilityLookup lookup = iterator.next();
      // The key holds raw field values in dimension order. For example, dimensions (A, B) with row
      // values ("x", null) give the key ("x", null), and every row with the same pair shares one
      // list.
      List<Object> keys = new ArrayList<Object>(dimensions.size());
      for (LookupTableDimension dimension : dimensions) {
        keys.add(InternalMethods.asBeanInternal(lookup).getRawFieldValue(dimension.getFieldPropertyInfo()));
      }
      addToLookupSet(lookupsByDimensions, keys, lookup);
    }

    if(hasVerificationErrors(results)) {
      return;
    }

    //check referential integrity
    for (List<AvailabilityLookup> lookups : lookupsByDimensions.values()) {
      for (AvailabilityLookup lookup : lookups) {
        checkDBReferentialIntegrity(results, lookup, parentList);
      }
    }

    if(hasVerificationErrors(results)) {
      return;
    }

    //check to see if dates overlap or are not empty
    for(Object key : lookupsByDimensions.keySet()){
      List<AvailabilityLookup> lookups = lookupsByDimensions.get(key);
      for (AvailabilityLookup lookup : lookups) {
        Date start = lookup.getStartEffectiveDate();
        Date end = lookup.getEndEffectiveDate();
        if(end != null && DateRange.allDatesBetween(start, end).numDays() < 1) {
          results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), lookup.getPublicID(), AvailabilityLookup.ENDEFFECTIVEDATE_DYNPROP.get(lookup.getIntrinsicType()), new DisplayKey("Java.ValidationError.ProductModel.Availability.EmptyDateRange").localize(getDateString(start), getDateString(end))));
        }
      }

      // This check sits inside the group loop, so once any group yields an error, the remaining
      // groups are not examined.
      if(hasVerificationErrors(results)) {
        return;
      }

      // Sorting reorders the list held in the map. After sorting by start, a row can only overlap
      // its immediate neighbour if ranges are to be disjoint. For example, a group with starts on
      // day 1 (no end) and day 5 fails on the pair (day 1, day 5). A null range skips that pair.
      if (lookups.size() > 1) {
        Collections.sort(lookups, DB_COMPARATOR);
        for (int i = 0; i < lookups.size() - 1; i++) {
          AvailabilityLookup lookup1 = lookups.get(i);
          AvailabilityLookup lookup2 = lookups.get(i + 1);
          DateRange range1 = DateRange.allDatesBetween(lookup1.getStartEffectiveDate(), lookup1.getEndEffectiveDate());
          DateRange range2 = DateRange.allDatesBetween(lookup2.getStartEffectiveDate(), lookup2.getEndEffectiveDate());
          if (range1 != null && range2 != null && range1.overlaps(range2)) {
            // An overlap becomes one ERROR collection issue, with the two rows as INFO children
            // whose text lists all their field values. Only this first overlap is reported,
            // because the method returns right away.
            ProductModelCollectionVerificationIssue collectionVerificationIssue = new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, (ProductModelClass) parentList.get(0).getSecond(),
                new DisplayKey("Java.ValidationError.ProductModel.Availability.LookupDateRanges").localize(),
                new DisplayKey("Java.ValidationError.ProductModel.Availability.OverlappingRows").localize());
            collectionVerificationIssue.addChildIssue(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO,
                    parentList.size() > 1 ? parentList.get(1).getSecond() : null,
                    parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), lookup1.getPublicID(),
                    AvailabilityLookup.STARTEFFECTIVEDATE_DYNPROP.get(lookup1.getIntrinsicType()) ,
                    getLookupStringRepresentation(lookup1)));
            collectionVerificationIssue.addChildIssue(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO,
                    parentList.size() > 1 ? parentList.get(1).getSecond() : null,
                    parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), lookup2.getPublicID(),
                    AvailabilityLookup.STARTEFFECTIVEDATE_DYNPROP.get(lookup2.getIntrinsicType()),
                    getLookupStringRepresentation(lookup2)));
            results.add(collectionVerificationIssue);
            return;
          }
        }
      }
    }
  }

  /**
   * Builds "publicID, name = value, ..." from every explicit database property using raw values.
   * The trailing ", " is left in place.
   */
  private static String getLookupStringRepresentation(AvailabilityLookup lookup) {
    String publicID = lookup.getPublicID();
    String s = publicID + ", ";
    for (IEntityPropertyInfo propertyInfo : EntityUtil.getExplicitDatabaseProperties(lookup.getIntrinsicType())) {
      Object value = InternalMethods.asBeanInternal(lookup).getRawFieldValue(propertyInfo);
      s += propertyInfo.getName() + " = " + value + ", ";
    }
    return s;
  }

  /**
   * Returns a raw Iterator over the query results. With a null parent, the only filter is the
   * table code, so every row of that table is returned.
   */
  private static Iterator getDBLookups(LookupTable lookupTable, IColumnPropertyInfo parentInfo, ProductModelObjectBase parent) {
    IEntityType lookupType = lookupTable.getLookupIntrinsicType();
    Query query = Queries.createQuery(lookupType);
    query.compare(AvailabilityLookup.LOOKUPTABLECODE_DYNPROP.get(lookupType), Relop.Equals, lookupTable.getCode());
    if (parent != null) {
      query.compare(parentInfo, Relop.Equals, parent.getPublicID());
    }
    return query.select().iterator();
  }

  /**
   * Compares each ancestor's public ID with the row's raw denormalized column. A mismatch,
   * including a null column value, adds an ERROR naming the row, the column, the ancestor code and
   * the value actually stored. Each ancestor object must be non-null.
   */
  private static void checkDBReferentialIntegrity(List<ProductModelVerificationIssue> results, AvailabilityLookup lookup, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    for(int i = 1; i < parentList.size(); i++) {
      Pair<IColumnPropertyInfo, ProductModelObjectBase> ancestor = parentList.get(i);
      Object actual = InternalMethods.asBeanInternal(lookup).getRawFieldValue(ancestor.getFirst());
      if (!ancestor.getSecond().getPublicID().equals(actual)) {
        // The public ID is read through the generic field accessor for the row's own intrinsic
        // type.
        String publicId = (String) lookup.getFieldValue(KeyableBean.PUBLICID_DYNPROP.get(lookup.getIntrinsicType()));
        results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), publicId, parentList.get(0).getFirst(),
                new DisplayKey("Java.ValidationError.ProductModel.Availability.BadDenormValue").localize(publicId, ancestor.getFirst().getName(), ancestor.getSecond().getCodeIdentifier(), actual)));
      }
    }
  }

  /**
   * Verify the XML version of a lookup table associated with the given lookup table owner child in the current product model
   * @param issues list of issues for this verification
   * @param lookupOwner lookup owner for this list of lookups
   */
  public static void verifyXMLLookups(List<ProductModelVerificationIssue> issues, ProductModelLookupOwner lookupOwner) {
    // Uses the configured product model directory as the place to search for lookup files.
    verifyXMLLookups(issues, lookupOwner, ProductModelNodeLoaderImpl.getProductModelConfigDir());
  }

  /**
   * Verify the XML version of a lookup table associated with the given lookup table owner child in the given directory
   * @param issues list of issues for this verification
   * @param lookupOwner lookup owner for this list of lookups
   * @param productModelDir product model directory in which to search for lookups
   */
  public static void verifyXMLLookups(List<ProductModelVerificationIssue> issues, ProductModelLookupOwner lookupOwner, File productModelDir) {
    // Resolves the owner's parents and table the same way the database path does, then reads
    // lookups from the given directory.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = lookupOwner.getLookupParents();
    LookupTable lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(lookupOwner.getLookupTableName());
    verifyXMLLookups(issues, lookupTable, parentList, productModelDir);
  }

  /**
   * Verify the XML version of a lookup table
   * @param issues list of issues for this verification
   * @param lookupTable lookup table to verify
   * @param parentList list of 'parents' linking this table to the product model table
   * @param lookupFileDir directory in which to search for lookups
   */
  private static void verifyXMLLookups(List<ProductModelVerificationIssue> issues, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList, File lookupFileDir) {
    // The owner in entry 0 must be non-null here, because its XML node locates the lookups file.
    List<PLXMLNode> xmlLookups = getXMLLookups(lookupTable, parentList.get(0).getFirst(), parentList.get(0).getSecond(), lookupFileDir);
    List<ProductModelVerificationIssue> results = new ArrayList<ProductModelVerificationIssue>();
    _verifyXMLLookups(xmlLookups, results, lookupTable, parentList);
    if (!results.isEmpty()) {
      issues.add(collectResults(results, lookupTable, parentList));
    }
  }

  /**
   * Picks the header by counts. For example, errors=2 and warnings=0 selects the errors-only
   * header, errors=1 and warnings=3 selects the combined one, and zero errors falls through to the
   * warnings header. The root is an INFO collection issue whose owner is entry 0, cast to
   * ProductModelClass.
   */
  private static ProductModelCollectionVerificationIssue collectResults(List<ProductModelVerificationIssue> results, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    int errors = ProductModelVerificationResults.countErrors(results);
    int warnings = ProductModelVerificationResults.countWarnings(results);
    String headerMessage;
    if(errors != 0 && warnings != 0){
      headerMessage =  new DisplayKey("Java.Validation.ProductModel.Lookup.ErrorsAndWarningsHeader").localize(errors, warnings,lookupTable.getEntityName());
    } else if(errors != 0){
      headerMessage =  new DisplayKey("Java.Validation.ProductModel.Lookup.ErrorsHeader").localize(errors, lookupTable.getEntityName());
    } else {
      headerMessage =  new DisplayKey("Java.Validation.ProductModel.Lookup.WarningsHeader").localize(warnings, lookupTable.getEntityName());
    }
    ProductModelCollectionVerificationIssue rootIssue = new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO , (ProductModelClass) parentList.get(0).getSecond(), new DisplayKey("Java.ValidationError.ProductModel.Availability.Lookups").localize(), headerMessage);
    for (ProductModelVerificationIssue childIssue : results) {
      rootIssue.addChildIssue(childIssue);
    }
    return rootIssue;
  }

  /**
   * Finds the lookups file from the owner's pattern file and the given directory. A missing file
   * yields an empty list, which outside server mode becomes the empty-table error.
   */
  private static List<PLXMLNode> getXMLLookups(LookupTable lookupTable, IColumnPropertyInfo parentInfo, ProductModelObjectBase parent, File lookupDir) {
    List<PLXMLNode> lookups = new ArrayList<PLXMLNode>();
    IEntityType lookupType = lookupTable.getLookupIntrinsicType();
    File patternFile = ((PLXMLNode) (Object) parent.getProductModelNode().getXMLNode().getRoot()).getLocation().getFile();
    File lookupsFile = ((ProductModelImpl)PCDependencies.getProductModel()).getLookupsFile(patternFile, lookupDir);
    if (FileUtil.isFile(lookupsFile)) {
      // The bundle that parses the file also reads each node's parent column, so values are
      // interpreted against this parsed document.
      XMLNodeBundle bundle = new XMLNodeBundle();
      PLXMLNode lookupRoot = bundle.parseFile(lookupsFile);
      List<PLXMLNode> lookupsList = lookupRoot.getChildren();
      for (PLXMLNode node : lookupsList) {
        // A node is kept only when its element name matches the lookup entity and its parent
        // column is missing or equals the parent's public ID.
        if (node.getElementName().equals(lookupType.getRelativeName())) {
          // A null parent value keeps the row, so rows without an owner column are treated as
          // belonging to this owner.
          Object parentValue = bundle.getPropertyValue(node, parentInfo);
          if (parentValue == null || parentValue.equals(parent.getPublicID())) {
            lookups.add(node);
          }
        }
      }
    }
    return lookups;
  }

  /**
   * Verify the XML version of an list of lookup tables
   * @param xmlLookups collection of lookups in XML format
   * @param rootIssue root issue to append new verification issues to
   * @param lookupTable lookup table to verify
   * @param parentList list of 'parents' linking this table to the product model table
   */
  public static void verifyXMLLookups(List<PLXMLNode> xmlLookups, ProductModelCollectionVerificationIssue rootIssue, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    // Unlike the private overload, issues are appended directly to the caller's root issue, with
    // no header and no wrapping collection.
    List<ProductModelVerificationIssue> results = new ArrayList<ProductModelVerificationIssue>();
    _verifyXMLLookups(xmlLookups, results, lookupTable, parentList);
    for(ProductModelVerificationIssue childIssue : results) {
      rootIssue.addChildIssue(childIssue);
    }
  }

  /**
   * Groups XML rows by dimension values, then checks required fields, ancestors, data types, empty
   * ranges and overlaps, appending issues to results.
   */
  private static void _verifyXMLLookups(List<PLXMLNode> xmlLookups, List<ProductModelVerificationIssue> results, LookupTable lookupTable, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    HashMap<MultiKey, List<PLXMLNode>> lookupsByDimensions = new HashMap<MultiKey, List<PLXMLNode>>();
    List<LookupTableDimension> dimensions = lookupTable.getDimensions();
    // A new bundle reads property values from nodes parsed elsewhere; all later reads in this
    // method use it, including the comparator.
    XMLNodeBundle bundle = new XMLNodeBundle();
    for (PLXMLNode lookup : xmlLookups) {
      List<Object> keys = new ArrayList<Object>(dimensions.size());
      for (LookupTableDimension dimension : dimensions) {
        keys.add(bundle.getPropertyValue(lookup, dimension.getFieldPropertyInfo()));
      }
      addToLookupSet(lookupsByDimensions, keys, lookup);
    }

    // The empty-table error is raised only outside server mode. In server mode an empty list
    // passes through the remaining checks, which then find nothing to report.
    if (xmlLookups.size() == 0 && ! PCDependencies.getProductModel().isServerMode()) {
      results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), parentList.get(0).getFirst(), new DisplayKey("Java.ValidationWarning.ProductModel.Availability.EmptyTable").localize()));
    } else {
      //check required fields
      for (PLXMLNode lookup : xmlLookups) {
        // The entity type comes from the element name with the "entity." prefix, so an unknown
        // element name cannot be resolved here.
        IEntityType type = (IEntityType) TypeSystem.getByFullName("entity." + lookup.getElementName());
        List<? extends IPropertyInfo> propertyInfos = type.getTypeInfo().getProperties();
        for(IPropertyInfo propertyInfo : propertyInfos) {
          if(propertyInfo instanceof IEntityPropertyInfo) {
            IEntityPropertyInfo entityPropertyInfo = (IEntityPropertyInfo)propertyInfo;
            // The public ID is read through the bundle rather than from a child element. Every
            // other required field needs a child element, named after the property, with non-empty
            // text.
            if(isNonNullableWritableField(entityPropertyInfo)){
              if(entityPropertyInfo.equals(KeyableBean.PUBLICID_DYNPROP.get(type))) {
                if(StringUtils.isEmpty(bundle.getPublicId(lookup)) ) {
                  addMissingRequiredFieldError(results, parentList, bundle, lookup, entityPropertyInfo);
                }
              } else {
                PLXMLNode child = (PLXMLNode) (Object) lookup.getChildElement(QName.valueOf(entityPropertyInfo.getName()));
                if(child == null || StringUtils.isEmpty(child.getText())) {
                  addMissingRequiredFieldError(results, parentList, bundle, lookup, entityPropertyInfo);
                }
              }
            }
          }
        }
      }

      // Later checks assume required fields are present, so they are skipped once any error
      // exists.
      if(hasVerificationErrors(results)) {
        return;
      }

      //check referential integrity
      for (List<PLXMLNode> lookups : lookupsByDimensions.values()) {
        for (PLXMLNode lookup : lookups) {
          checkXMLReferentialIntegrity(results, bundle, lookup, parentList);
        }
      }

      //check field content type
      for (Map.Entry<MultiKey, List<PLXMLNode>> lookupsEntry : lookupsByDimensions.entrySet()) {
        for (PLXMLNode lookup : lookupsEntry.getValue()) {
          IEntityType type;
          try {
            // If resolving the element name throws IllegalArgumentException, all remaining checks
            // for this table end without adding an issue.
            type = (IEntityType) TypeSystem.getByRelativeName(lookup.getElementName());
          }
          catch (IllegalArgumentException e) {
            //bad class
            return;
          }
          for (IEntityPropertyInfo propertyInfo : EntityUtil.getExplicitDatabaseProperties(type)) {
            try {
              // Each explicit database property value is checked against its constrained data
              // type. A DataTypeException's message becomes the issue text for that row and
              // property.
              DataTypes.get(propertyInfo).asConstrainedDataType().validateValue(lookup, propertyInfo, bundle.getPropertyValue(lookup, propertyInfo));
            }
            catch (DataTypeException exception) {
              results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup), propertyInfo, exception.getMessage()));
            }
          }
        }
      }
      // Date comparisons assume values of the right type, so any error so far ends verification
      // here.
      if(hasVerificationErrors(results)) {
        return;
      }

      //check to see if dates overlap or are not empty
      for(MultiKey key : lookupsByDimensions.keySet()) {
        List<PLXMLNode> lookups = lookupsByDimensions.get(key);
        for (PLXMLNode lookup : lookups) {
          Date start = getStartDate(bundle, lookup);
          Date end = getEndDate(bundle, lookup);
          if(end != null && DateRange.allDatesBetween(start, end).numDays() < 1) {
            results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup), getDateProperty(lookup, AvailabilityLookup.ENDEFFECTIVEDATE_DYNPROP), new DisplayKey("Java.ValidationError.ProductModel.Availability.EmptyDateRange").localize(getDateString(start), getDateString(end))));
          }
        }
        if(hasVerificationErrors(results)) {
          return;
        }
        if (lookups.size() > 1) {
          // Sorts by start date through the shared bundle so that only adjacent rows need
          // comparing. Every row needs a start date.
          Collections.sort(lookups, new XMLComparator(bundle));
          for (int i = 0; i < lookups.size() - 1; i++) {
            PLXMLNode lookup1 = lookups.get(i);
            PLXMLNode lookup2 = lookups.get(i + 1);
            DateRange range1 = DateRange.allDatesBetween(getStartDate(bundle, lookup1), getEndDate(bundle, lookup1));
            DateRange range2 = DateRange.allDatesBetween(getStartDate(bundle, lookup2), getEndDate(bundle, lookup2));
            // As in the database path, only the first overlapping pair is reported before
            // returning.
            if (range1 != null && range2 != null && range1.overlaps(range2)) {
              ProductModelCollectionVerificationIssue collectionVerificationIssue = new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, (ProductModelClass) parentList.get(0).getSecond(),
                  new DisplayKey("Java.ValidationError.ProductModel.Availability.LookupDateRanges").localize(),
                  new DisplayKey("Java.ValidationError.ProductModel.Availability.OverlappingRows").localize());
              collectionVerificationIssue.addChildIssue(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO,
                      parentList.size() > 1 ? parentList.get(1).getSecond() : null,
                      parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup1),
                  getDateProperty(lookup1, AvailabilityLookup.STARTEFFECTIVEDATE_DYNPROP) ,getLookupStringRepresentation(lookup1)));
              collectionVerificationIssue.addChildIssue(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO,
                      parentList.size() > 1 ? parentList.get(1).getSecond() : null,
                      parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup2),
                  getDateProperty(lookup2, AvailabilityLookup.STARTEFFECTIVEDATE_DYNPROP) , getLookupStringRepresentation(lookup2)));
              results.add(collectionVerificationIssue);
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Builds the text from the "public-id" attribute followed by each child element's text,
   * separated by ", ". Unlike the database version, field names are not included.
   */
  private static String getLookupStringRepresentation(PLXMLNode node) {
    StringBuilder buf = new StringBuilder((String) node.getAttributeValue("public-id"));
    for (PLXMLNode child : (List<PLXMLNode>) node.getChildren()) {
      buf.append(", ").append(child.getText());
    }
    return buf.toString();
  }

  /**
   * Adds an ERROR for the row and property, using the message for a missing required field with
   * the property name filled in.
   */
  private static void addMissingRequiredFieldError(List<ProductModelVerificationIssue> results, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList, XMLNodeBundle bundle, PLXMLNode lookup, IEntityPropertyInfo entityPropertyInfo) {
    results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
            parentList.size() > 1 ? parentList.get(1).getSecond() : null,
            parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup),
            entityPropertyInfo, new DisplayKey("Java.ValidationError.ProductModel.MissingRequiredField").localize(entityPropertyInfo.getName())));
  }

  /**
   * Reads each ancestor column as a String and compares it with that ancestor's public ID. A
   * missing value reads as null and is reported as a mismatch.
   */
  private static void checkXMLReferentialIntegrity(List<ProductModelVerificationIssue> results, XMLNodeBundle bundle, PLXMLNode lookup, List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList) {
    for(int i = 1; i < parentList.size(); i++) {
      Pair<IColumnPropertyInfo, ProductModelObjectBase> ancestor = parentList.get(i);
      String actual = (String) bundle.getPropertyValue(lookup, ancestor.getFirst());
      if (!ancestor.getSecond().getPublicID().equals(actual)) {
        results.add(new ProductModelLookupVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, parentList.size() > 1 ? parentList.get(1).getSecond() : null, parentList.size() > 1 ? parentList.get(1).getFirst() : null, parentList.get(0).getSecond(), bundle.getPublicId(lookup), parentList.get(0).getFirst(),
                new DisplayKey("Java.ValidationError.ProductModel.Availability.BadDenormValue").localize(bundle.getPublicId(lookup), ancestor.getFirst().getName(), ancestor.getSecond().getCodeIdentifier(), actual)));
      }
    }
  }

  /**
   * Holds the bundle because XML date values can only be read through it.
   */
  private static class XMLComparator implements Comparator<PLXMLNode> {
    private final XMLNodeBundle _bundle;

    private XMLComparator(XMLNodeBundle bundle) {
      _bundle = bundle;
    }

    /**
     * Both start dates must be non-null, or compareTo throws.
     */
    public int compare(PLXMLNode lookup1, PLXMLNode lookup2) {
      Date startDate1 = getStartDate(_bundle, lookup1);
      Date startDate2 = getStartDate(_bundle, lookup2);
      return startDate1.compareTo(startDate2);
    }
  }

  /**
   * Arrays pass the first test, but none of the three nullability branches matches them, so only
   * columns, typekeys and links that disallow null and are writable count as required.
   */
  private static boolean isNonNullableWritableField(IEntityPropertyInfo entityPropertyInfo) {
    return InternalMethods.asIQueryablePropertyInfoInternal(entityPropertyInfo).isNonDenormColumnOrArrayOrLink() &&
        entityPropertyInfo.isWritable() &&
        (InternalMethods.asIQueryablePropertyInfoInternal(entityPropertyInfo).isColumn() && !InternalMethods.asIColumnPropInfoInternal(InternalMethods.asIEntityPropInfoInternal(entityPropertyInfo).asColumn()).allowNullValue() ||
            InternalMethods.asIQueryablePropertyInfoInternal(entityPropertyInfo).isTypekey() && !InternalMethods.asIEntityPropInfoInternal(entityPropertyInfo).asTypekey().allowNullValue() ||
            InternalMethods.asIQueryablePropertyInfoInternal(entityPropertyInfo).isLink() && !InternalMethods.asIEntityPropInfoInternal(entityPropertyInfo).asLink().allowNullValue());
  }

  private static Date getStartDate(XMLNodeBundle bundle, PLXMLNode lookup) {
    return getDate(bundle, lookup, AvailabilityLookup.STARTEFFECTIVEDATE_DYNPROP);
  }

  private static Date getEndDate(XMLNodeBundle bundle, PLXMLNode lookup) {
    return getDate(bundle, lookup, AvailabilityLookup.ENDEFFECTIVEDATE_DYNPROP);
  }

  /**
   * Returns null when the date property cannot be resolved for the node's element type, so callers
   * must allow a null date.
   */
  private static Date getDate(XMLNodeBundle bundle, PLXMLNode lookup, DynamicEntityPropertyInfoReference<IColumnPropertyInfo> dateProp) {
    IColumnPropertyInfo property = getDateProperty(lookup, dateProp);
    return property == null ? null : (Date) bundle.getPropertyValue(lookup, property);

  }

  /**
   * Any exception while resolving the type or property yields null instead of being thrown.
   */
  private static IColumnPropertyInfo getDateProperty(PLXMLNode lookup, DynamicEntityPropertyInfoReference<IColumnPropertyInfo> dateProp) {
    IColumnPropertyInfo property;
    try {
      property = dateProp.get(TypeSystem.getByRelativeName(lookup.getElementName()));
    }
    catch (Exception e) {
      return null;
    }
    return property;
  }

  /**
   * MultiKey compares its elements one by one, so equal key lists map to the same bucket. Rows
   * within a bucket keep the order in which they were added.
   */
  private static <T> void addToLookupSet(Map<MultiKey, List<T>> lookupsByDimensions, List<Object> keys, T lookup) {
    MultiKey multiKey = new MultiKey(keys.toArray());
    List<T> lookupSet = lookupsByDimensions.get(multiKey);
    if (lookupSet == null) {
      lookupSet = new ArrayList<T>();
      lookupsByDimensions.put(multiKey, lookupSet);
    }
    lookupSet.add(lookup);
  }

  /**
   * Formats the date as short date then short time, for example "date (time)", for use in
   * empty-range messages.
   */
  static String getDateString(Date date) {
    String datePart = StringUtil.formatDate(date, "short");
    String timePart = StringUtil.formatTime(date, "short");
    return datePart + " (" + timePart + ")";
  }
}
