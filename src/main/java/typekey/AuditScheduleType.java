/*
 * Declares four fixed values (CheckingAudit, FinalAudit, PremiumReport and RetrospectiveRating)
 * plus a named type filter, ConfigurablePatterns, over the same list. Each value is a singleton
 * holding a TypeKeyImplManager bound to itself and its code, and instance accessors forward to the
 * implementation object that the manager returns on each call. Static lookups by code and listings
 * of all values use the type list reached through TYPE. Serialization writes a proxy instead of
 * the object, and reading the object directly throws. A static block registers an accessor that
 * other code uses to construct instances, fetch their internal interface and reset their cached
 * implementation.
 */
package typekey;

import com.elnovio._generated.typekey.AuditScheduleTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;

@ExtendedType
public class AuditScheduleType implements TypeKey {
  public static final AuditScheduleType TC_CHECKINGAUDIT = new AuditScheduleType("CheckingAudit");
  public static final AuditScheduleType TC_FINALAUDIT = new AuditScheduleType("FinalAudit");
  public static final AuditScheduleType TC_PREMIUMREPORT = new AuditScheduleType("PremiumReport");
  public static final AuditScheduleType TC_RETROSPECTIVERATING = new AuditScheduleType("RetrospectiveRating");
  /**
   * The filter is built from the typelist name and the filter name; which values pass it is
   * decided by TypeFilterImpl, not in this class.
   */
  public static final ITypeFilter<AuditScheduleType> TF_CONFIGURABLEPATTERNS = new TypeFilterImpl<AuditScheduleType>("AuditScheduleType", "ConfigurablePatterns");
  public static final TypeListTypeReference<AuditScheduleType> TYPE = new TypeListIntrinsicTypeCache("AuditScheduleType");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The constructor is private; outside this class, instances are built only through newInstance
   * in the accessor registered below.
   */
  private AuditScheduleType(final String code) {
    _typeKeyImplManager =  TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(final TypeKey arg0) {
    // The implementation object decides the ordering, so the declaration order of the constants
    // carries no meaning for sorting.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated calling get() is not necessary
   */
  @Deprecated
  public AuditScheduleType get() {
    return this;
  }

  public static AuditScheduleType get(final String code) {
    // Does the same lookup through TYPE as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AuditScheduleType> getAllTypeKeys() {
    // Passes true, so retired values are part of the returned list.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads the code through the manager without calling getTypeKeyImpl, unlike the other instance
    // accessors.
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

  public static AuditScheduleType getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated using this will load all type keys, including retired ones
   */
  @Deprecated
  public static AuditScheduleType[] getTypeKeys() {
    // Deprecated because it passes true and loads every value; the zero-length array argument lets
    // toArray size the result, for example four elements for the four constants if none are added.
    return TYPE.get().getTypeKeys(true).toArray(new AuditScheduleType[0]);
  }

  public static java.util.List<AuditScheduleType> getTypeKeys(final boolean includeRetired) {
    // Callers that want only active values pass false here.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AuditScheduleType getValue() {
   return this;
  }

  public boolean hasCategory(final TypeKey categoryToCheck) {
    // The category check is answered by the implementation object, not by any field of this class.
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( final  java.io.ObjectInputStream in) throws InvalidObjectException {
    // Throws for any attempt to read this class directly; a valid stream contains the proxy from
    // writeReplace instead.
    throw new InvalidObjectException("Proxy required");
  }

 @Override
  public String toString() {
    // Uses the display name, so logs and string concatenation show a label rather than the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Replaces the instance with a TypeKeySerializationProxy whenever it is serialized.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Initializing the class installs the accessor after all the static fields above, including
    // TYPE and the filter, have been set.
    AuditScheduleTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditScheduleType>()
    {
      public void clearCache(final AuditScheduleType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(final AuditScheduleType typeKey) {
        // Returns the implementation object held by the manager, which is the same object the
        // public accessors delegate to.
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public AuditScheduleType newInstance(final String code) {
        // Exposes the private constructor so that framework code can create values from a code
        // string.
        return new AuditScheduleType(code);
      }
    });
  }
}
