package gw.exportimport;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Collections;
import java.util.List;

/**
 * Export/import meta-data for one entity type: its columns and, optionally, its parent entity
 * type. The constructor rejects an empty column list, more than one action column and more than
 * one entity id column. When a parent type is given, it also requires exactly one parent entity id
 * column.
 */
public class EntityInfo<T extends KeyableBean> implements IGosuClassObject {
  static {
    // Static initializers run in source order, so this runs before _registry is assigned from
    // XmlEntityInfoRegistry further down.
    GosuClassPathThing.init();
  }

  /**
   * Construct an instance of this class using type references to specify the entity type
   *
   * @param typeResolver - Resolves the type of entity for which this instance will store export/import
   *                      meta-data
   * @param theColumns    - A list of 0 or more {@link ColumnInfo} instances which provide the import/export
   *                      Excel column metadata.
   * @see ColumnInfo
   */
  public EntityInfo( LazyTypeResolver typeResolver, List<ColumnInfo> theColumns ) {
    // A null parent type skips the parent entity id column check.
    this( typeResolver, theColumns, null );
    this.typeResolver = typeResolver;
  }

  /**
   * Default entity type for the constructors that take no resolver.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName( "entity.KeyableBean", "_default_" );
  }

  public EntityInfo( List<ColumnInfo> theColumns ) {
    this( new LazyTypeResolver( EntityInfo::keyableBeanType ),
        theColumns );
  }

  /**
   * Construct an instance of this class using type references to specify the entity type
   *
   * @param typeResolver         - Resolves the type of entity for which this instance will store export/import meta-data
   * @param theColumns           - A list of 0 or more {@link ColumnInfo} instances which provide the import/export
   *                             column metadata.
   * @param theParentEntityType: The type of the parent entity if this entity has one, otherwise null.
   * @see ColumnInfo
   */
  public EntityInfo( LazyTypeResolver typeResolver, List<ColumnInfo> theColumns, IType theParentEntityType ) {
    this.typeResolver = typeResolver;
    // -- VALIDATION --

    if( CoreIterableEnhancement.countWhere( theColumns, new ActionColumnFilter( typeResolver ) ) > 1 ) {
      throw new IllegalArgumentException(
          DisplayKey.get( "Import.Configuration.Errors.NonUnaryAction" ) );
    }

    // A null list is not caught here. Collections.unmodifiableList further down rejects null with
    // a NullPointerException. Zero entity id columns pass; an empty list fails with the same
    // message as two id columns.
    if( (theColumns == null ? false : theColumns.isEmpty()) ||
        CoreIterableEnhancement.countWhere( theColumns, new EntityIdFilter( typeResolver ) ) > 1 ) {
      throw new IllegalArgumentException(
          DisplayKey.get( "Import.Configuration.Errors.NonUnaryId" ) );
    }
    // With a parent type, exactly one parent entity id column is required: zero and two or more
    // both throw.
    if( theParentEntityType != null ) {
      int cnt = (theColumns == null ? false : theColumns.isEmpty())
          ? 0
          : CoreIterableEnhancement.countWhere( theColumns, new ParentEntityIdFilter( typeResolver ) );
      if( cnt == 0 ) {
        throw new IllegalArgumentException(
            DisplayKey.get( "Import.Configuration.Errors.RequiresParentEntityIdColumn",
                (IType) typeResolver.get(),
                theParentEntityType ) );
      } else if( cnt > 1 ) {
        throw new IllegalArgumentException(
            DisplayKey.get( "Import.Configuration.Errors.NonUnaryId" ) );
      }
    }

    // -- SETUP INSTANCE VARIABLES --
    this._columns = Collections.unmodifiableList( theColumns );
    this._parentEntityType = theParentEntityType;
  }

  public EntityInfo( List<ColumnInfo> theColumns, IType theParentEntityType ) {
    this( new LazyTypeResolver( EntityInfo::keyableBeanType ),
        theColumns, theParentEntityType );
  }

  /**
   * One registry shared by every EntityInfo, and used by the ExportData constructors that look up
   * meta-data by type.
   */
  public static EntityInfoRegistry getRegistry() {
    return _registry;
  }

  /**
   * Replaces the shared registry for all later lookups, not just for this instance.
   */
  @Internal
  static void setRegistry( EntityInfoRegistry aRegistry ) {
    _registry = aRegistry;
  }

  /**
   * The collection of ColumnInfo instances which comprise this instance.
   */
  public List<ColumnInfo> getColumns() {
    // Read-only view built in the constructor. Add or remove calls throw
    // UnsupportedOperationException, and later changes to the caller's original list still show
    // through.
    return _columns;
  }

  /**
   * The type of the parent entity, or null if there is none.
   */
  public IType getParentEntityType() {
    return _parentEntityType;
  }

  /**
   * The type of the entity.
   */
  public IType getEntityType() {
    return (IType) typeResolver.get();
  }

  /**
   * the required columns in this EntityInfo
   */
  public List<ColumnInfo> getRequiredColumns() {
    // Required and optional use the same test, so every column lands in exactly one of the two
    // lists.
    return CoreIterableEnhancement.where( getColumns(), new RequiredColumnFilter() );
  }

  /**
   * the optional columns in this EntityInfo
   */
  public List<ColumnInfo> getOptionalColumns() {
    return CoreIterableEnhancement.where( getColumns(), new OptionalColumnFilter() );
  }

  /**
   * columns that are not exported to the template
   */
  public List<ColumnInfo> getExcludedFromTemplateColumns() {
    return CoreIterableEnhancement.where( getColumns(), new TemplateExcludedFilter() );
  }

  /**
   * is this column a required column of this entity info
   */
  public boolean isColumnRequired( ColumnInfo colInfo ) {
    // A null column counts as not required, so it is listed as optional.
    if( colInfo == null ) {
      return false;
    }
    return (colInfo == null ? false : colInfo.isFlagsEntityId()) ||
        (colInfo == null ? false : colInfo.isRequiredForImport()) ||
        (colInfo == null ? false : colInfo.isFlagsParentEntityId());
  }

  /**
   * creates locked copies, with the prefix removed from their path, of the column infos whose path starts
   * with the given prefix
   *
   * @param pathPrefix-the prefix of the paths the columns will be locked for
   */
  public List<ColumnInfo> getColumnInfoCopiesLockedFor( final String pathPrefix ) {
    // The one-element array lets the filter and the mapper read the same prefix. Matching is a
    // plain startsWith: prefix "Addr" matches both "Addr.City" and "AddrType". A null prefix
    // throws NullPointerException for any column with a path.
    String[] prefixHolder = new String[]{pathPrefix};
    return CoreIterableEnhancement.map(
        CoreIterableEnhancement.where( getColumns(), new PathPrefixFilter( prefixHolder ) ),
        new LockedCopyMapper( prefixHolder ) );
  }

  @Override
  public IType getIntrinsicType() {
    // Reports this object as EntityInfo parameterized with the resolved entity type.
    return GosuRuntimeMethods.getType( this ).getParameterizedType(
        new IType[]{(IType) typeResolver.get()} );
  }

  List<ColumnInfo> _columns;
  IType _parentEntityType;
  static EntityInfoRegistry _registry = XmlEntityInfoRegistry.getInstance();

  /**
   * Non-static inner class, so each instance holds the enclosing EntityInfo. The constructor
   * creates it before _columns is set, which works because invoke reads only its argument.
   */
  public class ActionColumnFilter extends Function1 {
    final LazyTypeResolver typeResolver;

    public ActionColumnFilter( LazyTypeResolver resolver ) {
      super();
      typeResolver = resolver;
    }

    @Override
    public Object invoke( Object o ) {
      ColumnInfo cInfo = (ColumnInfo) o;
      return cInfo == null ? false : cInfo.isFlagsAction();
    }
  }

  public class EntityIdFilter extends Function1 {
    final LazyTypeResolver typeResolver;

    public EntityIdFilter( LazyTypeResolver resolver ) {
      super();
      typeResolver = resolver;
    }

    @Override
    public Object invoke( Object o ) {
      ColumnInfo cInfo = (ColumnInfo) o;
      return cInfo == null ? false : cInfo.isFlagsEntityId();
    }
  }

  public class ParentEntityIdFilter extends Function1 {
    final LazyTypeResolver typeResolver;

    public ParentEntityIdFilter( LazyTypeResolver resolver ) {
      super();
      typeResolver = resolver;
    }

    @Override
    public Object invoke( Object o ) {
      ColumnInfo cInfo = (ColumnInfo) o;
      return cInfo == null ? false : cInfo.isFlagsParentEntityId();
    }
  }

  /**
   * Delegates to isColumnRequired so this filter and that test cannot drift apart.
   */
  public class RequiredColumnFilter extends Function1 {
    @Override
    public Object invoke( Object o ) {
      ColumnInfo colInfo = (ColumnInfo) o;
      return EntityInfo.this.isColumnRequired( colInfo );
    }
  }

  public class OptionalColumnFilter extends Function1 {
    @Override
    public Object invoke( Object o ) {
      ColumnInfo colInfo = (ColumnInfo) o;
      return !EntityInfo.this.isColumnRequired( colInfo );
    }
  }

  public class TemplateExcludedFilter extends Function1 {
    @Override
    public Object invoke( Object o ) {
      ColumnInfo colInfo = (ColumnInfo) o;
      return colInfo == null ? false : colInfo.isExcludeFromTemplate();
    }
  }

  public class PathPrefixFilter extends Function1 {
    private final String[] pathPrefix;

    public PathPrefixFilter( String[] thePathPrefix ) {
      super();
      pathPrefix = thePathPrefix;
    }

    @Override
    public Object invoke( Object o ) {
      ColumnInfo cInfo = (ColumnInfo) o;
      boolean z;
      // Columns that are null or have a null path never match.
      if ((cInfo == null ? (String) null : cInfo.getPath()) != null) {
        if ((cInfo == null ? (String) null : cInfo.getPath()).startsWith( pathPrefix[0] )) {
          z = true;
        } else {
          z = false;
        }
      } else {
        z = false;
      }
      return z;
    }
  }

  public class LockedCopyMapper extends Function1 {
    private final String[] pathPrefix;

    public LockedCopyMapper( String[] thePathPrefix ) {
      super();
      pathPrefix = thePathPrefix;
    }

    @Override
    public Object invoke( Object o ) {
      ColumnInfo cInfo = (ColumnInfo) o;
      // No null check is needed here, because only elements that passed PathPrefixFilter, which
      // drops null columns, reach this mapper.
      return cInfo.copyLockedWithRootPathRemoved( pathPrefix[0] );
    }
  }

  LazyTypeResolver typeResolver;
}
