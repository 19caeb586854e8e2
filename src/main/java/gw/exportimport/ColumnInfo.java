/*
 * Describes one import/export column: its header, property path, value type, flags and the other
 * columns it depends on, keyed by purpose. Instances come from the nested Builder, where
 * dependents may be given by column name. resolveDependents must then turn every name into a
 * ColumnInfo from a supplied map before build is allowed. An action column keeps only its header,
 * parent, exclude and required flags, and its path, type, lock, id flags and dependents are
 * dropped. Built columns are compared by value, can be copied as locked with a path prefix
 * stripped, and hand out a data resolver from the configured extension factory.
 */
package gw.exportimport;

import gw.api.locale.DisplayKey;
import gw.exportimport.resolver.ColumnDataResolver;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Procedure2;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The ColumnInfo defines a column, it keeps track of the column pathing and additional column settings such as dependency
 * on other columns and the type for the given column
 */
public final class ColumnInfo implements IGosuClassObject {

   // ----------------  Variables

   boolean _locked;
   String _path;
   String _header;
   boolean _flagEntityId;
   boolean _flagParentEntityId;
   boolean _flagsAction;
   IType _columnType;
   boolean _parentColumn;

   boolean _flagRequiredForImport;
   boolean _flagExcludeFromTemplate;

   /**
    * Unmodifiable view of the dependents, keyed by purpose; it stays null for action columns, so
    * getDependentOn returns null for them.
    */
   Map<String, ColumnInfo> _dependentOn;

   static {
      GosuClassPathThing.init();
   }

   // ----------------  Builder Section

   public static class Builder implements IGosuClassObject {

      // ----------------  Variables

      boolean _locked = false;
      String _path;
      String _header;
      IType _columnType;
      boolean _parentColumn = false;
      boolean _flagsEntityIdentifier = false;
      boolean _flagsParentEntityIdentifier = false;
      boolean _flagsAction = false;
      boolean _flagRequiredForImport = false;
      boolean _flagExcludeFromTemplate = false;

      /**
       * Starts empty, so a data column built with no dependents gets an empty map rather than
       * null.
       */
      Map<String, ColumnInfo> _dependentOn = new HashMap<String, ColumnInfo>();
      /**
       * Holds purpose to column name pairs that are not yet resolved; stays null until
       * addDependentName is first called.
       */
      Map<String, String> _dependentOnNames = null;

      static {
         GosuClassPathThing.init();
      }

      // ---------------- Methods

      public String getPath() {
         return _path;
      }

      public final ColumnInfo.Builder locked(boolean isLocked) {
         _locked = isLocked;
         return this;
      }

      /**
       * Clears the action flag, so whichever of path and flagsAction is called last decides the
       * column kind; the path, type and entity id values cleared by an earlier flagsAction are not
       * restored.
       */
      public final ColumnInfo.Builder path(String aPath) {
         _path = aPath;
         _flagsAction = false;
         return this;
      }

      public final ColumnInfo.Builder header(String aHeader) {
         _header = aHeader;
         return this;
      }

      public final ColumnInfo.Builder columnType(IType columnType) {
         _columnType = columnType;
         return this;
      }

      public final ColumnInfo.Builder parentColumn() {
         _parentColumn = true;
         return this;
      }

      public final ColumnInfo.Builder flagsEntityId() {
         _flagsEntityIdentifier = true;
         return this;
      }

      public final ColumnInfo.Builder flagsParentEntityId() {
         _flagsParentEntityIdentifier = true;
         return this;
      }

      /**
       * Marks the column as an action column and forces it to be required for import; the
       * constructor later ignores path, type, lock, id flags and dependents for such a column.
       */
      public final ColumnInfo.Builder flagsAction() {
         _flagsAction = true;
         _path = null;
         _columnType = null;
         _flagsEntityIdentifier = false;
         _flagRequiredForImport = true;
         return this;
      }

      public final ColumnInfo.Builder flagsRequiredForImport() {
         _flagRequiredForImport = true;
         return this;
      }

      public final ColumnInfo.Builder flagsExcludeFromTemplate() {
         _flagExcludeFromTemplate = true;
         return this;
      }

      public final ColumnInfo.Builder addDependent(String purpose, ColumnInfo columnInfo) {
         if ( _dependentOn == null ) {
            _dependentOn = new HashMap<String, ColumnInfo>();
         }
         _dependentOn.put(purpose, columnInfo);
         return this;
      }

      public final ColumnInfo.Builder addDependentName(String purpose, String columnName) {
         if ( _dependentOnNames == null ) {
            _dependentOnNames = new HashMap<String,String>();
         }
         _dependentOnNames.put(purpose,columnName);
         return this;
      }

      /**
       * True only while some named dependents remain unresolved, because each one
       * resolveDependents handles is removed from the map.
       */
      public final boolean hasDependentNames() {
         return _dependentOnNames != null && !_dependentOnNames.isEmpty();
      }

      public final Collection<String> getDependentNames() {
         // Returns the column names, not the purposes; it is null if addDependentName was never
         // called, and a name shows up twice if two purposes refer to it.
         return _dependentOnNames == null ? null : CoreMapEnhancement.getValues(_dependentOnNames);
      }

      /**
       * Iterates over a copy because DependentResolver removes each handled entry from
       * _dependentOnNames. If one name is unknown, the exception stops the loop, so entries
       * handled before it have already moved to _dependentOn and the rest stay as names.
       */
      public final ColumnInfo.Builder resolveDependents(Map<String, ColumnInfo> dependentsMap) {
         if ( _dependentOnNames != null ) {
            CoreMapEnhancement.eachKeyAndValue(new HashMap<String, String>(_dependentOnNames), new DependentResolver(dependentsMap));
         }
         return this;
      }

      public class DependentResolver extends Procedure2 {

        private final Map<String, ColumnInfo> dependentsMap;

        public DependentResolver(Map<String,ColumnInfo> dependentsMap) {
          this.dependentsMap = dependentsMap;
        }

        @Override
        public final void invoke(Object purpose, Object columnName) {
            // Looks the column up by its name, the map value. For example,
            // addDependentName("state", "State") with a map holding "State" puts that column into
            // _dependentOn under "state" and removes the name entry.
            ColumnInfo colInfo = dependentsMap.get(columnName);
            if ( colInfo == null ) {
              throw new IllegalArgumentException(DisplayKey.get("Import.Configuration.Errors.UnknownDependentColumn", columnName));
            }
            addDependent((String) purpose,colInfo);
            _dependentOnNames.remove(purpose);
        }
      }

      /**
       * Requires resolveDependents to have run with a map that contains every named column;
       * otherwise building fails with IllegalStateException.
       */
      public ColumnInfo build() {
         if ( hasDependentNames() ) {
            throw new IllegalStateException("Must resolve all dependents before building");
         }
         return new ColumnInfo(this);
      }

      @Override
      public IType getIntrinsicType() {
         return GosuRuntimeMethods.getType(this);
      }

   }

   // --------------- Constructors

   ColumnInfo(ColumnInfo.Builder builder) {
      // Header, parent, action, exclude and required flags are always copied. All other fields are
      // copied only for data columns, so an action column is unlocked and has a null path, null
      // type, null dependents and both id flags false.
      _header = builder._header;
      _parentColumn = builder._parentColumn;
      _flagsAction = builder._flagsAction;
      _flagExcludeFromTemplate = builder._flagExcludeFromTemplate;
      _flagRequiredForImport = builder._flagRequiredForImport;

      if ( !_flagsAction ) {
         _locked = builder._locked;
         _path = builder._path;
         _columnType = builder._columnType;
         // The view wraps the builder's own map instead of a snapshot, so later addDependent calls
         // on the same builder show up in this column.
         _dependentOn = Collections.unmodifiableMap(builder._dependentOn);
         _flagEntityId = builder._flagsEntityIdentifier;
         _flagParentEntityId = builder._flagsParentEntityIdentifier;
      }
   }

   // Copy constructor
   ColumnInfo(ColumnInfo copy) {
      _header = copy._header;
      _parentColumn = copy._parentColumn;
      _flagsAction = copy._flagsAction;
      _flagExcludeFromTemplate = copy._flagExcludeFromTemplate;
      _flagRequiredForImport = copy._flagRequiredForImport;

      if ( !_flagsAction ) {
         _locked = copy._locked;
         _path = copy._path;
         _columnType = copy._columnType;
         // Wraps the source column's view again, so both columns share the same underlying
         // dependents map.
         _dependentOn = Collections.unmodifiableMap(copy._dependentOn);
         _flagEntityId = copy._flagEntityId;
         _flagParentEntityId = copy._flagParentEntityId;
      }
   }

   // ---------------- Accessor Methods

   public boolean isLocked() {
      return _locked;
   }

   /**
    * returns the path of this column
    *
    * @return the path
    */
   public String getPath() {
      return _path;
   }

   /**
    * returns the string header of this column
    *
    * @return the _Header
    */
   public String getHeader() {
      return _header;
   }

   /**
    * returns if this column is a flagged as a entity id
    *
    * @return has entity id flag
    */
   public boolean isFlagsEntityId() {
      return _flagEntityId;
   }

   /**
    * returns if this column is a flagged as a parent entity id
    *
    * @return the flags parent entity id
    */
   public boolean isFlagsParentEntityId() {
      return _flagParentEntityId;
   }

   public boolean isFlagsAction() {
      return _flagsAction;
   }

   public IType getColumnType() {
      return _columnType;
   }

   public boolean isParentColumn() {
      return _parentColumn;
   }

   /**
    * The only setter on a built column; the parent flag takes part in equals and hashCode, so
    * change it before the column is stored in a hash-based collection.
    */
   public void setParentColumn(boolean aparentColumn) {
      _parentColumn = aparentColumn;
   }

   public boolean isRequiredForImport() {
      return _flagRequiredForImport;
   }

   public boolean isExcludeFromTemplate() {
      return _flagExcludeFromTemplate;
   }

   public Map<String, ColumnInfo> getDependentOn() {
      return _dependentOn;
   }

   /**
    * Gets the identifier of this column
    */
   public String getColumnIdentifier() {
      // The header doubles as the identifier, so a column without a header has a null identifier.
      return getHeader();
   }

   /**
    * Returns a locked copy of this column with the root path removed
    *
    * @return the copied column
    */
   @Internal
   ColumnInfo copyLockedWithRootPathRemoved(String root) {
      ColumnInfo copy = new ColumnInfo(this);
      // Change the copies path to remove the root path
      if ( this.getPath().startsWith(root) ) {
         // The extra one skips the separator after the root. For example, root "Policy.Account"
         // (14 characters) and path "Policy.Account.Name" give substring(15), which is "Name". A
         // path that does not start with root is kept unchanged.
         copy._path = this.getPath().substring(root.length() + 1);
      }

      // Change the copy to locked
      copy._locked = true;
      return copy;
   }

   /**
    * 2 column infos are the same if their action flag, header, locked, parent, path, column type,
    * entity id flags, required flag and dependents are the same
    */
   @Override
   public boolean equals(Object o) {
      // _flagExcludeFromTemplate is not compared, so two columns that differ only in that flag are
      // equal; hashCode leaves it out as well, which keeps the two consistent.
      if ( this == o ) {
         return true;
      }
      if ( !( o instanceof ColumnInfo ) ) {
         return false;
      }
      ColumnInfo that = (ColumnInfo) o;

      if ( this._flagsAction != that._flagsAction ) {
         return false;
      }
      // header equality
      if ( this._header == null ) {
         if ( that._header != null ) {
            return false;
         }
      } else if ( this._header != that._header && !this._header.equals(that._header) ) {
         return false;
      }

      // locked equality
      if ( this._locked != that._locked ) {
         return false;
      }

      // parent equality
      if ( this._parentColumn != that._parentColumn ) {
         return false;
      }

      // path equality
      if ( this._path == null ) {
         if ( that._path != null ) {
            return false;
         }
      } else if ( this._path != that._path && !this._path.equals(that._path) ) {
         return false;
      }

      // column type equality
      if ( this._columnType == null ) {
         if ( that._columnType != null ) {
            return false;
         }
      } else if ( this._columnType != that._columnType && !this._columnType.equals(that._columnType) ) {
         return false;
      }

      if ( this._flagEntityId != that._flagEntityId ) {
         return false;
      }

      if ( this._flagParentEntityId != that._flagParentEntityId ) {
         return false;
      }

      if ( this._flagRequiredForImport != that._flagRequiredForImport ) {
         return false;
      }

      // Dependents match when both are the same reference or both are non-null and equal as maps;
      // if only one side is null, the columns are unequal.
      if ( this._dependentOn != that._dependentOn && (this._dependentOn == null || that._dependentOn == null || !this._dependentOn.equals(that._dependentOn)) ) {
         return false;
      }
      return true;
   }

   /**
    * The hash code value is built off the same fields that equals compares
    */
   @Override
   public int hashCode() {
      // Uses the usual 17 and 31 accumulation over exactly the fields equals compares: booleans
      // add 1 or 0 and null references add 0, so equal columns always hash alike.
      int result = 17;
      result = 31 * result + (_header == null ? 0 : _header.hashCode());
      result = 31 * result + (_flagsAction ? 1 : 0);
      result = 31 * result + (_locked ? 1 : 0);
      result = 31 * result + (_parentColumn ? 1 : 0);
      result = 31 * result + (_path == null ? 0 : _path.hashCode());
      result = 31 * result + (_columnType == null ? 0 : _columnType.hashCode());
      result = 31 * result + (_flagEntityId ? 1 : 0);
      result = 31 * result + (_flagParentEntityId ? 1 : 0);
      result = 31 * result + (_flagRequiredForImport ? 1 : 0);
      result = 31 * result + (_dependentOn == null ? 0 : _dependentOn.hashCode());
      return result;
   }

   public ColumnDataResolver<Object> getResolver() {
      // Asks the configured column data resolver factory extension for a new resolver on every
      // call, passing this column so the resolver can read its path and type.
      return PCExtensionInterfacesEnhancement.getIColumnDataResolverFactoryExtensions().getInstance().createResolver(this);
   }

   @Override
   public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
   }

}
