package gw.exportimport;

import com.elnovio.modules.file.VirtualDirectory;
import com.elnovio.modules.key.VDirKey;
import com.elnovio.pc.system.config.PCConfigResourceKeys;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.upgrade.Coercions;
import gw.internal.gosu.parser.GosuClass_Proxy;
import gw.internal.gosu.parser.MetaType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.xml.XmlElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class to load ImportAndExport settings from files to create registry {@link EntityInfo}
 */
final public class XmlEntityInfoRegistry implements gw.exportimport.EntityInfoRegistry, IGosuClassObject {
  static {
    // Static initializers run in textual order, so this runs before INSTANCE is created.
    GosuClassPathThing.init();
  }

  final static XmlEntityInfoRegistry INSTANCE =
          new XmlEntityInfoRegistry();

  /**
   * Map for stored EntityInfo based on entity type.
   */
  final static Map<Object, EntityInfo<KeyableBean>> ENTITY_INFOS =
          new HashMap<Object, EntityInfo<KeyableBean>>();

  /**
   * Returns singleton instance.
   *
   * @return  Returns singleton instance.
   */
  static public XmlEntityInfoRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Must enforce singleton instance.
   */
  XmlEntityInfoRegistry() {
  }

  /**
   * Initializes XmlEntityInfoRegistry if needed, then attempts to find and return
   * an EntityInfo instance for the specified entityType using the specified lazyTypeResolver.
   *
   * @param lazyTypeResolver  Resolver for entity type.
   * @param entityType  Entity type to look up on.
   * @return  An EntityInfo instance.
   */
  @Override
  public EntityInfo findEntityInfo(LazyTypeResolver lazyTypeResolver, IType entityType) {
    initialize();
    return ENTITY_INFOS.get(entityType);
  }

  /**
   * Initializes XmlEntityInfoRegistry if needed, then returns
   * the set of registered entity types.
   *
   * @return  A set of registered entity types.
   */
  @Override
  public Set<Object> getRegisteredEntityTypes() {
    initialize();
    // This is the key set view of the shared map, so it reflects later loads.
    return ENTITY_INFOS.keySet();
  }

  /**
   * Performs a load if XmlEntityInfoRegistry HAS NOT BEEN initialized.
   *
   */
  public void initialize() {
    // Loading is triggered only while the map is empty. A load that adds no entries leaves it
    // empty, so the next call loads again.
    synchronized (ENTITY_INFOS) {
      if (CoreMapEnhancement.getCount(ENTITY_INFOS) == 0) {
        load();
      }
    }
  }

  /**
   * Loads EntityInfo and ColumnInfo objects into internal Maps.
   *
   */
  public void load() {
    VDirKey key = PCConfigResourceKeys.EXPORT_IMPORT_METADATA_DIR;
    VirtualDirectory dir = key == null ? null : key.getDir();
    // Every file in the metadata directory is parsed and registered through FileLoader.
    dir.eachFile(new FileBlockAdapter(new FileLoader()));
  }

  public class FileLoader extends gw.lang.function.Procedure1 {
    public final void invoke(Object o) {
      File f = (File) o;
      gw.xml.XmlElement root = XmlElement.parse(f);
      EntityInfo<KeyableBean> entityInfo = loadFromXml(root);
      // Entries are keyed by entity type, so a later file for the same type replaces the earlier
      // entry.
      ENTITY_INFOS.put(entityInfo == null ? null : entityInfo.getEntityType(), entityInfo);
    }
  }

  /**
   * Use Builder pattern to construct EntityInfo both to isolate EntityInfo from its construction and to fully resolve
   * all parent and dependency relationships.
   *
   * @param root Xmlfile containing EntityInfo settings.
   * @result Returns EntityInfo
   */
  public EntityInfo<KeyableBean> loadFromXml(gw.xml.XmlElement root) {
    // Single-element arrays let the inner ParentLoader and ParentColumnMatcher instances share
    // this state. ParentLoader appends to colBuilders[0] through the same reference, so the later
    // checks see columns from both the root and every Parent element.
    String[] parentEntityColumnPath = new String[1];
    final gw.lang.reflect.IType[] entityType = new gw.lang.reflect.IType[1]; //This will be an outer type in the Parent Loader.
    // A missing EntityTypeName yields null and fails below. An unknown name throws
    // ClassNotFoundException from loadEntityTypeFromName.
    entityType[0] = loadEntityTypeFromName(root.getAttributeSimpleValue("EntityTypeName") == null ? null : root.getAttributeSimpleValue("EntityTypeName").getStringValue());
    if (entityType[0] == null) {
      throw new java.lang.IllegalArgumentException(gw.api.locale.DisplayKey.get("Import.Configuration.Errors.UnknownEntityType", "\"\""));
    }
    gw.lang.reflect.IType parentEntityType = loadEntityTypeFromName(root.getAttributeSimpleValue("ParentEntityTypeName") == null ? null : root.getAttributeSimpleValue("ParentEntityTypeName").getStringValue());
    //Initialize parentEntityColumnPath -- use array to accommodate reference from iterator
    parentEntityColumnPath[0] = root.getAttributeSimpleValue("ParentEntityColumnPath") == null ? null : root.getAttributeSimpleValue("ParentEntityColumnPath").getStringValue();
    // Declaring a parent entity type requires a non-blank ParentEntityColumnPath.
    if (parentEntityType != null && !(parentEntityColumnPath[0] != null && CoreStringEnhancement.isNotBlank(parentEntityColumnPath[0]))) {
      throw new java.lang.IllegalArgumentException(gw.api.locale.DisplayKey.get("Import.Configuration.Errors.UnspecifiedParentColumnInfo", entityType[0]));
    }
    /** Put all ColumnInfo Builders in a list **/
    final java.util.Map[] idMap = new java.util.Map[1];
    idMap[0] = new HashMap<ColumnInfo.Builder, String>();
    final java.util.List[] colBuilders = new java.util.List[1];
    colBuilders[0] = new ArrayList<ColumnInfo.Builder>();
    // Root-level columns are loaded with isParent false. Columns under Parent elements are loaded
    // by ParentLoader with isParent true.
    colBuilders[0].addAll(loadColumnInfo(root, idMap[0], entityType[0] != null ? entityType[0].getName() : null, parentEntityColumnPath[0], false));

    List<XmlElement> parents = root.getChildren("Parent");
    ParentLoader parentLoader = new ParentLoader(colBuilders, entityType,
            parentEntityColumnPath, idMap);
    if (parents == null) {
      throw new java.lang.NullPointerException();
    } else {
      //noinspection unchecked
      CoreIterableEnhancement.each(parents, parentLoader);
    }
    // Root and Parent elements together must define at least one column.
    if (colBuilders[0] == null ? false : colBuilders[0].isEmpty()) {
      throw new java.lang.IllegalArgumentException(gw.api.locale.DisplayKey.get("Import.Configuration.Errors.MissingColumnMetadata", entityType[0]));
    }

    if (parentEntityType != null) {
      java.util.List list = colBuilders[0];
      ParentColumnMatcher parentColumnMatcher = new ParentColumnMatcher(parentEntityColumnPath);
      if (list == null) {
        throw new java.lang.NullPointerException();
      }
      //noinspection unchecked
      if (!(CoreIterableEnhancement.hasMatch((java.util.List<java.lang.Object>) list, parentColumnMatcher))) {
        throw new java.lang.IllegalArgumentException(gw.api.locale.DisplayKey.get("Import.Configuration.Errors.MissingParentColumnInfo", entityType[0], parentEntityColumnPath[0]));
      }
    }

    java.util.List<gw.exportimport.ColumnInfo> cols = buildAndResolveColumnInfos(colBuilders[0], idMap[0]);
    GosuClass_Proxy entityInfoType = (GosuClass_Proxy) TypeSystem.getByFullName("gw.exportimport.EntityInfo", "_default_").getParameterizedType(
            TypeSystem.getByFullName("entity.KeyableBean", "_default_"));
    // A one-element IType array holding the concrete entity type parameterizes EntityInfo with
    // that type, not just KeyableBean.
    java.lang.Object typeArgs = MetaType.get(TypeSystem.get(java.lang.Object.class)).makeArrayInstance(1);
    MetaType.get(TypeSystem.get(java.lang.Object.class)).setArrayComponent(typeArgs, 0, entityType[0]);
    gw.lang.reflect.IType type = entityInfoType.getParameterizedType((IType[]) typeArgs);
    gw.lang.reflect.ITypeInfo typedInfo = type == null ? null : type.getTypeInfo();
    IType[] paramTypes = new IType[2];
    paramTypes[0] = TypeSystem.getByFullName("java.util.List", "_default_").getParameterizedType(TypeSystem.getByFullName("gw.exportimport.ColumnInfo", "_default_"));
    paramTypes[1] = MetaType.get(TypeSystem.getByFullName("entity.KeyableBean", "_default_"));
    // The constructor is found by its (List<ColumnInfo>, KeyableBean type) signature. It is then
    // called with the built columns and the parent entity type, which may be null.
    gw.lang.reflect.IConstructorInfo cInfo = typedInfo.getConstructor(paramTypes);
    gw.lang.reflect.IConstructorHandler handler = cInfo == null ? null : cInfo.getConstructor();
    java.lang.Object result = handler.newInstance(new java.lang.Object[]{cols, parentEntityType});
    EntityInfo<KeyableBean> info;
    // A non-null result that is not an EntityInfo is coerced at runtime to
    // EntityInfo<KeyableBean>. Any other result is cast directly.
    if (!(result instanceof EntityInfo) && result != null) {
      gw.lang.reflect.IType keyableEntityInfoType = TypeSystem.getByFullName("gw.exportimport.EntityInfo", "_default_").getParameterizedType(
              TypeSystem.getByFullName("entity.KeyableBean", "_default_"));
      info = (EntityInfo<KeyableBean>) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(result, keyableEntityInfoType, gw.lang.parser.coercers.RuntimeCoercer.instance());
    } else {
      info = (EntityInfo<KeyableBean>) result;
    }
    return info;
  }

  public class ParentColumnMatcher extends gw.lang.function.Function1 {
    private final String[] parentEntityColumnPath;

    public ParentColumnMatcher(String[] parentEntityColumnPath) {
      this.parentEntityColumnPath = parentEntityColumnPath;
    }

    public final java.lang.Object invoke(java.lang.Object match) {
      java.lang.String path = ((ColumnInfo.Builder) match) == null ? null : ((ColumnInfo.Builder) match).getPath();
      java.lang.String parentPath = parentEntityColumnPath[0];
      // Paths match when both are null or when they are equal strings.
      return path == parentPath || ((path != null && parentPath != null && path.equals(parentPath)));
    }
  }

  public class ParentLoader extends gw.lang.function.Procedure1 {
    private final java.util.List[] colBuilders;
    private final gw.lang.reflect.IType[] entityType;
    private final String[] parentEntityColumnPath;
    private final java.util.Map[] idMap;

    public ParentLoader(java.util.List[] colBuilders, gw.lang.reflect.IType[] entityType, String[] parentEntityColumnPath, java.util.Map[] idMap) {
      this.colBuilders = colBuilders;
      this.entityType = entityType;
      this.parentEntityColumnPath = parentEntityColumnPath;
      this.idMap = idMap;
    }

    public final void invoke(java.lang.Object parentObject) {
      gw.xml.XmlElement parent = (gw.xml.XmlElement) parentObject;
      colBuilders[0].addAll(loadColumnInfo(parent, idMap[0], entityType[0] != null ? entityType[0].getName() : null, parentEntityColumnPath[0], true));
    }

  }

  /**
   * This method builds a ColumnInfo.Builder for each ColumnInfo tag within the root
   * and records the ids found for them in idMap
   *
   * @param root The XML root that contains the ColumnInfo definitions
   * @param idMap Map mapping:  ColumnInfo.Builder to the id found in the import-configuration file
   * @param entityTypeName The entity Type this list of ColumnInfos is tied to
   * @return List of ColumnInfo.Builder objects corresponding to ColumnInfo XML tags within the root
   */
  List<ColumnInfo.Builder> loadColumnInfo (final gw.xml.XmlElement root, final java.util.Map<ColumnInfo.Builder, String> idMap, final String entityTypeName, final String parentPath, final boolean isParent) {
    final java.util.List<ColumnInfo.Builder> colBuilders = new ArrayList<ColumnInfo.Builder>();

    java.util.Iterator iterator = gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer.makeIterator(
            root.getChildren("ColumnInfo"),
            true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        gw.xml.XmlElement columnXml = (gw.xml.XmlElement) iterator.next();
        final java.lang.String id = columnXml.getAttributeSimpleValue("id") == null ? null : columnXml.getAttributeSimpleValue("id").getStringValue();
        gw.exportimport.ColumnInfo.Builder colBuilder = loadColumnInfoBuilderFromXml(columnXml, entityTypeName);
        if (isParent) { colBuilder.parentColumn(); }
        // The column whose path equals the non-blank parent column path is flagged as the parent
        // entity id column. This applies to root and Parent columns alike.
        if (parentPath != null && CoreStringEnhancement.isNotBlank(parentPath) && (parentPath == colBuilder.getPath() || parentPath.equals(colBuilder.getPath()))) {
          colBuilder.flagsParentEntityId();
        }
        // Blank ids are not recorded, so such a column can never be named as another column's
        // dependent.
        if (id != null && CoreStringEnhancement.isNotBlank(id)) {
          idMap.put(colBuilder, id);
        }
        colBuilders.add(colBuilder);
      }
    }
    return colBuilders;
  }

  private gw.lang.reflect.IType getXmlElementType() {
    return TypeSystem.getByFullName("gw.xml.XmlElement", "_default_");
  }

  /**
   * Construct an individual ColumnInfo Builder
   * @param root The XML root that contains the ColumnInfo definition
   * @return The ColumnInfo.Builder object corresponding to this XML tag
   */
  ColumnInfo.Builder loadColumnInfoBuilderFromXml (final gw.xml.XmlElement root, final String entityTypeName) {
    try {
      ColumnInfo.Builder colBuilder;
      java.lang.String header = root.getAttributeSimpleValue("Header") == null ? null : root.getAttributeSimpleValue("Header").getStringValue();

      // The Header attribute must name a display key that resolves.
      if (gw.api.locale.DisplayKey.get(header) == null) {
        throw new java.lang.IllegalArgumentException(gw.api.locale.DisplayKey.get("Import.Configuration.Errors.UnknownHeaderDisplayKey", header));
      }

      boolean flagsAction = Coercions.makePBooleanFrom(root.getAttributeSimpleValue("FlagsAction") == null ? null : root.getAttributeSimpleValue("FlagsAction").getGosuValue());

      colBuilder = new ColumnInfo.Builder();
      colBuilder.header(header);

      boolean flagExcludeFromTemplate = Coercions.makePBooleanFrom(root.getAttributeSimpleValue("ExcludeFromTemplate") == null ? null : root.getAttributeSimpleValue("ExcludeFromTemplate").getGosuValue());
      if (flagExcludeFromTemplate) {
        colBuilder.flagsExcludeFromTemplate();
      }

      // Action columns skip the entity id flag, path, column type, required flag, locked flag and
      // dependents.
      if (flagsAction) {
        colBuilder.flagsAction();
      } else {
        boolean isEntityId = Coercions.makePBooleanFrom(root.getAttributeSimpleValue("FlagsEntityId") == null ? null : root.getAttributeSimpleValue("FlagsEntityId").getGosuValue());
        if (isEntityId) {
          colBuilder.flagsEntityId();
        }

        java.lang.String path = root.getAttributeSimpleValue("Path") == null ? null : root.getAttributeSimpleValue("Path").getStringValue();

        colBuilder.path(path);

        String attrTypeName = root.getAttributeSimpleValue("ColumnType") == null ? null : root.getAttributeSimpleValue("ColumnType").getStringValue();

        if (attrTypeName != null) {
          gw.lang.reflect.IType colType = null;
          try {
            colType = TypeSystem.getByFullName(attrTypeName);
          }
          catch (RuntimeException e2) {
            // An unknown type name surfaces as a RuntimeException caused by ClassNotFoundException
            Throwable cause = e2.getCause();
            IType causeType = cause == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(cause);
            IType notFoundType = TypeSystem.get(java.lang.ClassNotFoundException.class);
            // Only a cause of ClassNotFoundException is turned into a message naming the entity
            // and column type. Other failures rethrow their cause, or themselves when they have none.
            if (causeType == notFoundType || causeType != null && causeType.equals(notFoundType)) {
              throw new java.lang.ClassNotFoundException(DisplayKey.get("Import.Configuration.Errors.UnknownColumnType", entityTypeName, attrTypeName));
            } else {
              throw cause == null ? e2 : cause;
            }
          }
          colBuilder.columnType(colType);
        }

        boolean requiredForImport = Coercions.makePBooleanFrom(root.getAttributeSimpleValue("RequiredForImport") == null ? null : root.getAttributeSimpleValue("RequiredForImport").getGosuValue());
        if (requiredForImport) {
          colBuilder.flagsRequiredForImport();
        }

        boolean locked = Coercions.makePBooleanFrom(root.getAttributeSimpleValue("Locked") == null ? null : root.getAttributeSimpleValue("Locked").getGosuValue());
        colBuilder.locked(locked);

        java.util.List<gw.xml.XmlElement> dependents = root.getChildren("Dependent");

        // Dependents are read only when at least one Dependent child exists.
        if (dependents != null && CoreIterableEnhancement.isHasElements(dependents, new LazyTypeResolver(this::getXmlElementType))) {

          java.util.Iterator dependentIterator = gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer.makeIterator(
                  dependents,
                  true);
          if (dependentIterator != null) {
            while (dependentIterator.hasNext()) {
              gw.xml.XmlElement dep = (gw.xml.XmlElement) dependentIterator.next();
              java.lang.String purpose = dep.getAttributeSimpleValue("purpose") == null ? null : dep.getAttributeSimpleValue("purpose").getStringValue();
              java.lang.String text = dep != null ? dep.get$Text() : null;
              // Dependents lacking either non-blank text or a non-blank purpose are skipped
              // without error.
              if (text != null && CoreStringEnhancement.isNotBlank(text) && purpose != null && CoreStringEnhancement.isNotBlank(purpose)) {
                colBuilder.addDependentName(purpose, dep != null ? dep.get$Text() : null);
              }
            }
          }
        }
      }
      return colBuilder;
    } catch (Throwable t) {
      // rethrow lets checked exceptions such as the ClassNotFoundException thrown above escape
      // without a throws clause.
      throw rethrow(t);
    }
  }

  /**
   * This method builds an entity type from a string name
   * @param entityTypeName The entity Type name from meta-data
   * @return The IType specified by the name or null if name null
   */
  gw.lang.reflect.IType loadEntityTypeFromName (final String entityTypeName) {
    try {
      gw.lang.reflect.IType entityType = null;
      if (entityTypeName != null) {
        try {
          entityType = TypeSystem.getByFullName(entityTypeName);
        }
        catch (RuntimeException e7) {
          // An unknown type name surfaces as a RuntimeException caused by ClassNotFoundException
          Throwable cause = e7.getCause();
          IType causeType = cause == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(cause);
          IType notFoundType = TypeSystem.get(java.lang.ClassNotFoundException.class);
          // Only a cause of ClassNotFoundException is turned into a message naming the type. Other
          // failures rethrow their cause, or themselves when they have none.
          if (causeType == notFoundType || causeType != null && causeType.equals(notFoundType)) {
            throw new java.lang.ClassNotFoundException(DisplayKey.get("Import.Configuration.Errors.UnknownEntityType", entityTypeName));
          } else {
            throw cause == null ? e7 : cause;
          }
        }
      }
      return entityType;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * This method builds multiple ColumnInfo objects and stores both in map to resolve dependents at end of run
   * and stores ColumnInfo objects in a list that in which dependent references aren't kept
   *
   * @param colBuilders List of ColumnInfo.Builder objects
   * @param idMap Map mapping:  ColumnInfo.Builder to the id found in the import-configuration file
   * @return List of ColumnInfo objects corresponding to the ColumnInfo.Builders
   */
  List<ColumnInfo> buildAndResolveColumnInfos (final java.util.List<ColumnInfo.Builder> colBuilders, final java.util.Map<ColumnInfo.Builder, String> idMap) {
    // Builders are built in two phases. A builder without dependent names is built at once and, if
    // it has an id, recorded in colsMap by that id. A builder with dependent names gets a null
    // placeholder at its own index, so cols keeps the order of colBuilders. Each later pass
    // resolves every waiting builder whose dependent names are all ids already in colsMap.
    // Example: with [C(id c), B(id b, needs c), A(needs b)], the first loop builds C, and one pass
    // resolves B and then A. With A listed before B, the pass resolves only B, and a second pass
    // resolves A.
    int size = colBuilders == null ? 0 : CoreIterableEnhancement.getCount(colBuilders, new SimpleTypeLazyTypeResolver("gw.exportimport.ColumnInfo.Builder", "_default_"));
    final java.util.List<ColumnInfo> cols = new ArrayList<ColumnInfo>(size);
    final java.util.Map<String, ColumnInfo> colsMap = new HashMap<String, ColumnInfo>();
    java.util.List<ColumnInfo.Builder> dependents = null;

    java.util.Iterator iterator = gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer.makeIterator(
            colBuilders,
            true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        final ColumnInfo.Builder builder = (gw.exportimport.ColumnInfo.Builder) iterator.next();
        if (builder.hasDependentNames()) {
          if (dependents == null) {
            dependents = new ArrayList<ColumnInfo.Builder>();
          }
          dependents.add(builder);
          // Placeholder until the dependents are resolved
          cols.add(null);
        } else {
          cols.add(builder.build());
          if (idMap.containsKey(builder)) {
            String id = idMap == null ? null : idMap.get(builder);
            // The last element of cols is the column built just above.
            colsMap.put(id, (ColumnInfo) CoreIterableEnhancement.last(cols, new SimpleTypeLazyTypeResolver("gw.exportimport.ColumnInfo", "_default_")));
          }
        }
      }
    }

    int success;

    if (dependents != null && !dependents.isEmpty()) {
      do {
        success = 0;
        final java.util.Iterator dependentIterator = dependents.iterator();
        while (dependentIterator.hasNext()) {
          ColumnInfo.Builder builder = (gw.exportimport.ColumnInfo.Builder) dependentIterator.next();
          // The index from colBuilders is where this builder's placeholder sits in cols, because
          // both lists were filled in the same order.
          int idx = colBuilders.indexOf(builder);
          // Dependent names are matched against column ids, not headers or paths. They resolve
          // only when every one has been recorded.
          if (colsMap.keySet().containsAll(builder == null ? null : builder.getDependentNames())) {
            builder.resolveDependents(colsMap);
            cols.set(idx, builder.build());
            if (idMap.containsKey(builder)) {
              String id = idMap == null ? null : idMap.get(builder);
              colsMap.put(id, (gw.exportimport.ColumnInfo) cols.get(idx));
            }
            dependentIterator.remove();
            // Track iterations that provide resolution
            success = success + 1;
          }
        }
      } while (success != 0 && !dependents.isEmpty());

      if (dependents != null && !dependents.isEmpty()) {
        throw new java.lang.IllegalArgumentException(DisplayKey.get("Import.Configuration.Errors.UnknownDependentColumn", (String) CoreIterableEnhancement.first(((ColumnInfo.Builder) CoreIterableEnhancement.first(dependents, new SimpleTypeLazyTypeResolver("gw.exportimport.ColumnInfo.Builder", "_default_"))).getDependentNames(), ClassLazyTypeResolver.String)));
      }
    }
    return cols;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Rethrows any throwable without requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }


  /**
   * Adapts a Gosu block to FileBlock so it can be passed to VirtualDirectory.eachFile.
   */
  public static class FileBlockAdapter implements gw.pl.file.FileBlock, gw.lang.reflect.gs.IGosuClassObject {
    final gw.lang.function.IBlock block; static final String FILE_BLOCK_NAME = "gw.pl.file.FileBlock";

    static {
      GosuClassPathThing.init();
    }

    public FileBlockAdapter(gw.lang.function.IBlock block){
      super();
      this.block = block;
    }

    public String toString() {
      return block.toString();
    }

    public void run(File file) {
      // The file is passed to the block as a one-element argument array.
      block.invokeWithArgs(new File[]{file});
    }
    public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this); }


  }


}
