/*
 * Defines the Loyalty typelist key as a wrapper around one TypeKeyImplManager built from a code
 * string, with five predefined codes exposed as constants. Static lookups resolve codes and key
 * lists through TYPE.get(), while most instance getters forward to the object returned by the
 * manager's getTypeKeyImpl(). The static block gives LoyaltyInternalAccess a friend accessor, so
 * other code can create keys or reach their implementation without a public constructor. Java
 * serialization is routed through a proxy object instead of the key itself.
 */
package typekey;

import com.elnovio._generated.typekey.LoyaltyInternalAccess;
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
public class Loyalty implements TypeKey {

  /**
   * Static fields initialize in declaration order, so these five constructors run before TYPE and
   * the accessor block below exist; the constructor must keep touching only the manager.
   */
  public static final Loyalty TC_1YEAR = new Loyalty("1year");
  public static final Loyalty TC_2YEARS = new Loyalty("2years");
  public static final Loyalty TC_3YEARS = new Loyalty("3years");
  public static final Loyalty TC_4YEARS = new Loyalty("4years");
  public static final Loyalty TC_5YEARS_PLUS = new Loyalty("5years_plus");

  public static final TypeListTypeReference<Loyalty> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("Loyalty");

  static {
    // Registers three operations that reach this class's private state: clearCache calls
    // resetTypeKeyImpl, getInternalInterface returns the current getTypeKeyImpl() result, and
    // newInstance calls the private constructor for any code string.
    LoyaltyInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<Loyalty>() {
      @Override
      public void clearCache(Loyalty typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(Loyalty typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public Loyalty newInstance(String code) {
        return new Loyalty(code);
      }
    });
  }

  /**
   * The only instance state; the getters below read their values from this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private Loyalty(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Loyalty get() {
    return this;
  }

  /**
   * Same lookup as getTypeKey(String): asks the typelist behind TYPE for the key with this code
   * and casts it to Loyalty.
   */
  public static Loyalty get(String code) {
    return (Loyalty) TYPE.get().getTypeKey(code);
  }

  public static List<Loyalty> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code from the manager itself rather than through getTypeKeyImpl(), unlike the
    // other delegating getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static Loyalty getTypeKey(String code) {
    return (Loyalty) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static Loyalty[] getTypeKeys() {
    // Same keys as getTypeKeys(true), retired ones included, copied into an array; the zero-length
    // argument only supplies the array type.
    return (Loyalty[]) TYPE.get().getTypeKeys(true).toArray(new Loyalty[0]);
  }

  public static List<Loyalty> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public Loyalty getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Java serialization calls this when restoring; it always throws, so a key can only come back
   * through the proxy that writeReplace writes.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, not necessarily the code, so this text is not a valid argument to
    // get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
