/*
 * Models the DiagnosticRatingWorksheet type list as objects that forward almost every question to
 * an implementation object. That object is requested anew on each call from the TypeKeyImplManager
 * the instance owns. One constant holds the key for the code "DiagnosticRatingWorksheet". Other
 * instances can come only from newInstance on the friend accessor that the static block registers,
 * since the constructor is private. Lookups by code and listings go through TYPE, and
 * serialization writes a proxy while refusing to read an instance back directly.
 */
package typekey;

import com.elnovio._generated.typekey.DiagnosticRatingWorksheetInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
@SuppressWarnings("all")
public class DiagnosticRatingWorksheet implements gw.entity.TypeKey {
  /**
   * Created during class initialization, before TYPE on the next line is assigned and before the
   * static block registers the accessor, because Java runs static initializers in textual order.
   */
  public static final DiagnosticRatingWorksheet TC_DIAGNOSTICRATINGWORKSHEET = new DiagnosticRatingWorksheet("DiagnosticRatingWorksheet");
  /**
   * Every static lookup below calls TYPE.get() again; the raw cast merely fits the cache object to
   * this typed field.
   */
  public static final TypeListTypeReference<DiagnosticRatingWorksheet> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DiagnosticRatingWorksheet");
  
  /**
   * Final and assigned once. No implementation object is cached in this class, so what the manager
   * returns after resetTypeKeyImpl is what later calls use.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  static {
    // Runs once at class initialization, handing FRIEND_ACCESSOR an object that can reach this
    // class's private field and constructor.
    DiagnosticRatingWorksheetInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DiagnosticRatingWorksheet>() {
        @Override
      public void clearCache(final DiagnosticRatingWorksheet typeKey) {
          // Works on the key passed in; a null key throws NullPointerException.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }


        @Override
      public TypeKeyInternal getInternalInterface(final DiagnosticRatingWorksheet typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
      public DiagnosticRatingWorksheet newInstance(final String code) {
          // Creates a new object on every call, so newInstance("DiagnosticRatingWorksheet") is a
          // different object from TC_DIAGNOSTICRATINGWORKSHEET.
          return new DiagnosticRatingWorksheet(code);
        }
      });
  }
  
  private DiagnosticRatingWorksheet(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final gw.entity.TypeKey arg0) {
    // Ordering comes wholly from the implementation object; arg0 may be any TypeKey.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public DiagnosticRatingWorksheet get() {
    return this;
  }
  
  public static DiagnosticRatingWorksheet get(final String code) {
    // Same as getTypeKey(String); a key of another class would make the cast throw
    // ClassCastException.
    return (DiagnosticRatingWorksheet)DiagnosticRatingWorksheet.TYPE.get().getTypeKey(code);
  }
  
  public static List<DiagnosticRatingWorksheet> getAllTypeKeys() {
    return DiagnosticRatingWorksheet.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Reads the code from the manager directly, without asking for the implementation object as
    // the other accessors do.
    return this._typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  @Override
  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  @Override
  public String getDisplayName(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias returning the same value as getEntityType().
    return this.getEntityType();
  }
  
  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  @Override
  public ITypeList getIntrinsicType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }
  
  public String getListName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }
  
  @Deprecated
  public String getName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }
  
  public int getOrdinal() {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }
  
  @Override
  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder(final ILocale locale) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static DiagnosticRatingWorksheet getTypeKey(final String code) {
    return (DiagnosticRatingWorksheet)DiagnosticRatingWorksheet.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static DiagnosticRatingWorksheet[] getTypeKeys() {
    // Retired keys are included. A zero-length array lets toArray allocate one of the list's size.
    return (DiagnosticRatingWorksheet[])(DiagnosticRatingWorksheet.TYPE.get().getTypeKeys(true).toArray(new DiagnosticRatingWorksheet[0]));
  }
  
  public static List<DiagnosticRatingWorksheet> getTypeKeys(final boolean includeRetired) {
    // includeRetired is passed through as given; getAllTypeKeys is this call with true.
    return DiagnosticRatingWorksheet.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public DiagnosticRatingWorksheet getValue() {
    return this;
  }
  
  public boolean hasCategory(final TypeKey categoryToCheck) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  @Override
  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  // Instances are only restored through the serialization proxy.
  private void readObject(final ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString() {
    // String conversion and logging show the display name rather than the code.
    return this.getDisplayName();
  }
  
  // Serializes the type key as a proxy.
  private Object writeReplace() {
    // Java serialization writes this proxy in place of the key, so the private field is never
    // serialized.
    return new TypeKeySerializationProxy(this);
  }
}
