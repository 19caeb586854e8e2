/*
 * Hides a named set of columns from an entity type's export/import column list. The mask holds a
 * lazily resolved entity type, a name and the identifiers of the hidden columns, given directly or
 * taken from a stored EntityFlowMaskData record whose type name must match. createMaskedEntityInfo
 * fetches the type's EntityInfo from the shared registry, caches it in _entityInfo, and builds a
 * new EntityInfo. That new info drops the masked columns, except those required for import, those
 * that flag the entity id, and those a kept column depends on. getEntityFlowMaskData loads the
 * stored mask records for a type.
 */
package gw.exportimport;

import entity.EntityFlowMaskData;
import entity.KeyableBean;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.GWQuerySelectColumnsEnhancement;
import gw.api.database.IQueryResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.path.Paths;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.ir.Internal;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EntityFlowMask<T extends KeyableBean> implements IGosuClassObject {

  String _name;
  EntityInfo<T> _entityInfo;
  /**
   * Column identifiers to hide; createMaskedEntityInfo treats null and empty alike and keeps every
   * column.
   */
  String[] _maskIdentifiers;

  /**
   * Shared by every mask and set once in the static block below, after the class path setup runs.
   */
  public static EntityInfoRegistry Registry;
  /**
   * Resolved again on every getEntityType call; it drives the type check in the data constructor,
   * the registry lookup and the intrinsic type.
   */
  LazyTypeResolver entityTypeResolver;

  static {
    GosuClassPathThing.init();
    Registry = EntityInfo.getRegistry();
  }

  public EntityFlowMask(LazyTypeResolver theEntityType, EntityFlowMaskData data) {
    this.entityTypeResolver = theEntityType;

    String entityTypeFromData = (data == null ? null : data.getEntityTypeName());
    IType typeNameGetResult = getEntityType();
    String entityTypeFromType = (typeNameGetResult == null ? null : typeNameGetResult.getName());

    // Passes only when both names are null or the strings are equal. A null data record with a
    // resolver for a real type fails. A record naming entity.Contact against a resolver for
    // entity.KeyableBean also fails.
    if(!(entityTypeFromData == entityTypeFromType) && !(entityTypeFromData != null && entityTypeFromType != null && entityTypeFromData.equals(entityTypeFromType))) {
      StringBuilder msgBuilder = new StringBuilder();
      msgBuilder.append("Data Entity Type Name <");
      // Reports the type resolved from the stored name, which is null when that name is blank.
      IType getEntityTypeResult = (data == null ? null : EntityFlowMaskDataEnhancement.getEntityType(data));
      msgBuilder.append(getEntityTypeResult == null ? (String) null : CommonServices.getCoercionManager().makeStringFrom(getEntityTypeResult));
      msgBuilder.append("> does not match Flow Type <");
      IType typeNameGetResult2 = getEntityType();
      msgBuilder.append(typeNameGetResult2 == null ? (String) null : CommonServices.getCoercionManager().makeStringFrom(typeNameGetResult2));
      msgBuilder.append(">!");
      throw new IllegalArgumentException(msgBuilder.toString());
    }

    _name = (data == null ? null : data.getName());
    // A record with no encoding yields an empty array, so the mask keeps every column.
    _maskIdentifiers = (data == null ? null : EntityFlowMaskDataEnhancement.getMaskIdentifiers(data));
  };

  public EntityFlowMask(EntityFlowMaskData data) {
    // Defaults the type to entity.KeyableBean, so the record must name exactly that type or the
    // other constructor throws.
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), data);
  };

  public EntityFlowMask(LazyTypeResolver theEntityType, String theName) {
    // The empty array means the mask keeps every column.
    this(theEntityType, theName, new String[0]);
  };

  public EntityFlowMask(String theName) {
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), theName);
  };

  /**
   * Stores the given array reference itself, so later changes to that array change the mask.
   */
  @Internal
  EntityFlowMask(LazyTypeResolver theEntityType, String theName, String[] maskIdentifiers) {
    this.entityTypeResolver = theEntityType;
    _name = theName;
    _maskIdentifiers = maskIdentifiers;
  };

  @Internal
  EntityFlowMask(String theName, String[] maskIdentifiers) {
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), theName, maskIdentifiers);
  };

  /**
   * Finds the stored records whose EntityTypeName equals the type's full name, and matches on a
   * null name when theType is null. The results are sorted descending by the ID of each record's
   * Default holder.
   */
  public static List<EntityFlowMaskData> getEntityFlowMaskData(IType theType) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.EntityFlowMaskData", "_default_")),
        TypeSystem.getByFullName("entity.EntityFlowMaskData", "_default_"));
    PropertyReference pathBase = new PropertyReference(TypeSystem.getByFullName("entity.EntityFlowMaskData", "_default_"),
                              "EntityTypeName");
    Relop operator = Relop.Equals;
    String getNameResult = (theType == null ? null : theType.getName());
    if(query == null) {
      throw new NullPointerException();
    };
    GWISimpleQueryBuilderCoreEnhancement.compare(query, pathBase, operator, getNameResult);
    IQueryResult selectResult2 = query.select().orderByDescending(GWQuerySelectColumnsEnhancement.path(Paths.make(
        new PropertyReference(TypeSystem.getByFullName("entity.EntityFlowMaskData", "_default_"), "Default"),
        new PropertyReference(TypeSystem.getByFullName("entity.EntityFlowMaskDefault", "_default_"), "ID"))));
    LazyTypeResolver resultTypeResolver = new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.EntityFlowMaskData", "_default_"));
    if(selectResult2 == null) {
      throw new NullPointerException();
    };
    return (List<EntityFlowMaskData>) CoreIterableEnhancement.toList(selectResult2, resultTypeResolver);
  };

  public String getName() {
    return _name;
  };

  public String[] getMaskIdentifiers() {
    return _maskIdentifiers;
  };

  /**
   * Uses the registry info, which is looked up on first use and then cached.
   */
  public EntityInfo<T> createMaskedEntityInfo() {
    EntityInfo<T> getEntityInfoResult = getEntityInfo();
    return createMaskedEntityInfo(getEntityInfoResult);
  };

  /**
   * If the identifiers are null or empty, the source info's own column list is passed through as
   * is. Otherwise a new list is built in source order, and each masked column a kept column
   * depends on is placed just before the first column that needs it.
   */
  @Internal
  EntityInfo<T> createMaskedEntityInfo(EntityInfo<T> entityInfo) {
    List<ColumnInfo> maskedColumns = null;
    boolean ifResult;
    String[] getMaskIdentifiersResult = getMaskIdentifiers();
    // ifResult is true only for a non-null, empty array, so the test below also passes the columns
    // through unchanged in that case.
    if(getMaskIdentifiersResult == null) {
      ifResult = false;
    } else {
      String[] getMaskIdentifiersResult2 = getMaskIdentifiers();
      ifResult = CoreArrayEnhancement.isIsEmpty(getMaskIdentifiersResult2);
    };
    if(!(getMaskIdentifiers() == null) && !ifResult) {
      // Example: columns [A, B, C], mask {A}, and C depends on A. A is skipped at first and B is
      // added. At C, A is added just before C, which gives [B, A, C].
      maskedColumns = new ArrayList<ColumnInfo>();
      List<ColumnInfo> getColumnsResult = (entityInfo == null ? null : entityInfo.getColumns());
      Iterator iteratorOfForEach = ForEachStatementTransformer.makeIterator(getColumnsResult, true);
      if(iteratorOfForEach != null) {
        while (iteratorOfForEach.hasNext()) {
          ColumnInfo column = (ColumnInfo) iteratorOfForEach.next();
          // Masked columns are left out unless they are required for import or flag the entity id
          if(!(column == null ? false : column.isRequiredForImport())
              && !(column == null ? false : column.isFlagsEntityId())
              && CoreArrayEnhancement.contains(getMaskIdentifiers(), (column == null ? null : column.getColumnIdentifier()))) {
            continue;
          };
          // Masked columns this column depends on are brought back in
          Set requiredDependentOns;
          // Only the map's values, the columns depended on, are used; the keys are ignored.
          Map dependentOn = (column == null ? null : column.getDependentOn());
          if(dependentOn == null) {
            requiredDependentOns = Collections.EMPTY_SET;
          } else {
            Collection dependentColumns = CoreMapEnhancement.getValues(dependentOn);
            String[] dependentIdents;
            if(dependentColumns == null) {
              dependentIdents = new String[0];
            } else {
              // The index starts at -1 and grows before each store, so the array fills slots 0 to
              // size-1.
              dependentIdents = new String[dependentColumns.size()];
              int index = -1;
              Iterator dependentIterator = ForEachStatementTransformer.makeIterator(dependentColumns, false);
              if(dependentIterator != null) {
                while (dependentIterator.hasNext()) {
                  ColumnInfo dependentColumn = (ColumnInfo) dependentIterator.next();
                  index++;
                  dependentIdents[index] = dependentColumn == null ? null : dependentColumn.getColumnIdentifier();
                }
              };
            };
            // The intersection keeps only dependencies that are masked. Unmasked dependencies are
            // never moved and keep their source position, even when that comes after the dependent
            // column.
            requiredDependentOns = CoreArrayEnhancement.intersect(getMaskIdentifiers(), ClassLazyTypeResolver.String, dependentIdents);
          };
          int dependentOnCount = requiredDependentOns == null ? 0 : CoreIterableEnhancement.getCount(requiredDependentOns, ClassLazyTypeResolver.Object);
          if(dependentOnCount > 0) {
            Iterator dependentOnIterator = ForEachStatementTransformer.makeIterator(requiredDependentOns, true);
            if(dependentOnIterator != null) {
              while (dependentOnIterator.hasNext()) {
                // The name goes to the matcher inside a one-element array.
                Object[] depOnName = new Object[1];
                depOnName[0] = dependentOnIterator.next();
                List<ColumnInfo> allColumns = (entityInfo == null ? null : entityInfo.getColumns());
                if(allColumns == null) {
                  throw new NullPointerException();
                };
                // Looks up the column whose identifier equals the masked name, using singleWhere
                // over the full source column list.
                ColumnInfo depOnColumn = (ColumnInfo) CoreIterableEnhancement.singleWhere(allColumns, new DependentOnNameMatcher(depOnName));
                // Stops duplicates when several kept columns need the same masked column.
                if(!maskedColumns.contains(depOnColumn)) {
                  maskedColumns.add(depOnColumn);
                };
              }
            };
          };
          // The column is already present if an earlier column pulled it in as a dependency.
          if(!maskedColumns.contains(column)) {
            maskedColumns.add(column);
          };
        }
      };
    } else {
      List<ColumnInfo> getColumnsResult2 = (entityInfo == null ? null : entityInfo.getColumns());
      // Passes the source info's list object itself, without building a new one.
      maskedColumns = getColumnsResult2;
    };
    LazyTypeResolver getEntityTypeResolverResult = entityTypeResolver;
    IType getParentEntityTypeResult = (entityInfo == null ? null : entityInfo.getParentEntityType());
    // The result takes the mask's own type resolver together with the source info's parent type.
    return new EntityInfo<T>(getEntityTypeResolverResult, maskedColumns, getParentEntityTypeResult);
  };

  public IType getEntityType() {
    return (IType) entityTypeResolver.get();
  };

  /**
   * Registry lookup happens on the first call only; later calls return the cached info.
   */
  protected final EntityInfo<T> getEntityInfo() {
    if(_entityInfo == null) {
      EntityInfo findEntityInfoResult = Registry.findEntityInfo(entityTypeResolver, (IType) entityTypeResolver.get());
      _entityInfo = findEntityInfoResult;
    };
    return _entityInfo;
  };

  @Override
  public IType getIntrinsicType() {
    // Parameterizes the runtime class with the resolved entity type, giving EntityFlowMask of that
    // entity.
    IType getTypeResult = GosuRuntimeMethods.getType(this);
    IType[] typeRefResult = new IType[1];
    typeRefResult[0] = (IType) entityTypeResolver.get();
    return getTypeResult.getParameterizedType(typeRefResult);
  };

  /**
   * Predicate for singleWhere: matches a column whose identifier equals the held name.
   */
  public class DependentOnNameMatcher extends Function1 {

    private final Object[] depOnName;

    public DependentOnNameMatcher(Object[] depOnName) {
      super();

      this.depOnName = depOnName;
    };

    @Override
    public final Object invoke(java.lang.Object p0) {
      ColumnInfo ci = (ColumnInfo) p0;
      String colIdent = ci == null ? null : ci.getColumnIdentifier();
      // Uses the element's toString and compares null-safely, so two null identifiers also match.
      String depOnIdent = depOnName[0].toString();
      return colIdent == depOnIdent || colIdent != null && depOnIdent != null && colIdent.equals(depOnIdent);
    }
  };

}
