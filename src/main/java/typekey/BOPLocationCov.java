/*
 * Represents each code of the BOPLocationCov type list as a TypeKey object, with one code offered
 * as a constant. Each instance wraps a TypeKeyImplManager, and most getters forward to the
 * implementation it currently holds. Static lookups by code query the list object returned by
 * TYPE.get(). The static initializer gives the generated friend accessor a factory for the private
 * constructor plus access to read or reset an instance's implementation. Serialization is routed
 * through a proxy, and direct deserialization of the class is refused.
 */
package typekey;

import com.elnovio._generated.typekey.BOPLocationCovInternalAccess;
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

/**
 * Gosu facade for the 'BOPLocationCov' type list.
 */
@ExtendedType
public class BOPLocationCov implements TypeKey {
  /**
   * Built during static initialization before TYPE is assigned and before the static block runs,
   * as Java initializes statics in textual order.
   */
  public static final BOPLocationCov TC_BOPLOCATIONCOV = new BOPLocationCov("BOPLocationCov");
  /**
   * Handle for the static lookups; the raw cast lets the cache object act as the typed reference
   * whose get() yields the list queried by code.
   */
  public static final TypeListTypeReference<BOPLocationCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BOPLocationCov");
  /**
   * Assigned once in the constructor and read by every getter; clearCache resets the
   * implementation it holds.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constant above and the friend accessor's newInstance.
   */
  private BOPLocationCov(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering is delegated to the held implementation, not derived from codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @return a reference to this BOPLocationCov instance
   * @deprecated Remove any redundant calls to {@link #get()}.
   */
  @Deprecated()
  public BOPLocationCov get() {
    return this;
  }

  public static BOPLocationCov get(String code) {
    // Queries the list from TYPE.get() by code and casts the result; getTypeKey(String) is the
    // same call.
    return (BOPLocationCov) BOPLocationCov.TYPE.get().getTypeKey(code);
  }

  public static List<BOPLocationCov> getAllTypeKeys() {
    // Passes true as the includeRetired flag, as getTypeKeys(true) does.
    return BOPLocationCov.TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Reads the code from the manager itself, not through getTypeKeyImpl() as the other getters
    // do.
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

  /**
   * @deprecated Use {@link #getEntityType() getEntityType()} instead.
   */
  @Deprecated()
  public IEntityType getEntityIntrinsicType() {
    // Deprecated alias that only forwards to getEntityType.
    return getEntityType();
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

  @Deprecated()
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

  public static BOPLocationCov getTypeKey(String code) {
    return (BOPLocationCov) BOPLocationCov.TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use {@link #getAllTypeKeys() getAllTypeKeys} instead.
   */
  @Deprecated()
  public static BOPLocationCov[] getTypeKeys() {
    // Copies the same list as getAllTypeKeys into a new array; the zero-length argument only sets
    // the runtime array type.
    return (BOPLocationCov[]) BOPLocationCov.TYPE.get().getTypeKeys(true).toArray(new BOPLocationCov[0]);
  }

  public static List<BOPLocationCov> getTypeKeys(boolean includeRetired) {
    return BOPLocationCov.TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * @return The non-localized description of this typekey
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BOPLocationCov getValue() {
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

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Refuses direct deserialization; streams are expected to hold the proxy supplied by
    // writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Gives the display name, not the code, so use getCode for values that are looked up again.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance, keeping the manager out of
    // the stream.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registers the friend object once the class initializes, giving outside code a factory for
    // the private constructor and access to each instance's manager.
    BOPLocationCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BOPLocationCov>() {
      @Override
      public BOPLocationCov newInstance(String code) {
        return new BOPLocationCov(code);
      }

      @Override
      public TypeKeyInternal getInternalInterface(BOPLocationCov typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public void clearCache(BOPLocationCov typeKey) {
        // Resets the manager's held implementation; later delegating getters depend on what
        // getTypeKeyImpl returns next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
    });
  }
}
