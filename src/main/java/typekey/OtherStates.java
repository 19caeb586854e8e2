/*
 * Represents keys of a type list that declares no constants, so every instance is made by the
 * friend accessor's newInstance through the private constructor. Each instance holds a
 * TypeKeyImplManager created from its code, and the instance methods forward to the implementation
 * it returns. Static methods resolve codes and list contents through TYPE. Serialization
 * substitutes a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.OtherStatesInternalAccess;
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
public class OtherStates implements TypeKey {

  /**
   * With no constants declared, this is the first static field initialized; the Object cast lets
   * the compiler accept the unchecked conversion.
   */
  public static final TypeListTypeReference<OtherStates> TYPE = (TypeListTypeReference<OtherStates>) (Object) new TypeListIntrinsicTypeCache("OtherStates");

  static {
    // This accessor is the only creation path for instances, since the class declares no constants
    // and its constructor is private.
    OtherStatesInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<OtherStates>() {
        public void clearCache(OtherStates otherStates) {
          otherStates._typeKeyImplManager.resetTypeKeyImpl();
        }

        public TypeKeyInternal getInternalInterface(OtherStates otherStates) {
          return otherStates._typeKeyImplManager.getTypeKeyImpl();
        }

        public OtherStates newInstance(String code) {
          return new OtherStates(code);
        }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private OtherStates(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided entirely by the implementation object, so sorting these keys follows its
   * rules.
   */
  public int compareTo(TypeKey typeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(typeKey);
  }

  @Deprecated
  public OtherStates get() {
    return this;
  }

  public static OtherStates get(String code) {
    return (OtherStates) TYPE.get().getTypeKey(code);
  }

  /**
   * Includes retired keys, the same as getTypeKeys(true).
   */
  public static List<OtherStates> getAllTypeKeys() {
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

  public static OtherStates getTypeKey(String code) {
    return (OtherStates) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static OtherStates[] getTypeKeys() {
    // Returns a typed array that includes retired keys; the zero-length array only tells toArray
    // the element type.
    return (OtherStates[]) TYPE.get().getTypeKeys(true).toArray(new OtherStates[0]);
  }

  /**
   * Passing false leaves retired keys out of the list.
   */
  public static List<OtherStates> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public OtherStates getValue() {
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
   * Any stream holding this class directly fails here; only the proxy form from writeReplace can
   * be read back.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes this proxy instead of the instance.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
