/*
 * Represents each code of the WCCost type list, with three codes exposed as constants. Each
 * instance wraps a TypeKeyImplManager built from its code, and nearly every instance method
 * forwards to that manager or its impl. Static lookups reach the type list through TYPE, which
 * returns instances by code. A friend accessor registered at class load lets platform code create
 * instances through the private constructor and reset their cached impl. Serialization substitutes
 * a proxy on write and rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.WCCostInternalAccess;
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
@SuppressWarnings({"unused", "FieldMayBeStatic"})
public class WCCost implements TypeKey {

  // These constants are constructed during class initialization before TYPE is assigned and before
  // the static block runs, because Java initializes statics in textual order; the constructor must
  // therefore not read TYPE, which is still null at that point.
  public static final WCCost TC_WCCOST =
    new WCCost("WCCost");

  public static final WCCost TC_WCCOVEMPCOST =
    new WCCost("WCCovEmpCost");

  public static final WCCost TC_WCJURISDICTIONCOST =
    new WCCost("WCJurisdictionCost");


  // Every static lookup below goes through this reference's get() to reach the type list.
  public static final TypeListTypeReference<WCCost> TYPE =
    (TypeListTypeReference<WCCost>) new TypeListIntrinsicTypeCache("WCCost");

  // Set once per instance; the accessor's clearCache calls resetTypeKeyImpl on it, so later
  // getTypeKeyImpl calls depend on what the manager does after a reset.
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers hooks with the generated access class, giving outside code construction and impl
    // access without public members here.
    WCCostInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<WCCost>() {
      public void clearCache(WCCost typeKey) {
        final TypeKeyImplManager typeKeyImplManager = typeKey._typeKeyImplManager;
        typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(WCCost typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public WCCost newInstance(String code) {
        return new WCCost(code);
      }
    });
  }

  // Private: the constants above and newInstance in the accessor are the only callers in this
  // class.
  private WCCost(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey o) {
    // The impl decides ordering, not the code string.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }


  @Deprecated
  public WCCost get() {
    return this;
  }

  // Identical to getTypeKey(String).
  public static WCCost get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static List<WCCost> getAllTypeKeys() {
    // Includes retired codes.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(forLocale);
  }
  
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(); 
  }

  public String getDisplayName(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(forLocale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(forLocale);
  }

  public static WCCost getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static WCCost[] getTypeKeys() {
    // Copies getTypeKeys(true) into an array; the zero-length argument makes toArray size the
    // array itself.
    return TYPE.get().getTypeKeys(true).toArray(new WCCost[0]);
  }

  public static List<WCCost> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public WCCost getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private Object writeReplace() {
    // Serialization writes this proxy in place of the instance.
    return new TypeKeySerializationProxy(this);
  }

  // Instances are only deserialized through TypeKeySerializationProxy
  private void readObject(ObjectInputStream s) throws InvalidObjectException {
    // Rejects any stream that bypasses the proxy written by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Shows the display name rather than the code.
    return getDisplayName();
  }

}
