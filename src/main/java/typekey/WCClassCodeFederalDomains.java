/*
 * Represents each code of the WCClassCodeFederalDomains type list as an object that delegates
 * almost all of its behaviour. Each instance holds a TypeKeyImplManager built from its code. Every
 * instance method except get, getValue and the serialization hooks forwards to that manager or to
 * the impl it returns. Static lookups go the other way: the TYPE reference reaches the type list,
 * which hands back instances by code. The static block registers a friend accessor because the
 * constructor is private, and serialization is routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.WCClassCodeFederalDomainsInternalAccess;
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
public class WCClassCodeFederalDomains implements TypeKey {

  // Shared entry point for every static lookup below; its get() yields the type list that maps
  // code strings to instances of this class.
  public static final TypeListTypeReference<WCClassCodeFederalDomains> TYPE =
    (TypeListTypeReference<WCClassCodeFederalDomains>) new TypeListIntrinsicTypeCache("WCClassCodeFederalDomains");

  // The only per-instance state: set once in the constructor, read by every delegating method, and
  // reachable by the accessor's clearCache, which resets the impl it holds.
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs once at class initialization, handing the generated access class a way to construct
    // instances and to read or reset the manager's impl without making either public.
    WCClassCodeFederalDomainsInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<WCClassCodeFederalDomains>() {
      public void clearCache(WCClassCodeFederalDomains typeKey) {
        final TypeKeyImplManager typeKeyImplManager = typeKey._typeKeyImplManager;
        typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(WCClassCodeFederalDomains typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public WCClassCodeFederalDomains newInstance(String code) {
        return new WCClassCodeFederalDomains(code);
      }
    });
  }

  // Private, so instances come only from newInstance in the accessor above; this class declares no
  // constants of its own, so every key is created that way.
  private WCClassCodeFederalDomains(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  // Ordering is decided by the impl, not by comparing code strings.
  public int compareTo(TypeKey o) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }


  @Deprecated
  public WCClassCodeFederalDomains get() {
    return this;
  }

  // Same lookup as getTypeKey(String); both go through the type list held by TYPE.
  public static WCClassCodeFederalDomains get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  // Passes true, so retired codes are included, matching getTypeKeys(true).
  public static List<WCClassCodeFederalDomains> getAllTypeKeys() {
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

  public static WCClassCodeFederalDomains getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static WCClassCodeFederalDomains[] getTypeKeys() {
    // Array form of getTypeKeys(true); passing a zero-length array lets toArray allocate one of
    // the right size.
    return TYPE.get().getTypeKeys(true).toArray(new WCClassCodeFederalDomains[0]);
  }

  public static List<WCClassCodeFederalDomains> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public WCClassCodeFederalDomains getValue() {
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
    // Java serialization writes the returned proxy instead of this object, so the manager field is
    // never written to the stream.
    return new TypeKeySerializationProxy(this);
  }

  // Instances are only deserialized through TypeKeySerializationProxy
  private void readObject(ObjectInputStream s) throws InvalidObjectException {
    // Any stream that holds this class directly, rather than the proxy from writeReplace, fails
    // here instead of building a key outside the type list.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Returns the display name, not the code; use getCode when the value must be looked up again
    // through get(String).
    return getDisplayName();
  }

}
