package com.elnovio.pc.api.productmodel;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.lookups.LookupContextKey;
import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.type.skeleton.LockableList;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelNode;
import com.elnovio.pc.domain.productmodel.validation.CodeIdentifierValidator;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.IExecutableFragment;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.ConvertUtil;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.AvailabilityLookup;
import entity.KeyableBean;
import entity.PMLockedEntity;
import entity.PMLockedField;
import entity.StateDrivenLookup;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.BelongsToPolicyLinePattern;
import gw.api.productmodel.BelongsToProduct;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelCollectionVerificationIssue;
import gw.api.productmodel.ProductModelDisplayKey;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelFieldsVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationMethods;
import gw.api.productmodel.ProductModelVerificationResults;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCLoggerCategory;
import gw.api.util.LocaleUtil;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.ext.org.apache.commons.collections.CollectionUtils;
import gw.internal.ext.org.apache.commons.collections.keyvalue.MultiKey;
import gw.lang.parser.GosuParserFactory;
import gw.lang.parser.IGosuParser;
import gw.lang.parser.IParseIssue;
import gw.lang.parser.IStatement;
import gw.lang.parser.ISymbol;
import gw.lang.parser.ISymbolTable;
import gw.lang.parser.StandardSymbolTable;
import gw.lang.parser.exceptions.ParseResultsException;
import gw.lang.reflect.IEnumType;
import gw.lang.reflect.IEnumValue;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.java.IJavaType;
import gw.lang.reflect.java.JavaTypes;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ArgCheck;
import gw.pl.util.ComparableUtil;
import gw.pl.util.ExceptionUtil;
import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

import typekey.AvailabilityType;
import typekey.ExistenceType;
import typekey.LanguageType;

/**
 * A superclass for all pattern-related classes.
 */
public abstract class ProductModelObjectBase implements LookupContextKey, ProductModelClass {
  /**
   * Caches filled lazily, once per concrete class, and never refreshed afterwards.
   */
  private final static Map<Class, Map<String, ProductModelField>> _fieldMapByClass = new ConcurrentHashMap<Class, Map<String, ProductModelField>>();
  private final static Map<Class, Iterable<ProductModelField>> _indexesByClass = new ConcurrentHashMap<Class, Iterable<ProductModelField>>();

  // field values keyed by their ProductModelField
  private final Map<? super Object, ? super Object> _values = new HashMap<Object, Object>();
  /**
   * This validator is built while the object is being constructed, and it calls the overridable
   * getMaxCodeIdentifierLength(). A subclass override therefore runs before the subclass's own
   * fields are set, so it must return a constant and must not read subclass instance state.
   */
  private final CodeIdentifierValidator _codeIdentifierValidator = new CodeIdentifierValidator(getMaxCodeIdentifierLength());

  private ProductModelNode _xmlNode;

  public static final int DEFAULT_PRIORITY = -1;
  public static final int DEFAULT_CODEIDENTIFIER_LENGTH = 128;
  public static final int PRODUCTPOLICYLINE_CODEIDENTIFIER_LENGTH = 64;

  /**
   * Millisecond precision, 24-hour clock. It is used only for formatting dates back to strings.
   */
  final static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

  /**
   * Populates all fields from the given XML node, both child elements and attributes.
   *
   * @param node the node this element was read from
   */
  void initFieldsReflectively(ProductModelNode node) {
    // The source node is kept first so getFile and display-key resolution work for this object
    // afterwards.
    _xmlNode = node;

    // load all elements
    for (PLXMLNode fieldNode : node.getChildren()) {
      // Child element names must equal a field name exactly; unlike attributes, they are not
      // capitalized. An unknown element aborts the whole load.
      ProductModelField field = getFieldMap().get(fieldNode.getElementName());
      if (field == null) {
        throw new IllegalArgumentException("No field " + fieldNode.getElementName() + " found on class " + getEntityType());
      }

      // Link fields keep the referenced public-id string, not the object. loadFK resolves it when
      // it is needed.
      if (field instanceof ProductModelLinkField) {
        field.set(this, fieldNode.getAttributeValue("public-id"));
      } else if (field instanceof ProductModelArrayField) {
        processArrayField((ProductModelArrayField) field, fieldNode);
      } else {
        // populate the scalar field
        field.set(this, convertToValue(field.getPropertyIntrinsicType(), fieldNode.getText()));
      }
    }

    // load all attributes
    for (Map.Entry<String, String> entry : node.getAttributes().entrySet()) {
      String value = entry.getValue();
      String attributeName = entry.getKey();

      // handle the "public-id" special case
      if (attributeName.equals("public-id")) {
        // "public-id" maps to the PUBLIC_ID field name. Other attributes only get their first
        // letter uppercased, so "codeIdentifier" becomes "CodeIdentifier", while "code-identifier"
        // would become "Code-identifier" and fail the lookup.
        attributeName = "PublicID";
      } else {
        // capitalize the first letter to match field names
        attributeName = StringUtils.capitalize(attributeName);
      }

      // Null attribute values are skipped. Empty ones still reach the field and set it to null.
      if (value != null) {
        setFieldReflectively(attributeName, value);
      }
    }
  }

  /**
   * Rebuilds the XML node from the current field values. Array fields become nested elements and
   * are omitted when empty. Values that are ProductModelObjectBase are not written, while link
   * fields, which hold strings, are.
   */
  public void syncProductModelNode() {
    PLXMLNode node = new PLXMLNode(this.getClass().getSimpleName());
    for (ProductModelField field : getAllFields()) {
      if (field instanceof ProductModelArrayField) {
        List<? extends ProductModelObjectBase> children = ((ProductModelArrayField) field).get(this);
        if (!children.isEmpty()) {
          PLXMLNode arrayNode = new PLXMLNode(field.getName());
          node.addChild(arrayNode);
          for (ProductModelObjectBase child : children) {
            // Each child is synced first so its node reflects its own current values before being
            // attached.
            child.syncProductModelNode();
            arrayNode.addChild(child.getProductModelNode().getXMLNode());
          }
        }
      } else {
        Object value = field.get(this);
        if (!(value instanceof ProductModelObjectBase)) {
          field.getXMLNodePropertyInfo().getAccessor().setValue(node, value);
        }
      }
    }
    _xmlNode = new ProductModelNode(node);
  }

  /**
   * Sets the default values. Does nothing here; subclasses may override to supply their own.
   */
  public void initDefaultValues() {
  }

  /**
   * Set a scalar (String) based field reflectively.
   *
   * @param name an exact name of the field to set
   * @param value a string to be converted into corresponding type of field value
   */
  public void setFieldReflectively(String name, String value) {
    // The name must match a field name exactly and case-sensitively, e.g. "PublicID". An unknown
    // name throws.
    ProductModelField field = getFieldMap().get(name);
    if (field == null) {
      throw new IllegalArgumentException("No field " + name + " found on class " + getEntityType());
    }

    try {
      field.set(this, convertToValue(field.getPropertyIntrinsicType(), value));
    } catch (NumberFormatException e) {
      throw new RuntimeException(getDisplayName() + ": " + e.getMessage(), e);
    }
  }

  /**
   * Convert the string to a type-safe value based on the given intrinsicType.
   */
  static public Object convertToValue(IType targetType, String value) {
    // A null or empty string becomes null for every target type, before any type check. An empty
    // attribute or element therefore clears a field and can never set an empty String.
    if (StringUtils.isEmpty(value)) return null;
    // Branch order matters: String first, then Gosu type lists, then Java TypeKey subclasses, then
    // Java enums, then Gosu enum values. A type that matches several checks is handled by the
    // first one it matches.
    if (targetType == JavaTypes.STRING()) {
      return value;
    } else if (targetType instanceof ITypeList) {
      ITypeList typelist = (ITypeList) targetType;
      return typelist.getTypeKey(value);
    } else if (targetType instanceof IJavaType && ((IJavaType) gw.lang.reflect.TypeSystem.get(TypeKey.class)).getBackingClassInfo().isAssignableFrom(((IJavaType) targetType).getBackingClassInfo())) {
      try {
        ITypeList typelist = (ITypeList) gw.lang.reflect.TypeSystem.get(((IJavaType) targetType).getBackingClassInfo());
        return typelist.getTypeKey(value);
      } catch (ClassCastException e) {
        throw e;
      }
    } else if (targetType instanceof IJavaType && targetType.isEnum()) {
      // Enum.valueOf needs the exact constant name, case-sensitive, and throws
      // IllegalArgumentException for anything else.
      return Enum.valueOf(((IJavaType) targetType).getIntrinsicClass(), value);
    } else if (TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.get(IEnumValue.class), targetType)) {
      return ((IEnumType) targetType).getEnumValue(value);
    } else if (targetType == JavaTypes.BIG_DECIMAL()) {
      try {
        return new BigDecimal(value);
      } catch (NumberFormatException e) {
        throw new NumberFormatException("Cannot convert value \"" + value + "\" to numeric form.");
      }
    } else if (targetType == JavaTypes.pBOOLEAN() || targetType == JavaTypes.BOOLEAN()) {
      // Boolean.valueOf never fails. Only "true", in any case, gives true, so "yes" or "1" quietly
      // become false.
      return Boolean.valueOf(value);
    } else if (targetType == JavaTypes.DATE()) {
      try {
        // Parsing goes through ConvertUtil, not DATE_FORMAT.
        return ConvertUtil.parseDateTime(value);
      } catch (ParseException e) {
        throw new RuntimeException("Conversion of " + value + " using " + ConvertUtil.class.getSimpleName() + " failed.", e);
      }
    } else if (targetType == JavaTypes.pINT() || targetType == JavaTypes.INTEGER()) {
      // Integer.valueOf throws NumberFormatException for text like "1.0" or for values beyond the
      // int range. setFieldReflectively prefixes such errors with the display name.
      return Integer.valueOf(value);
    } else if ("IEntityType".equals(targetType.getRelativeName())) {
      // resolve the entity type by its full name
      IEntityType type = (IEntityType) gw.lang.reflect.TypeSystem.getByFullName(value);
      if (type != null) {
        return type;
      }
    }
    // Reached for unsupported target types and also for entity type names that did not resolve.
    throw new IllegalArgumentException("Cannot convert values " + value + " to the type " + targetType);
  }

  /**
   * Inverse of convertToValue for the supported kinds. TypeKeys and Gosu enum values give their
   * code, Java enums their name, and dates use DATE_FORMAT. Null gives null, and any other class
   * throws.
   */
  public static String convertToString(Object value) {
    if (value == null) return null;

    if (value instanceof String) {
      return (String) value;
    } else if (value instanceof TypeKey) {
      return ((TypeKey) value).getCode();
    } else if (value instanceof BigDecimal || value instanceof Boolean || value instanceof Integer) {
      return value.toString();
    } else if (value instanceof Enum) {
      return ((Enum) value).name();
    } else if (value instanceof IEnumValue) {
      return((IEnumValue) value).getCode();
    } else if (value instanceof Date) {
      return convertDateToString(value);
    } else if (value instanceof IEntityType) {
      return((IEntityType) value).getName();
    }
    throw new IllegalArgumentException("Cannot convert values of class " + value.getClass());
  }

  private static String convertDateToString(Object value) {
    // A new formatter is made per call because SimpleDateFormat instances hold mutable state. It
    // formats in the default time zone.
    return new SimpleDateFormat(DATE_FORMAT).format((Date)value);
  }

  /**
   * Each child element names its own class. The child is fully populated before add() sets its
   * back pointer and appends it.
   */
  private void processArrayField(ProductModelArrayField arrayField, PLXMLNode arrayContainerNode) {
    for (PLXMLNode node : arrayContainerNode.getChildren()) {
      ProductModelObjectBase base = constructNewInstance(node.getElementName());
      base.initFieldsReflectively(new ProductModelNode(node));
      arrayField.add(this, base);
    }
  }

  /**
   * Creates an instance of a ProductModelElement based on the given class name.
   */
  public static ProductModelObjectBase constructNewInstance(String elementName) {
    // The element name must be registered, and the class needs a public no-arg constructor. Any
    // failure comes back as an unchecked exception.
    Class<? extends ProductModelObjectBase> aClass = null;
    try {
      aClass = ProductModelClassRegistry.instance().getClassByRelativeName(elementName);
      Constructor<? extends ProductModelObjectBase> constructor = aClass.getConstructor();
      return constructor.newInstance();
    } catch (Exception e) {
      throw ExceptionUtil.convertToRuntimeException(e);
    }
  }

  /**
   * Requires the product model to be a ProductModelImpl.
   */
  protected final ProductModelLoader getLoader() {
    return ((ProductModelImpl) PCDependencies.getProductModel()).getSkeletonLoader();
  }

  protected int compare(Comparable c1, Comparable c2) {
    return ComparableUtil.compare(c1, c2);
  }

  public final <L extends ProductModelClass, O extends ProductModelClass> L loadFK(ProductModelLinkField<L, O> field) {
    return getLoader().getPattern((String) ((ProductModelLinkField) field).get(this), field.getFkClass());
  }

  /**
   * A fresh copy, so callers may change it without touching the cache. Order follows HashMap
   * iteration, not declaration order.
   */
  public List<ProductModelField> getAllFields() {
    return new ArrayList<ProductModelField>(getFieldMap().values());
  }

  public static List<ProductModelField> getAllFields(Class<? extends ProductModelObjectBase> clazz) {
    return new ArrayList<ProductModelField>(getFieldMap(clazz).values());
  }

  public List<IPropertyInfo> getAllProperties() {
    List<IPropertyInfo> properties = new ArrayList<IPropertyInfo>();
    for (ProductModelField field : getFieldMap().values()) {
      properties.add(field.getXMLNodePropertyInfo());
    }
    return properties;
  }

  public static List<IPropertyInfo> getAllProperties(Class<? extends ProductModelObjectBase> clazz) {
    List<IPropertyInfo> properties = new ArrayList<IPropertyInfo>();
    for (ProductModelField field : getFieldMap(clazz).values()) {
      properties.add(field.getXMLNodePropertyInfo());
    }
    return properties;
  }

  /**
   * The set of indexed fields, computed on first use for each concrete class.
   */
  protected Iterable<ProductModelField> getIndexes() {
    Iterable<ProductModelField> indexes = _indexesByClass.get(getClass());
    if (indexes == null) {
      indexes = constructIndexesSet();
      _indexesByClass.put(getClass(), indexes);
    }
    return indexes;
  }

  private Set<ProductModelField> constructIndexesSet() {
    Set<ProductModelField> indexes = new HashSet<ProductModelField>();
    for (ProductModelField field : getAllFields()) {
      if (field.isIndexed()) {
        indexes.add(field);
      }
    }
    return indexes;
  }

  private Map<String, ProductModelField> getFieldMap() {
    return getFieldMap(getClass());
  }

  private static Map<String, ProductModelField> getFieldMap(Class clazz) {
    Map<String, ProductModelField> map = _fieldMapByClass.get(clazz);
    if (map == null) {
      map = constructFieldMap(clazz);
      _fieldMapByClass.put(clazz, map);
    }
    return map;
  }

  /**
   * Class.getFields returns public fields, inherited ones included, so PUBLIC_ID and
   * CODE_IDENTIFIER end up in every subclass's map. Only static fields typed as ProductModelField
   * are taken, which is why get(null) is enough to read them. If two constants share a name, the
   * one seen later replaces the earlier one.
   */
  private static Map<String, ProductModelField> constructFieldMap(Class clazz) {
    Map<String, ProductModelField> map = new HashMap<String, ProductModelField>();
    for (Field field : clazz.getFields()) {
      if (ProductModelField.class.isAssignableFrom(field.getType()) && Modifier.isStatic(field.getModifiers())) {
        try {
          ProductModelField fieldValue = (ProductModelField) field.get(null);
          map.put(fieldValue.getName(), fieldValue);
        } catch (IllegalAccessException e) {
          throw new RuntimeException(e);
        }
      }
    }
    return map;
  }

  /**
   * The code identifier, which may be null before it is set.
   */
  @Override
  public final String toString() {
    return getDisplayName();
  }

  /**
   * Pre-order: this object first, then the whole subtree of each array child. Link fields are not
   * followed.
   */
  public List<ProductModelClass> getAllObjects() {
    ArrayList<ProductModelClass> returnList = new ArrayList<ProductModelClass>();
    returnList.add(this);
    addChildren(returnList);
    return returnList;
  }

  private void addChildren(ArrayList<ProductModelClass> returnList) {
    Iterable<ProductModelField> fieldIterable = getAllFields();
    for (ProductModelField productModelField : fieldIterable) {
      if (productModelField instanceof ProductModelArrayField) {
        ProductModelArrayField arrField = (ProductModelArrayField) productModelField;
        List<? extends ProductModelClass> value = arrField.get(this);
        for (ProductModelClass child : value) {
          returnList.addAll(((ProductModelObjectBase) child).getAllObjects());
        }
      }
    }
  }

  /**
   * Direct array children only; verify() recurses through them.
   */
  private Stream<ProductModelObjectBase> getChildren() {
    return getAllFields().stream()
            .filter(ProductModelArrayField.class::isInstance)
            .map(ProductModelArrayField.class::cast)
            .flatMap(arrField -> arrField.get(this).stream());
  }

  ///////////////////////////////////////////////////////////////////////////
  // Metadata pieces
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Returns a {@link ProductModelNode} that corresponds to this element
   *
   * @return a {@link ProductModelNode} that corresponds to this element
   */
  public ProductModelNode getProductModelNode() {
    return _xmlNode;
  }

  public CodeIdentifierValidator getCodeIdentifierValidator() {
    return _codeIdentifierValidator;
  }

  /**
   * Returns the file that this parsed from.
   *
   * @return the file that this parsed from.
   */
  public File getFile() {
    // Null when the object was not read from a file or the location is unknown; the file-location
    // check skips such objects.
    return _xmlNode != null && _xmlNode.getLocation() != null ? _xmlNode.getLocation().getFile() : null;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Core accessors
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Gets the value of a given field.
   *
   * @param field the field to get the value for
   * @return the value of a given field.
   */
  public <V, O extends ProductModelClass> V getFieldValue(ProductModelField<V, O> field) {
    // Null for a field never set. The unchecked cast means a wrongly typed stored value fails only
    // at the caller.
    return (V) _values.get(field);
  }

  /**
   * Sets the value of a given field.
   *
   * @param field the field to set the value for
   */
  public <V, O extends ProductModelClass> void setFieldValue(ProductModelField<V, O> field, V value) {
    _values.put(field, value);
  }

  /**
   * The list is created and stored on first access, so the returned list is this object's live
   * storage.
   */
  public <A extends ProductModelClass, O extends ProductModelClass> List<A> getArrayValue(ProductModelArrayField<A, O> arrayField) {
    List<A> as = (List<A>) _values.get(arrayField);
    if (as == null) {
      as = new LockableList<A>();
      _values.put(arrayField, as);
    }
    return as;
  }

  /**
   * The next getArrayValue starts a new empty list. Lists handed out earlier are no longer this
   * object's storage.
   */
  protected void clearArrayValue(ProductModelArrayField arrayField) {
    _values.remove(arrayField);
  }

  public <A extends ProductModelClass, O extends ProductModelClass> void add(ProductModelArrayField<A, O> arrayField, A val) {
    List<A> aList = getArrayValue(arrayField);
    // The back pointer is set before the child is appended. In remove it is cleared before the
    // child is taken out.
    arrayField.setBackPointer(val, this);
    aList.add(val);
  }

  public <A extends ProductModelClass, O extends ProductModelClass> void remove(ProductModelArrayField<A, O> arrayField, A val) {
    List<A> aList = getArrayValue(arrayField);
    arrayField.removeBackPointer(val);
    aList.remove(val);
  }

  /**
   * Returns the field with the given name, or null if there is no such field.
   */
  public ProductModelField getField(String parentProperty) {
    Iterable<ProductModelField> fields = getAllFields();
    for (ProductModelField field : fields) {
      if (field.getName().equals(parentProperty)) {
        return field;
      }
    }
    return null;
  }

  /**
   * Verifies this object and all of its children. Any issues found are wrapped
   * in a single collection verification issue.
   *
   * @return a list of verification issues
   */
  public final List<ProductModelVerificationIssue> verify() {
    // Order of checks: field lengths, identifiers, required fields, file location, subclass rules,
    // then children. When any issue exists, all of them are wrapped under one INFO issue for this
    // object. Because each child returns at most one such wrapper, the result forms a tree that
    // mirrors the object tree.
    List<ProductModelVerificationIssue> issues = new ArrayList<ProductModelVerificationIssue>();

    verifyProductModelFieldLength(issues);
    verifyIdentifiers(issues);
    verifyFields(issues);
    verifyFileLocationByPolicyLineOrProduct(issues);

    // Hook for subclasses to verify class specific business rules
    issues.addAll(runClassSpecificValidation());

    // Also do all of my children
    getChildren().map(ProductModelObjectBase::verify)
            .forEach(issues::addAll);

    // If any issues present, wrap them all in a collection verification issue
    if (issues.size() > 0) {

      // Counted before wrapping, while the list still holds the individual issues.
      int errors = ProductModelVerificationResults.countErrors(issues);
      int warnings = ProductModelVerificationResults.countWarnings(issues);

      ProductModelCollectionVerificationIssue collectionVerificationIssue =
              new ProductModelCollectionVerificationIssue(
                      ProductModelVerificationIssue.IssueLevel.INFO,
                      this,
                      getEntityType().getSimpleName(),
                      getVerificationHeader(errors, warnings));

      for (ProductModelVerificationIssue issue : issues) {
        collectionVerificationIssue.addChildIssue(issue);
      }

      // The list is emptied and refilled so that the caller gets exactly one element whenever any
      // issue exists, and an empty list otherwise.
      issues.clear();
      issues.add(collectionVerificationIssue);

    }

    return issues;
  }


  /**
   * Verifies that the two specified fields have equivalent contents.  If one of the
   * two is null and the other is not null, this will be a failure.
   *
   * @param obj       target model object
   * @param field1    model field 1
   * @param field2    model field 2
   * @param msg       value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   * @param issues    list of verification issues that for the already verified fields
   * @param issueLevel the level to use when adding issues
   */
  @SuppressWarnings("unchecked")
  protected void verifyEqual(ProductModelClass obj, ProductModelField field1, ProductModelField field2,
                             String msg, List<ProductModelVerificationIssue> issues,
                             ProductModelVerificationIssue.IssueLevel issueLevel) {
    Object value1 = field1.get(obj);
    Object value2 = field2.get(obj);
    // Two nulls count as equal. Null against a value, or a value against null, counts as unequal.
    // Otherwise value1.equals(value2) decides.
    if ((((value1 == null) && (value2 != null)) || ((value1 != null) && (!value1.equals(value2)))))
      issues.add(new ProductModelFieldsVerificationIssue(issueLevel,
              this, new ProductModelField[]{field1, field2},
              msg));
  }


  protected void verifyFileLocationByPolicyLineOrProduct(List<ProductModelVerificationIssue> issues) {

    // Only objects read from a file are checked for their folder.
    if (getFile() == null) {
      // this is not loaded from the XML file, ignore.
      return;
    }

    // Policy-line ownership is checked first. If the owning pattern is null, nothing is reported.
    if (this instanceof BelongsToPolicyLinePattern) {
      // verify correct subfolder on file system
      PolicyLinePattern policyLinePattern = ((BelongsToPolicyLinePattern) this).getPolicyLinePattern();

      if (policyLinePattern != null) {
        issues.addAll(ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForPolicyLine(
                policyLinePattern.getCodeIdentifier(), getFile().getAbsolutePath(), getEntityType().getSimpleName(),
                getCodeIdentifier()));
      }
    } else if (this instanceof BelongsToProduct) {
      // verify correct subfolder on file system
      Product product = ((BelongsToProduct) this).getProduct();

      if (product != null) {
        issues.addAll(ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForProduct(product.getCodeIdentifier(),
                getFile().getAbsolutePath(), getEntityType().getSimpleName(), getCodeIdentifier()));
      }
    }
  }

  /**
   * Verifies that all required fields are present.
   *
   * @param issues list of verification issues that for the already verified fields
   */
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {

    for (ProductModelField field : getAllFields()) {

      if (field.isRequired()) {
        if (field.isDisplayKey()) {
          verifyDisplayKeyNotEmpty(this,                                       // obj
                  field.asDisplayKey(),                      // field
                  getEmptyRequiredDisplayKeyMessage(field.asDisplayKey()),  // msg value to use for ProductModelVerificationIssue#getIssueDescription()
                  issues);                                         // list of verification issues
        } else {
          verifyNotEmpty(this,                             // obj
                  field,                        // field
                  getEmptyRequiredFieldMessage(field),   // msg value to use for ProductModelVerificationIssue#getIssueDescription()
                  issues);                            // list of verification issues
        }
      }
    }
  }

  /**
   * Verifies that publicid and code agree when identifiers can not diverge.
   *
   * @param issues list of verification issues that for the already verified fields
   */
  protected void verifyIdentifiers(List<ProductModelVerificationIssue> issues) {
    // When divergence is not allowed, PublicID and CodeIdentifier must be identical, e.g. both
    // "X". The code identifier's own format is checked either way.
    if (!identifiersCanDiverge()) {
      verifyEqual(this,                // obj
              PUBLIC_ID,           // field1
              CODE_IDENTIFIER,     // field2
              getUnequalFieldsMessage(PUBLIC_ID, CODE_IDENTIFIER),
              issues,
              ProductModelVerificationIssue.IssueLevel.ERROR);
    }
    verifyCodeIdentifier(issues);
  }

  /**
   * Verifies that the codeIdentifier is correct.
   *
   * @param issues list of verification issues that for the already verified fields
   */
  protected void verifyCodeIdentifier(List<ProductModelVerificationIssue> issues) {
    // specific logic to validate code identifier
    String issue = getCodeIdentifierValidator().isValid(getCodeIdentifier());
    if (issue != null) {
      issues.add(new ProductModelFieldsVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
              this, new ProductModelField[]{CODE_IDENTIFIER}, issue));
    }
  }

  /**
   * Indicates whether public id and code identifier can diverge.
   *
   * @return <code>true</code> if the publicid and codeidentifier can diverge; <code>false</code> otherwise.
   */
  protected boolean identifiersCanDiverge() {
    // The default lets PublicID and CodeIdentifier differ. Subclasses return false to require them
    // to match.
    return true;
  }

  // ensure identifiers fit into database fields of certain length
  protected void verifyProductModelFieldLength(List<ProductModelVerificationIssue> issues) {
    // CodeIdentifier uses the per-class limit, while PublicID is always capped at 64. For example,
    // a 70-character PublicID yields one ERROR whose message carries 64 and 70.
    verifyFieldLength(issues, CODE_IDENTIFIER, getMaxCodeIdentifierLength());
    verifyFieldLength(issues, PUBLIC_ID, 64);
  }

  /**
   * Returns the maximum length of the codeIdentifer field.
   * <p/>
   * Subclasses may override this if the product model field limit differs from {@link #DEFAULT_CODEIDENTIFIER_LENGTH}
   *
   * @return the maximum length of the codeIdentifer field.
   */
  protected int getMaxCodeIdentifierLength() {
    // Called during construction by the field initializer for _codeIdentifierValidator, so
    // overrides must not depend on subclass fields. The value also caps CodeIdentifier in
    // verifyProductModelFieldLength.
    return DEFAULT_CODEIDENTIFIER_LENGTH;
  }

  private void verifyFieldLength(List<ProductModelVerificationIssue> issues, ProductModelField field, int maxLength) {
    // Assumes a String-valued field. A null value passes this check.
    String fieldValue = (String) getFieldValue(field);

    if (fieldValue != null && fieldValue.length() > maxLength) {
      String message =
              new DisplayKey("Java.Validation.Field.FieldLengthException.Reason").localize(maxLength, fieldValue.length());
      issues.add(
              new ProductModelFieldVerificationIssue(
                      ProductModelVerificationIssue.IssueLevel.ERROR,
                      this,
                      field,
                      message
              )
      );
    }
  }



  /**
   * Verifies that a ProductModelDisplayKey field is not empty.
   *
   * @param obj    target model object
   * @param field  model field
   * @param msg    value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   * @param issues list of verification issues that for the already verified fields
   */
  private void verifyDisplayKeyNotEmpty(ProductModelObjectBase obj, ProductModelDisplayKey field,
                                        String msg,
                                        List<ProductModelVerificationIssue> issues) {
    String value;
    // Objects read from a file get their text from the display key store in the default language,
    // using this node's path. Objects built in memory are checked on their stored field value
    // instead.
    if (obj.getProductModelNode() != null && obj.getProductModelNode().getLocation() != null) {
      //Resolve the Display key and get the value for the default language.
      String key = field.asDisplayKey().getPath(obj.getProductModelNode().getXMLNode());
      value = PCDependencies.getProductModelDisplayKeys().resolveForDefaultLanguage(key);
    } else {
      value = field.get(obj);
    }
    if (StringUtils.isEmpty(value)) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
              obj, field, msg));
    }
  }

  /**
   * Return the message to use if the value of the specified required field is empty.
   *
   * @param field model field
   * @return value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   */
  protected String getEmptyRequiredFieldMessage(ProductModelField field) {
    return new DisplayKey("Java.ValidationError.ProductModel.EmptyRequiredField").localize(getEntityType().getSimpleName()
            + "." + field);
  }

  /**
   * Return the message to use if the value of the specified required display key is empty.
   *
   * @param field model field
   * @return value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   */
  protected String getEmptyRequiredDisplayKeyMessage(ProductModelDisplayKey field) {
    return new DisplayKey("Java.ValidationError.ProductModel.EmptyRequiredDisplayKey").localize(
            getEntityType().getSimpleName() + "." + field, MetadataDependencies.getLocaleFactory().getDefaultLanguage().getCode());
  }

  /**
   * Return the message to use if the values of the two specified fields are unequal.
   *
   * @param field1 model field 1
   * @param field2 model field 2
   * @return value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   */
  protected String getUnequalFieldsMessage(ProductModelField field1, ProductModelField field2) {
    return new DisplayKey("Java.ValidationError.ProductModel.UnequalFieldValues").localize(
            getEntityType().getSimpleName() + "." + field1,
            field1.get(this),
            getEntityType().getSimpleName() + "." + field2,
            field2.get(this));
  }

  /**
   * Verifies that the specified field is not empty and adds an issue if it is.
   *
   * @param obj    target model object
   * @param field  model field
   * @param msg    value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   * @param issues list of verification issues that for the already verified fields
   */
  protected void verifyNotEmpty(ProductModelClass obj, ProductModelField field, String msg,
                                List<ProductModelVerificationIssue> issues) {
    verifyNotEmpty(obj, field, msg, issues, ProductModelVerificationIssue.IssueLevel.ERROR);
  }

  /**
   * Verifies that the field value is not empty and adds an issue of the specified level if it is.
   *
   * @param obj       target model object
   * @param field     model field
   * @param msg       value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   * @param issues    list of verification issues that for the already verified fields
   * @param issueLevel the level to use when adding issues
   */
  @SuppressWarnings("unchecked")
  protected void verifyNotEmpty(ProductModelClass obj, ProductModelField field,
                                String msg, List<ProductModelVerificationIssue> issues,
                                ProductModelVerificationIssue.IssueLevel issueLevel) {
    // Null always fails. Strings fail only when empty, so " " passes. Collections fail when they
    // have size 0. Any other non-null value passes.
    Object o = field.get(obj);
    if (o == null) {
      issues.add(new ProductModelFieldVerificationIssue(issueLevel, obj, field, msg));
    } else if (o instanceof String) {
      if (StringUtils.isEmpty((String) o)) {
        issues.add(new ProductModelFieldVerificationIssue(issueLevel, obj, field, msg));
      }
    } else if (o instanceof Collection) {
      if (((Collection) o).size() == 0) {
        issues.add(new ProductModelFieldVerificationIssue(issueLevel, obj, field, msg));
      }
    }
  }

  /**
   * Verifies that the field value is empty and adds an issue if it is not.
   *
   * @param obj    target model object
   * @param field  model field
   * @param msg    value to use for {@link ProductModelVerificationIssue#getIssueDescription()}
   * @param issues list of verification issues that for the already verified fields
   */
  protected void verifyEmpty(ProductModelClass obj, ProductModelField field, String msg,
                             List<ProductModelVerificationIssue> issues) {
    // Null, empty strings and empty collections pass. Any other non-null value fails, even
    // Boolean.FALSE or 0.
    Object o = field.get(obj);
    if (o != null) {
      if (o instanceof String) {
        if (StringUtils.isNotEmpty((String) o)) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, obj, field, msg));
        }
      } else if (o instanceof Collection) {
        if (CollectionUtils.isNotEmpty((Collection) o)) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, obj, field, msg));
        }
      } else {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, obj, field, msg));
      }
    }
  }

  /**
   * Verifies that all of the elements in <code>children</code> each have a unique value in
   * their <code>field</code> property. If any duplicate values are found, they will be placed
   * as children beneath a single {@link ProductModelCollectionVerificationIssue} provided for them.
   *
   * @param obj               the parent of the array
   * @param arrayField        the array of child elements to search
   * @param childField        the field within the child elements to inspect for uniqueness
   * @param issues            a list to which the new issue will be added if any duplicates are found
   * @param displayKeyForError the display key for the message of the root issue
   */
  protected <P extends ProductModelClass, C extends ProductModelClass, V>
  void verifyDistinctValues(P obj, ProductModelArrayField<C, P> arrayField,
                            ProductModelField<V, ? super C> childField,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError) {
    List<C> children = arrayField.get(obj);
    String collectionLabel = arrayField.getName();
    verifyDistinctValues(children.iterator(), collectionLabel, childField, issues, displayKeyForError);
  }

  /**
   * Verifies that all of the elements in <code>children</code> each have a unique value in
   * their <code>field</code> property. If any duplicate values are found, they will be placed
   * as children beneath a single {@link ProductModelCollectionVerificationIssue} provided for them.
   *
   * @param obj               the parent of the array
   * @param arrayField        the array of child elements to search
   * @param childField        the field within the child elements to inspect for uniqueness
   * @param issues            a list to which the new issue will be added if any duplicates are found
   * @param displayKeyForError the display key for the message of the root issue
   * @param childDisplayKey   the display key for the message of each duplicate child
   */
  protected <P extends ProductModelClass, C extends ProductModelClass, V>
  void verifyDistinctValues(P obj, ProductModelArrayField<C, P> arrayField,
                            ProductModelField<V, ? super C> childField,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError,
                            DisplayKey childDisplayKey) {
    List<C> children = arrayField.get(obj);
    String collectionLabel = arrayField.getName();
    verifyDistinctValues(children.iterator(), collectionLabel, childField, issues, displayKeyForError, childDisplayKey);
  }

  /**
   * Verifies that all of the elements in <code>children</code> each have a unique value in
   * their <code>field</code> property. If any duplicate values are found, they will be placed
   * as children beneath a single {@link ProductModelCollectionVerificationIssue} provided for them.
   *
   * @param obj               the parent of the array
   * @param arrayField        the array of child elements to search
   * @param childFields       the fields within the child elements to inspect for uniqueness
   * @param issues            a list to which the new issue will be added if any duplicates are found
   * @param displayKeyForError the display key for the message of the root issue
   */
  protected <P extends ProductModelClass, C extends ProductModelClass>
  void verifyDistinctValues(P obj, ProductModelArrayField<C, P> arrayField,
                            List<ProductModelField<?, ? super C>> childFields,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError) {
    List<C> children = arrayField.get(obj);
    String collectionLabel = arrayField.getName();
    verifyDistinctValues(children.iterator(), collectionLabel, childFields, issues, displayKeyForError);
  }

  /**
   * Verifies that all of the elements in <code>children</code> each have a unique value in
   * their <code>field</code> property. If any duplicate values are found, they will be placed
   * as children beneath a single {@link ProductModelCollectionVerificationIssue} provided for them.
   *
   * @param obj               the parent of the array
   * @param arrayField        the array of child elements to search
   * @param childFields       the fields within the child elements to inspect for uniqueness
   * @param issues            a list to which the new issue will be added if any duplicates are found
   * @param displayKeyForError the display key for the message of the root issue
   * @param childDisplayKey   the display key for the message of each duplicate child
   */
  protected <P extends ProductModelClass, C extends ProductModelClass>
  void verifyDistinctValues(P obj, ProductModelArrayField<C, P> arrayField,
                            List<ProductModelField<?, ? super C>> childFields,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError,
                            DisplayKey childDisplayKey) {
    List<C> children = arrayField.get(obj);
    String collectionLabel = arrayField.getName();
    verifyDistinctValues(children.iterator(), collectionLabel, childFields, issues, displayKeyForError, childDisplayKey);
  }

  protected <C extends ProductModelClass, V>
  void verifyDistinctValues(Iterator<? extends C> children, String collectionLabel,
                            ProductModelField<V, ? super C> childField,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError) {
    verifyDistinctValues(children, collectionLabel, childField, issues, displayKeyForError,
            new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));
  }

  protected <C extends ProductModelClass, V>
  void verifyDistinctValues(Iterator<? extends C> children, String collectionLabel,
                            ProductModelField<V, ? super C> childField,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError,
                            DisplayKey childDisplayKey) {
    verifyDistinctValues(children, collectionLabel, Collections.singletonList(childField), issues,
            displayKeyForError, childDisplayKey);
  }

  protected <C extends ProductModelClass>
  void verifyDistinctValues(Iterator<? extends C> children, String collectionLabel,
                            List<ProductModelField<?, ? super C>> childFields,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError) {
    verifyDistinctValues(children, collectionLabel, childFields, issues, displayKeyForError,
            new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));
  }

  /**
   * Core duplicate check. Each non-null child is keyed by the list of its childFields values, in
   * childFields order. List equality compares element by element, so two children with [A, null]
   * collide. Any duplicate adds one ERROR root issue, and every child in a duplicate group is
   * attached under it as an INFO issue.
   */
  protected <C extends ProductModelClass> void verifyDistinctValues(Iterator<? extends C> children,
                                                                    String collectionLabel,
                                                                    List<ProductModelField<?, ? super C>> childFields,
                                                                    List<ProductModelVerificationIssue> issues,
                                                                    DisplayKey displayKeyForError,
                                                                    DisplayKey childDisplayKey) {
    // We will use the unique values of the field as keys
    boolean foundDuplicates = false;
    // Build a map of all values for the specified field on the children, keyed on the 'unique' value
    Map<List, List<C>> visitedValuesMap = new HashMap<List, List<C>>();
    while (children.hasNext()) {
      C child = children.next();
      if (child != null) {
        // A new list is built per child and never changed after it becomes a map key, so its hash
        // stays valid.
        List distinctValues = new ArrayList();
        for (ProductModelField<?, ? super C> childField : childFields) {
          distinctValues.add(childField.get(child));
        }
        List<C> itemsForValue = visitedValuesMap.get(distinctValues);
        if (itemsForValue == null) {
          itemsForValue = new LinkedList<C>();
          visitedValuesMap.put(distinctValues, itemsForValue);
        } else {
          // Set on the second and later occurrence of a key. With no duplicates, nothing at all is
          // added to issues.
          foundDuplicates = true;
        }
        itemsForValue.add(child);
      }
    }

    if (foundDuplicates) {
      ProductModelCollectionVerificationIssue rootIssue =
              new ProductModelCollectionVerificationIssue(
                      ProductModelVerificationIssue.IssueLevel.ERROR,
                      this,
                      collectionLabel,
                      displayKeyForError.localize());
      issues.add(rootIssue);
      for (Map.Entry<List, List<C>> entry : visitedValuesMap.entrySet()) {
        if (entry.getValue().size() > 1) {
          // With a single field, the issue points at that field and the message gets the bare
          // value, e.g. ABC rather than a one-element list. With several fields, a collection
          // issue carrying the whole key list is used instead.
          if (entry.getKey().size() == 1) {
            for (C child : entry.getValue()) {
              // add ProductModelFieldVerificationIssue
              String childMessage = childDisplayKey.localize(entry.getKey().get(0));
              ProductModelFieldVerificationIssue childIssue =
                      new ProductModelFieldVerificationIssue(
                              ProductModelVerificationIssue.IssueLevel.INFO,
                              child,
                              childFields.get(0),
                              childMessage);
              rootIssue.addChildIssue(childIssue);
            }
          } else {
            for (C child : entry.getValue()) {
              // add ProductModelCollectionVerificationIssue
              String childMessage = childDisplayKey.localize(entry.getKey());
              ProductModelCollectionVerificationIssue childIssue =
                      new ProductModelCollectionVerificationIssue(
                              ProductModelVerificationIssue.IssueLevel.INFO,
                              child,
                              collectionLabel,
                              childMessage);
              rootIssue.addChildIssue(childIssue);
            }
          }
        }
      }
    }
  }

  protected <P extends ProductModelClass, C extends ProductModelClass, V>
  void verifyDistinctValues(P obj, ProductModelArrayField<C, P> arrayField,
                            ProductModelField<V, C>[] childFields,
                            List<ProductModelVerificationIssue> issues,
                            DisplayKey displayKeyForError,
                            DisplayKey childDisplayKey) {
    List<C> children = arrayField.get(obj);
    String collectionLabel = arrayField.getName();
    verifyDistinctValues(children.iterator(), collectionLabel, childFields, issues, displayKeyForError, childDisplayKey);
  }

  /**
   * Array-based variant. MultiKey compares the value arrays element by element, and
   * ArrayListMultimap keeps children in encounter order within each key. Unlike the list variant,
   * each child's message is built from the child itself, and each child issue names all of
   * childFields.
   */
  protected <C extends ProductModelClass, V> void verifyDistinctValues(Iterator<? extends C> children,
                                                                       String collectionLabel,
                                                                       ProductModelField<V, C>[] childFields,
                                                                       List<ProductModelVerificationIssue> issues,
                                                                       DisplayKey displayKeyForError,
                                                                       DisplayKey childDisplayKey) {
    // We will use the unique values of the field as keys
    Multimap<MultiKey, C> map = ArrayListMultimap.create();
    while (children.hasNext()) {
      C child = children.next();
      if (child != null) {
        Object[] values = new Object[childFields.length];
        for (int i = 0; i < childFields.length; i++) {
          values[i] = childFields[i].get(child);
        }
        map.put(new MultiKey(values), child);
      }
    }

    ProductModelCollectionVerificationIssue rootIssue = null;
    for (MultiKey key : map.keySet()) {
      Collection<C> entry = map.get(key);
      if (entry.size() > 1) {
        // The root issue is created only when the first duplicate group is found, so clean input
        // adds nothing to issues.
        if (rootIssue == null) {
          rootIssue =
                  new ProductModelCollectionVerificationIssue(
                          ProductModelVerificationIssue.IssueLevel.ERROR,
                          this,
                          collectionLabel,
                          displayKeyForError.localize());
          issues.add(rootIssue);
        }
        for (C child : entry) {
          // add ProductModelFieldsVerificationIssue
          String childMessage = childDisplayKey.localize(child);
          ProductModelFieldsVerificationIssue childIssue = new ProductModelFieldsVerificationIssue(
                  ProductModelVerificationIssue.IssueLevel.INFO,
                  child,
                  childFields,
                  childMessage
          );
          rootIssue.addChildIssue(childIssue);
        }
      }
    }
  }

  /**
   * Compile the {@code field}'s Gosu script text, using the {@code symbols},
   * for any compilation/parsing errors. If errors are found, add them to the {@code issues} list
   * with the value of {@code displayKeyForError}.
   *
   * @param obj               the object that holds the field
   * @param field             the field to verify
   * @param symbolSet         the set of symbols to add to the symbol table when verifying the {@code field}
   * @param displayKeyForError the display string to use with the verification issue if an error is found
   * @param issues            the list to add the verification issue to if the script fails verification
   */
  protected void verifyGosuStatements(ProductModelObjectBase obj, ProductModelField field,
                                      SymbolSet symbolSet,
                                      DisplayKey displayKeyForError,
                                      List<ProductModelVerificationIssue> issues) {
    verifyGosuStatementsAndReturnType(obj, field, symbolSet, displayKeyForError, issues, null);
  }

  /**
   * Compile the {@code field}'s Gosu script text, using the {@code symbols},
   * for any compilation/parsing errors. If errors are found, add them to the {@code issues} list
   * with the value of {@code displayKeyForError}.
   *
   * @param obj               the object that holds the field
   * @param field             the field to verify
   * @param symbolSet         the set of symbols to add to the symbol table when verifying the {@code field}
   * @param displayKeyForError the display string to use with the verification issue if an error is found
   * @param issues            the list to add the verification issue to if the script fails verification
   * @param returnType        the expected return type of the script
   */
  protected void verifyGosuStatementsAndReturnType(ProductModelObjectBase obj, ProductModelField field,
                                                   SymbolSet symbolSet,
                                                   DisplayKey displayKeyForError,
                                                   List<ProductModelVerificationIssue> issues,
                                                   IType returnType) {
    StandardSymbolTable symbols = new StandardSymbolTable(true);
    for (ISymbol symbol : symbolSet.toArray()) {
      symbols.putSymbol(symbol);
    }

    IGosuParser parser = GosuParserFactory.createParser((String) field.get(obj), symbols);

    try {
      // Parse errors arrive as ParseResultsException. They become one INFO collection issue with
      // one ERROR child per parse issue.
      IStatement statement = parser.parseStatements(null);

      IType statementReturnType = statement.getReturnType();

      // Compare boxed types so that primitive and boxed return types match
      if ((statementReturnType != null) && (statementReturnType.isPrimitive()) && !"void".equals(statementReturnType.getName())) {
        statementReturnType = TypeSystem.getBoxType(statementReturnType);
      }

      if ((returnType != null) && (returnType.isPrimitive())) {
        returnType = TypeSystem.getBoxType(returnType);
      }

      // With no expected return type, only parse errors are reported. A missing or void return is
      // reported as ReturnTypeMissing, and any other incompatible type as ReturnTypeMisMatch.
      if ((returnType != null) &&
              ((statementReturnType == null) || !(TypeUtil.isNominallyOrStructurallyAssignable(returnType, statementReturnType)))) {
        ProductModelCollectionVerificationIssue collectionVerificationIssue =
                new ProductModelCollectionVerificationIssue(
                        ProductModelVerificationIssue.IssueLevel.INFO,
                        obj,
                        field.getName(),
                        displayKeyForError.localize());
        issues.add(collectionVerificationIssue);
        if (statementReturnType == null || "void".equals(statementReturnType.getName())) {
          collectionVerificationIssue.addChildIssue(
                  new ProductModelFieldVerificationIssue(
                          ProductModelVerificationIssue.IssueLevel.ERROR,
                          obj,
                          field,
                          new DisplayKey("Java.ValidationError.ProductModel.Script.ReturnTypeMissing").
                                  localize(returnType.getRelativeName())));
        } else {
          collectionVerificationIssue.addChildIssue(
                  new ProductModelFieldVerificationIssue(
                          ProductModelVerificationIssue.IssueLevel.ERROR,
                          obj,
                          field,
                          new DisplayKey("Java.ValidationError.ProductModel.Script.ReturnTypeMisMatch").
                                  localize(returnType.getRelativeName())));
        }
      }

    } catch (ParseResultsException e) {
      List<IParseIssue> exceptionList = e.getParseExceptions();
      ProductModelCollectionVerificationIssue collectionVerificationIssue =
              new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.INFO, obj, field.getName(),
                      displayKeyForError.localize());
      issues.add(collectionVerificationIssue);
      for (IParseIssue parseException : exceptionList) {
        collectionVerificationIssue.addChildIssue(
                new ProductModelFieldVerificationIssue(
                        ProductModelVerificationIssue.IssueLevel.ERROR,
                        obj,
                        field,
                        parseException.getPlainMessage()));
      }
    }

  }

  final public boolean isLockedInProduction()
  {
    return ProductModelClassRegistry.instance().get(this.getClass()).isLockedInProduction();
  }

  final public List<ProductModelField> getLockedFields()
  {
    return ProductModelClassRegistry.instance().get(this.getClass()).getLockedFields();
  }

  final public ProductModelField getParentField()
  {
    return ProductModelClassRegistry.instance().get(this.getClass()).getParentField();
  }

  /**
   * Null without a parent field. A link parent is loaded by its public id; otherwise the parent is
   * read directly from the field value.
   */
  public ProductModelObjectBase getParent()
  {
    ProductModelField parentField = getParentField();
    if (parentField == null)
    {
      return null;
    }
    else if (parentField instanceof ProductModelLinkField)
    {
      return (ProductModelObjectBase) loadFK((ProductModelLinkField) parentField);
    }
    else
    {
      return (ProductModelObjectBase) parentField.get(this);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Base fields
  ///////////////////////////////////////////////////////////////////////////

  public static final ProductModelField<String, ProductModelClass> PUBLIC_ID =
          new ProductModelFieldBuilders<ProductModelClass>(ProductModelClass.class).
                  fieldBuilder("PublicID", String.class).
                  isIndexed().isUnique().isRequired().build();
  /**
   * The field names "PublicID" and "CodeIdentifier" are what the attribute mapping in
   * initFieldsReflectively produces, so they must stay in step with it.
   */
  public static final ProductModelField<String, ProductModelClass> CODE_IDENTIFIER =
          new ProductModelFieldBuilders<ProductModelClass>(ProductModelClass.class).
                  fieldBuilder("CodeIdentifier", String.class).
                  isIndexed().isUnique().isRequired().build();

  @Override
  public String getDisplayName() {
    return getCodeIdentifier();
  }

  /**
   * Returns a header to use in a verification report for this pattern.
   *
   * @return a String header to use in a verification report for this pattern.
   */
  protected String getVerificationHeader(int errors, int warnings) {
    return formatVerificationHeader(errors, warnings, getEntityType().getSimpleName(), getDisplayName());
  }

  /**
   * Header choice: both counts non-zero gives the combined header, only errors gives the errors
   * header, and anything else gives the warnings header. For example, 2 errors and 0 warnings
   * gives ErrorsHeader. When only INFO issues exist, both counts are 0 and the warnings header
   * shows 0.
   */
  protected String formatVerificationHeader(int errors, int warnings, String className, String displayName) {
    if (errors != 0 && warnings != 0) {
      return new DisplayKey("Java.Validation.ProductModel.Base.ErrorsAndWarningsHeader").localize(
              errors, warnings, className, displayName
      );
    } else if (errors != 0) {
      return new DisplayKey("Java.Validation.ProductModel.Base.ErrorsHeader").localize(
              errors, className, displayName
      );
    } else {
      return new DisplayKey("Java.Validation.ProductModel.Base.WarningsHeader").localize(
              warnings, className, displayName
      );
    }
  }

  /**
   * Loads the patterns whose link field refers to this object's PublicID.
   */
  public final <L extends ProductModelClass, O extends ProductModelClass> List<? extends O> loadArray(ProductModelLinkField<L, O> field) {
    return getLoader().getPatterns(field, getPublicID(), field.getOwningType());
  }

  //Generic function that looks up the Lookup Beans
  protected List getLookupsHelper(Bundle bundle, IEntityType lookupType, IEntityPropertyInfo lookupCodeProperty) {
    // Persisted lookups come from a query matching the code property against this PublicID. Bundle
    // beans are added only when they are temporary, so beans the query already returned are not
    // listed twice.
    List<KeyableBean> lookups = new ArrayList<KeyableBean>();

    // get the lookup beans from the db based on the code
    Query q = Queries.createQuery(lookupType);
    q.compare(lookupCodeProperty, Relop.Equals, this.getPublicID());
    for (Object o : q.select()) {
      lookups.add((KeyableBean)o);
    }
    // get all of the temporary lookup beans out of the bundle with the right code
    if (bundle != null) {
      Collection<KeyableBean> beansInBundle = bundle.getBeansByRootType(lookupType.getRootType());
      for (KeyableBean lookup : beansInBundle) {
        if (lookup.getFieldValue(lookupCodeProperty).equals(this.getPublicID())) {
          if (InternalMethods.asKeyableBeanInternal(lookup).isTemporary()) {
            lookups.add(lookup);
          }
        }
      }
    }

    return lookups;
  }

  protected void initializeLookupTableInfoHelper(Date startOn, Bundle bundle, IEntityType lookupType,
                                                 IEntityPropertyInfo lookupCodeProperty) {
    // A new lookup is created in the given bundle: available, starting on startOn trimmed to the
    // day or on today, with no end date. A state-driven lookup gets no state, the code is this
    // PublicID, and the table code is set when this object owns a lookup table.
    AvailabilityLookup lookup = (AvailabilityLookup) bundle.newBeanInstance(lookupType);

    //Set the basic lookup information such as availability, effective date, expiration date, state and code
    lookup.setAvailability(AvailabilityType.TC_AVAILABLE);
    if (startOn != null) {
      lookup.setStartEffectiveDate(DateTimeUtil.trimToDay(startOn));
    } else {
      lookup.setStartEffectiveDate(DateTimeUtil.getTodaysDate());
    }
    lookup.setEndEffectiveDate(null);
    if (lookup instanceof StateDrivenLookup)
    {
      ((StateDrivenLookup) lookup).setState(null);
    }
    lookup.setFieldValue(lookupCodeProperty, this.getPublicID());

    // set the lookup table this lookup bean will be placed in
    if (this instanceof ProductModelLookupOwner)
    {
      lookup.setLookupTableCode(((ProductModelLookupOwner) this).getLookupTableName());
    }
  }

  /**
   * Only marks each bean deleted in the bundle.
   */
  protected void clearAllLookupsHelper(Bundle bundle, List<? extends KeyableBean> lookups) {
    for (KeyableBean bean : lookups) {
      bundle.delete(bean);
    }
  }

  @Override
  final public String getPublicID() {
    return PUBLIC_ID.get(this);
  }

  public void setPublicID(String publicID) {
    PUBLIC_ID.set(this, publicID);
  }

  @Override
  final public String getCodeIdentifier() {
    return CODE_IDENTIFIER.get(this);
  }

  public void setCodeIdentifier(String codeIdentifier) {
    CODE_IDENTIFIER.set(this, codeIdentifier);
  }

  public String getIdentifyingString() {
    return getEntityType().getSimpleName() + " [" + getCodeIdentifier() + "]";
  }

  @Override
  public boolean equals(Object obj) {
    // Identity is entity simple name plus PublicID, so two separately loaded instances of the same
    // pattern are equal. Both equals and hashCode require a non-null PublicID.
    if (this == obj) return true;
    return ((obj instanceof ProductModelObjectBase) &&
            (Objects.equals(((ProductModelObjectBase) obj).getEntityType().getSimpleName(),
                    getEntityType().getSimpleName()) &&
                    (getPublicID().equals(((ProductModelObjectBase) obj).getPublicID()))));
  }

  @Override
  public int hashCode() {
    // Uses the same two values as equals, so equal objects hash alike.
    int result = 1;
    result = 31 * result + getEntityType().getSimpleName().hashCode();
    result = 37 * result + getPublicID().hashCode();
    return result;
  }

  /**
   * Needs a non-null PublicID. Returns null when the class is not locked in production or when
   * verification finds no errors, and returns the verification only when it has errors. The locked
   * entity and its fields are created in the bundle in either case.
   */
  public PMLockedEntityVerification insertLockedEntityInDB(EntityBundleImpl bundle)
  {
    ArgCheck.nonNull(this.getPublicID(), "this.getPublicID()");

    if (!this.isLockedInProduction())
    {
      return null;
    }

    PMLockedEntity lockedEntity = new PMLockedEntity(bundle);
    Class<?> thisClass = this.getEntityType();
    lockedEntity.setEntityType(thisClass.getSimpleName());
    lockedEntity.setEntityPublicID(this.getPublicID());

    List<ProductModelField> fieldsToLock = this.getLockedFields();

    for (ProductModelField fieldToLock : fieldsToLock)
    {
      PMLockedField lockedField = new PMLockedField(bundle);
      // Each locked field's value is stored as a string taken from getAndReturnLinksByCode.
      String value = fieldToLock.getAndReturnLinksByCode(this);
      lockedField.setFieldName(fieldToLock.getName());
      lockedField.setFieldValue(value);
      lockedField.setPMLockedEntity(lockedEntity);
    }

    PMLockedEntityVerification verification = com.elnovio.pc.system.internal.InternalMethods.asPMLockedEntityInternal(lockedEntity).verifyAgainstProductModel();
    if (verification.hasErrors())
    {
      return verification;
    }
    else
    {
      return null;
    }
  }

  /**
   * Removes an entry for the current entity from it's parent collection. If the entity has a parent
   * field, and it's not a ProductModelLinkField, and it has a parent instance, AND that parent instance
   * has an array field with the same backpointer field that is type compatible with the current
   * entity, the entity will be removed from that array.
   */
  public void removeFromParent() {
    // Only non-link parent fields are followed, and link-based parents are left untouched. The
    // first parent array whose back pointer is this parent field and whose element class accepts
    // this object is the one used.
    ProductModelField fkField = getParentField();
    if (fkField != null && !(fkField instanceof ProductModelLinkField)) {
      ProductModelObjectBase parent = getParent();
      if (parent != null) {
        ProductModelArrayField arrayField = null;
        for (ProductModelField field : parent.getAllFields()) {
          if (field instanceof ProductModelArrayField) {
            if (((ProductModelArrayField) field).getParentProperty().equals(fkField.getName())
                    && ((ProductModelArrayField) field).getElementClass().isAssignableFrom(this.getClass())) {
              arrayField = (ProductModelArrayField) field;
              break;
            }
          }
        }

        if (arrayField != null) {
          arrayField.remove(parent, this);
        }
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Shared methods
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Evaluate the availability script held in the given field.
   *
   * @param scriptField the field containing the Gosu script.
   * @return the evaluated result
   */
  protected boolean evaluateAvailabilityExpression(ProductModelField scriptField, SymbolSet symbolSet) {
    // An empty script means available. A result other than Boolean.TRUE, null included, means
    // unavailable. A script that fails to parse is logged and treated as available.
    GosuExpression availExpr = getGosuExpression(scriptField);
    ISymbolTable symbols = symbolSet.getSymbols();
    try {
      ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SCRIPT);
      frame.setPropertyValue("Pattern", getPublicID());
      frame.setProperty(scriptField.getName());
      try {
        IExecutableFragment res = availExpr.getOrCompileGetExpression(symbols);
        if (GosuExpression.isEmptyExpression(res))
          return true;
        return java.lang.Boolean.TRUE.equals(availExpr.getValue(symbols));
      } finally {
        // Popped in finally so the profiler frame stack stays balanced even when evaluation
        // throws.
        Profiler.pop(frame);
      }
    } catch (ParseResultsException e) {
      String entityName = getEntityType().getSimpleName();
      PCLoggerCategory.CONFIG.error("There is an error in the availability script for " + entityName + " " + getCodeIdentifier() +
              ". The " + entityName + " will be considered available.", e);
      return true;
    }
  }

  /**
   * Evaluate the existence script held in the given field.
   *
   * @param scriptField the field containing the Gosu script.
   * @return the evaluated result
   */
  protected ExistenceType evaluateExistenceExpression(ProductModelField scriptField, SymbolSet symbolSet) {
    // Returns null for an empty script, for a wrong return type and for a parse failure. The log
    // messages call that case electable.
    GosuExpression existExpr = getGosuExpression(scriptField);
    ISymbolTable symbols = symbolSet.getSymbols();
    try {
      ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SCRIPT);
      frame.setPropertyValue("Pattern", getPublicID());
      frame.setProperty(scriptField.getName());
      try {
        IExecutableFragment res = existExpr.getOrCompileGetExpression(symbols);
        if (GosuExpression.isEmptyExpression(res))
          return null;
        // The return type is checked before evaluation, so a script with the wrong type is never
        // run.
        if (TypeUtil.isNominallyOrStructurallyAssignable(ExistenceType.TYPE.get(), res.getType())) {
          return (ExistenceType) existExpr.getValue(symbols);
        } else {
          String entityName = getEntityType().getSimpleName();
          PCLoggerCategory.CONFIG.error("There is an error in the existence script for " + entityName + " " + getCodeIdentifier() +
                  ": expected return type ExistenceType (actual type: " + res.getType() + ")" +
                  ". The " + entityName + " will be considered electable.");
          return null;
        }
      } finally {
        Profiler.pop(frame);
      }
    } catch (ParseResultsException e) {
      String entityName = getEntityType().getSimpleName();
      PCLoggerCategory.CONFIG.error("There is an error in the existence script for " + entityName + " " + getCodeIdentifier() +
              ". The " + entityName + " will be considered electable.", e);
      return null;
    }
  }

  protected GosuExpression getGosuExpression(ProductModelField scriptField) {
    return ((ProductModelImpl) PCDependencies.getProductModel()).getScriptManager().getGosuExpression(this, scriptField);
  }

  @Override
    public Map<LanguageType, String> getProductModelDisplayKeyForAllLanguages(ProductModelDisplayKey displayKey) {
    Map<LanguageType, String> localeNameMap = new HashMap<LanguageType, String>();
    // The default-language text is resolved once, and the default language is always included.
    // Another language is listed only when its text differs: a French text equal to the default is
    // omitted, while a different one is kept.
    String defaultLocaleName = PCDependencies.getProductModelDisplayKeys().resolveForLanguage(LocaleUtil.getDefaultLanguageType().getCode(), displayKey.getPath(getProductModelNode().getXMLNode()));
    for (LanguageType language : LocaleUtil.getAllLanguages()) {
      String localeName = PCDependencies.getProductModelDisplayKeys().resolveForLanguage(language.getCode(), displayKey.getPath(getProductModelNode().getXMLNode()));
        // non-default languages are only listed when they differ from the default
        if ((language.equals(LocaleUtil.getDefaultLanguageType())) || !defaultLocaleName.equals(localeName))
          localeNameMap.put(language, localeName);
      }
    return localeNameMap;
    }

}
