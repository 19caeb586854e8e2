/*
 * Defines two fixed values, CalendarMonth and PolicyMonth, as singleton instances that each hold a
 * TypeKeyImplManager built from the instance and its code. Almost every instance query, such as
 * names, descriptions, ordering, categories and retirement, is forwarded to the implementation
 * object that the manager returns. Static lookups by code, and listings of the whole set, go
 * through the TYPE reference rather than the constants. Serialization replaces each value with a
 * proxy. A static block gives framework code an accessor that can create, inspect or reset
 * instances.
 */
package typekey;

import com.elnovio._generated.typekey.AuditIntervalComputeTypeInternalAccess;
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

@ExtendedType
public class AuditIntervalComputeType implements TypeKey {
  /**
   * Static fields initialize in textual order, so both constants are constructed before the static
   * block at the end registers the friend accessor.
   */
  public static final AuditIntervalComputeType TC_CALENDARMONTH = new AuditIntervalComputeType("CalendarMonth");
  public static final AuditIntervalComputeType TC_POLICYMONTH = new AuditIntervalComputeType("PolicyMonth");
  public static final TypeListTypeReference<AuditIntervalComputeType> TYPE = new TypeListIntrinsicTypeCache("AuditIntervalComputeType");

  /**
   * The field is final, so each instance keeps one manager for life; clearCache resets the
   * implementation the manager holds rather than replacing the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private AuditIntervalComputeType(final String code) {
    _typeKeyImplManager =  TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The implementation object decides the ordering, not the code string or the order in which the
   * constants are declared.
   */
  public int compareTo(final TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated calling get() is not necessary
   */
  @Deprecated
  public AuditIntervalComputeType get() {
    return this;
  }

  public static AuditIntervalComputeType get(final String code) {
    // Resolves through the type list held by TYPE and behaves the same as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AuditIntervalComputeType> getAllTypeKeys() {
    // Passes true, so retired values are included, the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Unlike the other accessors, this reads the code from the manager without fetching the
    // implementation object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(final ILocale locale) {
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

  /**
   * @deprecated use getDisplayName() instead.
   */
  @Deprecated
  public String getName() {
      return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
      return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return  _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static AuditIntervalComputeType getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated using this will load all type keys, including retired ones
   */
  @Deprecated
  public static AuditIntervalComputeType[] getTypeKeys() {
    // Passing a zero-length array lets toArray allocate an array of the right type and size, for
    // example length 2 when the list holds both values.
    return TYPE.get().getTypeKeys(true).toArray(new AuditIntervalComputeType[0]);
  }

  public static java.util.List<AuditIntervalComputeType> getTypeKeys(final boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AuditIntervalComputeType getValue() {
   return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( final  java.io.ObjectInputStream in) throws InvalidObjectException {
    // Any stream that carries this class directly is rejected, so instances can only come back
    // through the proxy that writeReplace writes.
    throw new InvalidObjectException("Proxy required");
  }

 @Override
  public String toString() {
    // Returns the display name rather than the code, so code that needs the stable identifier
    // should call getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once, when the class is initialized, and exposes the private constructor and the
    // private manager field to the framework.
    AuditIntervalComputeTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditIntervalComputeType>()
    {
      public void clearCache(final AuditIntervalComputeType typeKey) {
        // Drops the cached implementation so that the next accessor call fetches it again through
        // the manager.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(final AuditIntervalComputeType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public AuditIntervalComputeType newInstance(final String code) {
        return new AuditIntervalComputeType(code);
      }
    });
  }
}
