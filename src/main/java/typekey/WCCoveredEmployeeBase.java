/*
 * Represents each code of the WCCoveredEmployeeBase type list; three codes are exposed as
 * constants. Each instance holds a TypeKeyImplManager built from its code. Apart from get,
 * getValue and the serialization hooks, every instance method forwards to that manager or its
 * impl. Static lookups use TYPE to reach the type list, and a friend accessor registered at class
 * load exposes construction, impl access and impl reset to platform code. Writing an instance
 * sends a proxy, and reading one directly fails.
 */
package typekey;

import com.elnovio._generated.typekey.WCCoveredEmployeeBaseInternalAccess;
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
public class WCCoveredEmployeeBase implements TypeKey {

  // Built during class initialization in textual order, before TYPE exists and before the static
  // block registers the accessor; the constructor relies only on TypeKeyImplManager.newInstance,
  // so keep it free of TYPE.
  public static final WCCoveredEmployeeBase TC_WCCOVEREDEMPLOYEE =
    new WCCoveredEmployeeBase("WCCoveredEmployee");

  public static final WCCoveredEmployeeBase TC_WCCOVEREDEMPLOYEEBASE =
    new WCCoveredEmployeeBase("WCCoveredEmployeeBase");

  public static final WCCoveredEmployeeBase TC_WCFEDCOVEREDEMPLOYEE =
    new WCCoveredEmployeeBase("WCFedCoveredEmployee");


  // The route by which every static lookup below reaches the type list through get().
  public static final TypeListTypeReference<WCCoveredEmployeeBase> TYPE =
    (TypeListTypeReference<WCCoveredEmployeeBase>) new TypeListIntrinsicTypeCache("WCCoveredEmployeeBase");

  // The only per-instance state; the accessor can reset the impl it holds, after which
  // getTypeKeyImpl is asked again.
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Runs once, after the three constants exist; the accessor's newInstance is the only shown
    // route for creating further instances from outside this class.
    WCCoveredEmployeeBaseInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<WCCoveredEmployeeBase>() {
      public void clearCache(WCCoveredEmployeeBase typeKey) {
        final TypeKeyImplManager typeKeyImplManager = typeKey._typeKeyImplManager;
        typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(WCCoveredEmployeeBase typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public WCCoveredEmployeeBase newInstance(String code) {
        return new WCCoveredEmployeeBase(code);
      }
    });
  }

  // Private, so callers outside this class get instances from lookups rather than constructing
  // their own.
  private WCCoveredEmployeeBase(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey o) {
    // Ordering comes from the impl, so sorting keys does not follow their code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }


  @Deprecated
  public WCCoveredEmployeeBase get() {
    // Returns this unchanged, like getValue.
    return this;
  }

  public static WCCoveredEmployeeBase get(String code) {
    // Same lookup as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static List<WCCoveredEmployeeBase> getAllTypeKeys() {
    // Retired codes are included because true is passed.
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

  public static WCCoveredEmployeeBase getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static WCCoveredEmployeeBase[] getTypeKeys() {
    // Returns getTypeKeys(true) as an array; toArray with a zero-length array allocates one of the
    // exact size.
    return TYPE.get().getTypeKeys(true).toArray(new WCCoveredEmployeeBase[0]);
  }

  public static List<WCCoveredEmployeeBase> getTypeKeys(boolean includeRetired) {
    // Passing false leaves retired codes out of the list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public WCCoveredEmployeeBase getValue() {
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
    // Java serialization stores this proxy instead of the instance.
    return new TypeKeySerializationProxy(this);
  }

  // Instances are only deserialized through TypeKeySerializationProxy
  private void readObject(ObjectInputStream s) throws InvalidObjectException {
    // Fails any read that did not go through the proxy, so no instance is rebuilt outside the type
    // list.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Gives the display name, not the code; getCode is what get(String) accepts.
    return getDisplayName();
  }

}
