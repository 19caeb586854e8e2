/*
 * Models one code of the DepositFrequency type list as an object that forwards nearly all of its
 * behavior. Each instance owns a TypeKeyImplManager created from its code. Most accessors ask that
 * manager for its implementation object and return that object's answer. The class declares no
 * constants and its constructor is private, so in this code new instances come only from
 * newInstance on the friend accessor that the static block registers. Lookups by code and listings
 * go through TYPE, and serialization swaps each instance for a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.DepositFrequencyInternalAccess;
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
public class DepositFrequency implements gw.entity.TypeKey {
  /**
   * The raw cast lets the cache be held as a typed reference. Each static lookup below calls
   * TYPE.get() again rather than keeping its result.
   */
  public static final TypeListTypeReference<DepositFrequency> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("DepositFrequency");
  
  /**
   * Final and assigned only in the constructor. The implementation object is requested on every
   * call instead of held here, so after resetTypeKeyImpl later calls see whatever the manager then
   * returns.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  static {
    // Runs once when the class initializes. It gives FRIEND_ACCESSOR an object that can reach the
    // private field and constructor from outside this class.
    DepositFrequencyInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DepositFrequency>() {
        @Override
      public void clearCache(final DepositFrequency typeKey) {
          // Acts on the key passed in, not on this accessor; a null key fails with
          // NullPointerException.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }


        @Override
      public TypeKeyInternal getInternalInterface(final DepositFrequency typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
      public DepositFrequency newInstance(final String code) {
          // No lookup or check happens here, so two calls with the same code yield two distinct
          // objects.
          return new DepositFrequency(code);
        }
      });
  }
  
  private DepositFrequency(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final gw.entity.TypeKey arg0) {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public DepositFrequency get() {
    return this;
  }
  
  public static DepositFrequency get(final String code) {
    // Identical to getTypeKey(String). The cast throws ClassCastException if the list hands back a
    // key of another class.
    return (DepositFrequency)DepositFrequency.TYPE.get().getTypeKey(code);
  }
  
  public static List<DepositFrequency> getAllTypeKeys() {
    return DepositFrequency.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Reads the code straight from the manager, without requesting the implementation object as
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
  
  public static DepositFrequency getTypeKey(final String code) {
    return (DepositFrequency)DepositFrequency.TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static DepositFrequency[] getTypeKeys() {
    // Retired keys are included. Passing a zero-length array makes toArray allocate one of the
    // list's size.
    return (DepositFrequency[])(DepositFrequency.TYPE.get().getTypeKeys(true).toArray(new DepositFrequency[0]));
  }
  
  public static List<DepositFrequency> getTypeKeys(final boolean includeRetired) {
    return DepositFrequency.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public DepositFrequency getValue() {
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
    // A stream holding this class's own fields rather than the proxy therefore fails with
    // InvalidObjectException.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString() {
    // String conversion shows the display name, not the code; use getCode for the code itself.
    return this.getDisplayName();
  }
  
  // Serializes the type key as a proxy.
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
