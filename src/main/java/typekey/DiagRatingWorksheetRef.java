/*
 * Models the DiagRatingWorksheetRef type list as objects whose answers come from an implementation
 * object obtained, call by call, from a TypeKeyImplManager each instance owns. Two constants hold
 * the keys for the codes "DiagRateflowParamRef" and "DiagRatingWorksheetRef". The private
 * constructor is otherwise reached only through newInstance on the friend accessor registered in
 * the static block, which also lets outside code read or reset a key's implementation. Static
 * lookups go through TYPE. Serialization substitutes a proxy and refuses to read an instance back
 * directly.
 */
package typekey;

import com.elnovio._generated.typekey.DiagRatingWorksheetRefInternalAccess;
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
public class DiagRatingWorksheetRef implements gw.entity.TypeKey {
  /**
   * Java initializes statics in textual order, so this runs before TYPE below is assigned and
   * before the static block. Each constant name is TC_ plus its code upper-cased, e.g.
   * "DiagRatingWorksheetRef" becomes TC_DIAGRATINGWORKSHEETREF.
   */
  public static final DiagRatingWorksheetRef TC_DIAGRATEFLOWPARAMREF = new DiagRatingWorksheetRef("DiagRateflowParamRef");
  public static final DiagRatingWorksheetRef TC_DIAGRATINGWORKSHEETREF = new DiagRatingWorksheetRef("DiagRatingWorksheetRef");
  /**
   * The raw cast adapts the cache to this typed field. Static lookups call TYPE.get() on every
   * use.
   */
  public static final TypeListTypeReference<DiagRatingWorksheetRef> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DiagRatingWorksheetRef");
  
  /**
   * Final and set once. The implementation object is fetched from it on each call rather than
   * stored, so any reset through clearCache shows up in later calls.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  static {
    DiagRatingWorksheetRefInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DiagRatingWorksheetRef>() {
        @Override
      public void clearCache(final DiagRatingWorksheetRef typeKey) {
          // Resets the manager of the given key; passing null throws NullPointerException.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }


        @Override
      public TypeKeyInternal getInternalInterface(final DiagRatingWorksheetRef typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
      public DiagRatingWorksheetRef newInstance(final String code) {
          // Always a fresh object: newInstance("DiagRateflowParamRef") returns something other
          // than TC_DIAGRATEFLOWPARAMREF.
          return new DiagRatingWorksheetRef(code);
        }
      });
  }
  
  private DiagRatingWorksheetRef(final String code) {
    // The manager receives both this key and its code. Because the field is final, that one
    // manager serves the key for its lifetime.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final gw.entity.TypeKey arg0) {
    // The result is whatever the implementation's compareTo returns; arg0 need not be of this
    // class.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public DiagRatingWorksheetRef get() {
    return this;
  }
  
  public static DiagRatingWorksheetRef get(final String code) {
    // Same lookup as getTypeKey(String). The cast raises ClassCastException if a key of another
    // class comes back.
    return (DiagRatingWorksheetRef)DiagRatingWorksheetRef.TYPE.get().getTypeKey(code);
  }
  
  public static List<DiagRatingWorksheetRef> getAllTypeKeys() {
    return DiagRatingWorksheetRef.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // The code comes from the manager itself, not from the implementation object the other
    // accessors query.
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
    // Deprecated alias that returns exactly what getEntityType() returns.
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
  
  public static DiagRatingWorksheetRef getTypeKey(final String code) {
    return (DiagRatingWorksheetRef)DiagRatingWorksheetRef.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static DiagRatingWorksheetRef[] getTypeKeys() {
    // Includes retired keys. A zero-length array argument makes toArray allocate one sized to the
    // list.
    return (DiagRatingWorksheetRef[])(DiagRatingWorksheetRef.TYPE.get().getTypeKeys(true).toArray(new DiagRatingWorksheetRef[0]));
  }
  
  public static List<DiagRatingWorksheetRef> getTypeKeys(final boolean includeRetired) {
    // includeRetired is forwarded unchanged; getAllTypeKeys and the array form both pass true.
    return DiagRatingWorksheetRef.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public DiagRatingWorksheetRef getValue() {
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
    // String conversion yields the display name, not the code; call getCode for the code.
    return this.getDisplayName();
  }
  
  // Serializes the type key as a proxy.
  private Object writeReplace() {
    // Java serialization writes this proxy instead of the key, so the private field is never
    // written out.
    return new TypeKeySerializationProxy(this);
  }
}
