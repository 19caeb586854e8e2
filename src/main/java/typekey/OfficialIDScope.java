/*
 * Wraps one value of a code-keyed type list as a thin handle. Each instance keeps only a
 * TypeKeyImplManager built from its code, and most instance methods forward to the implementation
 * object returned by getTypeKeyImpl. Static lookups, by code or for the whole list, go through
 * TYPE rather than through any instance. The static block gives framework code a friend accessor
 * that can create instances by code and read or reset their implementation, and Java serialization
 * is routed through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.OfficialIDScopeInternalAccess;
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
public class OfficialIDScope implements TypeKey {

  /**
   * Static initializers run in text order, so both constants are built before TYPE is assigned and
   * before the friend accessor is registered; the constructor must not rely on either.
   */
  public static final OfficialIDScope TC_INSUREDANDSTATE = new OfficialIDScope("InsuredAndState");
  public static final OfficialIDScope TC_STATE = new OfficialIDScope("State");
  /**
   * Casting through Object lets the compiler accept the conversion; at run time only the raw
   * TypeListTypeReference type is checked, not its type argument.
   */
  public static final TypeListTypeReference<OfficialIDScope> TYPE = (TypeListTypeReference<OfficialIDScope>) (Object) new TypeListIntrinsicTypeCache("OfficialIDScope");

  static {
    // Because the constructor is private, this accessor's newInstance is how outside code makes
    // instances for other codes, and clearCache tells the instance's manager to reset its
    // implementation.
    OfficialIDScopeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OfficialIDScope>() {
        public void clearCache(OfficialIDScope officialIDScope) {
          officialIDScope._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface(OfficialIDScope officialIDScope) {
          return officialIDScope._typeKeyImplManager.getTypeKeyImpl();
        }

        public OfficialIDScope newInstance(String code) {
          return new OfficialIDScope(code);
        }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private OfficialIDScope(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  @Deprecated
  public OfficialIDScope get() {
    return this;
  }

  public static OfficialIDScope get(String code) {
    return (OfficialIDScope) TYPE.get().getTypeKey(code);
  }

  public static List<OfficialIDScope> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Unlike its neighbours, this asks the manager directly for the code instead of going through
   * getTypeKeyImpl.
   */
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static OfficialIDScope getTypeKey(String code) {
    return (OfficialIDScope) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OfficialIDScope[] getTypeKeys() {
    // Includes retired keys; the empty array only supplies the element type for toArray.
    return (OfficialIDScope[]) TYPE.get().getTypeKeys(true).toArray(new OfficialIDScope[0]);
  }

  public static List<OfficialIDScope> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public OfficialIDScope getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey cat) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(cat);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Java deserialization calls this when the class itself appears in a stream, so throwing here
   * means instances can come back only through the proxy that writeReplace writes.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes the returned proxy in place of this object.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
