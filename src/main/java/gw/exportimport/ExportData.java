/*
 * Bundles the entity rows to export with the EntityInfo column metadata that describes them, plus
 * a language, spreadsheet and file-name variable maps, and optional extra row lists keyed by a
 * string. Every constructor chains into the three-argument one that takes an EntityInfo. The
 * package-internal ones first look that EntityInfo up in a registry by the resolved entity type,
 * and those given no resolver use one that resolves entity.KeyableBean. Export code then reads the
 * column list from the EntityInfo, either whole or minus the template-excluded columns, and uses
 * each additional-data key as a path prefix to derive locked column copies for that data.
 */
package gw.exportimport;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.LanguageType;

public class ExportData<T extends KeyableBean> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Internal
  ExportData( LazyTypeResolver typeResolver, List<T> entityRows ) {
    // Uses the static registry held by EntityInfo; if the registry has no entry for the type, the
    // null EntityInfo makes the chained constructor throw.
    this( typeResolver, EntityInfo.getRegistry().findEntityInfo( typeResolver, (IType) typeResolver.get() ), entityRows );
    this.typeResolver = typeResolver;
  }

  /**
   * Fallback entity type for constructors given no resolver, looked up by full name in the default
   * module.
   */
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName( "entity.KeyableBean", "_default_" );
  }

  @Internal
  ExportData( List<T> entityRows ) {
    this( new LazyTypeResolver( ExportData::keyableBeanType ), entityRows );
  }

  @Internal
  ExportData( LazyTypeResolver typeResolver, EntityInfoRegistry registry, List<T> entityRows ) {
    this( typeResolver, registry.findEntityInfo( typeResolver, (IType) typeResolver.get() ), entityRows );
    this.typeResolver = typeResolver;
  }

  @Internal
  ExportData( EntityInfoRegistry registry, List<T> entityRows ) {
    this( new LazyTypeResolver( ExportData::keyableBeanType ), registry, entityRows );
  }

  public ExportData( LazyTypeResolver typeResolver, EntityInfo entityInfo, List<T> entityRows ) {
    this.typeResolver = typeResolver;
    _entityRows = new ArrayList<T>();
    _spreadsheetVariables = new HashMap<String, String>();
    _fileNameVariables = new HashMap<String, String>();
    // A null entityInfo is rejected here, so later column lookups can rely on it being set; the
    // language starts as the current user's default, and the row list is stored as passed rather
    // than copied.
    if( entityInfo == null ) {
      throw new IllegalArgumentException( "Export meta-data for entity of type " + (IType) typeResolver.get() + " is required." );
    } else {
      _language = ExportLocaleUtil.getDefaultUserLanguage();
      _entityInfo = entityInfo;
      _entityRows = entityRows;
    }
  }
  public ExportData( EntityInfo<T> entityInfo, List<T> entityRows ) {
    this( new LazyTypeResolver( ExportData::keyableBeanType ), entityInfo, entityRows );
  }

  public ExportData( LazyTypeResolver typeResolver, EntityInfo entityInfo, List<T> entityRows, Map additionaldata ) {
    this( typeResolver, entityInfo, entityRows );
    this.typeResolver = typeResolver;
    _additionalInfo = additionaldata;
  }
  public ExportData( EntityInfo<T> entityInfo, List<T> entityRows, Map<String, List<KeyableBean>> additionaldata ) {
    this( new LazyTypeResolver( ExportData::keyableBeanType ), entityInfo, entityRows, additionaldata );
  }

  public List<T> getRows() {
    return _entityRows;
  }

  public LanguageType getLanguage() {
    return _language;
  }

  public void setLanguage( LanguageType language ) {
    this._language = language;
  }

  public Map<String, String> getSpreadSheetVariables() {
    return _spreadsheetVariables;
  }

  public void setSpreadSheetVariables( Map<String, String> spreadsheetVariables ) {
    this._spreadsheetVariables = spreadsheetVariables;
  }

  public Map<String, String> getFileNameVariables() {
    return _fileNameVariables;
  }

  public void setFileNameVariables( Map<String, String> fileNameVariables ) {
    this._fileNameVariables = fileNameVariables;
  }

  @Internal
  EntityInfo<KeyableBean> getEntityInfo() {
    return (EntityInfo<KeyableBean>) (EntityInfo) _entityInfo;
  }

  public IType getEntityType() {
    return (IType) typeResolver.get();
  }

  /**
   * Creates the map on first use; adding a key that already exists replaces the earlier list.
   */
  public void addAdditionalData( String key, List<KeyableBean> additionalDataEntityRows ) {
    if( _additionalInfo == null ) {
      _additionalInfo = new HashMap<String, List<KeyableBean>>();
    }
    _additionalInfo.put( key, additionalDataEntityRows );
  }

  public boolean isHasAdditionalData() {
    // A null map and an empty map both count as having no additional data.
    return _additionalInfo != null && !(_additionalInfo == null ? false : _additionalInfo.isEmpty());
  }

  public Set<String> getAdditionalDataKeys() {
    // Returns null rather than an empty set when there is no additional data.
    return isHasAdditionalData() == false ? null : CoreMapEnhancement.getKeys( _additionalInfo );
  }

  public List<ColumnInfo> getEntityColumnInfos( boolean useTemplateFilter ) {

    // first get the column infos for this Entity
    List<ColumnInfo> result = getEntityInfo() == null ? (List<ColumnInfo>) null : getEntityInfo().getColumns();

    // If the user wants to create a template then take out the excluded columns
    if( useTemplateFilter == true ) {
      // For templates, removes the columns flagged as excluded from the template and builds a new
      // list; without the filter, the EntityInfo's own unmodifiable column list is returned.
      result = CoreIterableEnhancement.toList( CoreIterableEnhancement.subtract( result,
          new SimpleTypeLazyTypeResolver( "gw.exportimport.ColumnInfo", "_default_" ),
          getEntityInfo() == null ? (List<ColumnInfo>) null : getEntityInfo().getExcludedFromTemplateColumns() ),
          new SimpleTypeLazyTypeResolver( "gw.exportimport.ColumnInfo", "_default_" ) );
    }

    return result;
  }

  public List<KeyableBean> getAdditionalData( String key ) {
    // Yields null both when there is no additional data and when the key is absent from the map.
    return isHasAdditionalData() == false ? null : _additionalInfo == null ? (List<KeyableBean>) null : _additionalInfo.get( key );
  }

  public List<ColumnInfo> getAdditionalDataColumnInfos( String key ) {
    List<ColumnInfo> result;

    // The key must already be present, added through addAdditionalData or a constructor map, or
    // this throws. The key then acts as a path prefix: for key "Vehicle", a column with path
    // "Vehicle.Make" is selected and returned as a locked copy with the prefix removed, while
    // columns whose paths do not start with "Vehicle" are left out.
    if( isHasAdditionalData() == true && _additionalInfo.containsKey( key ) ) {
      result = (this == null ? (EntityInfo<KeyableBean>) null : getEntityInfo()).getColumnInfoCopiesLockedFor( key );
    } else {
      throw new IllegalArgumentException( "ExportData(Unknown Additional Data Key): " + key );
    }

    return result;
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the generic runtime type parameterized by the resolved entity type.
    return GosuRuntimeMethods.getType( this ).getParameterizedType(
        new IType[]{(IType) typeResolver.get()} );
  }

  EntityInfo<T> _entityInfo;
  List<T> _entityRows;
  /**
   * Null until additional data is added or passed to a constructor.
   */
  Map<String, List<KeyableBean>> _additionalInfo;
  LanguageType _language;
  Map<String, String> _spreadsheetVariables;
  Map<String, String> _fileNameVariables;
  LazyTypeResolver typeResolver;
}
