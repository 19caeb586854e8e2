/*
 * Models a two-value choice, After or Before, as singleton objects that carry only a
 * TypeKeyImplManager tied to each object's code. Each accessor call goes through getTypeKeyImpl,
 * so display names, descriptions, sort order, priority and retirement come from the implementation
 * object that the manager supplies at call time, while getCode answers from the manager itself.
 * Class-level lookups by code and lists of values come from the type list behind TYPE.
 * Serialization substitutes a proxy and refuses the raw form. A static block installs an accessor
 * through which framework code creates instances, reads their internal interface or clears their
 * cached implementation.
 */
package typekey;

import com.elnovio._generated.typekey.AuditReportDateDirectionInternalAccess;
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
public class AuditReportDateDirection implements TypeKey {
  /**
   * Because static initializers run in textual order, these two objects exist before the static
   * block near the end hands out its accessor.
   */
  public static final AuditReportDateDirection TC_AFTER = new AuditReportDateDirection("After");
  public static final AuditReportDateDirection TC_BEFORE = new AuditReportDateDirection("Before");
  public static final TypeListTypeReference<AuditReportDateDirection> TYPE = new TypeListIntrinsicTypeCache("AuditReportDateDirection");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * newInstance in the static block calls this private constructor, and each call yields a fresh
   * object bound to the given code.
   */
  private AuditReportDateDirection(final String code) {
    _typeKeyImplManager =  TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(final TypeKey arg0) {
    // The implementation object decides the ordering, so callers should not assume After sorts
    // before Before.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated calling get() is not necessary
   */
  @Deprecated
  public AuditReportDateDirection get() {
    return this;
  }

  public static AuditReportDateDirection get(final String code) {
    // Returns the instance the TYPE list maps to the code, the same as getTypeKey(String).
    return TYPE.get().getTypeKey(code);
  }

  public static java.util.List<AuditReportDateDirection> getAllTypeKeys() {
    // The true flag means retired values appear in the result.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads the code from the manager without going through the implementation object.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    // The no-argument form takes no locale; getDisplayName(ILocale) lets the caller pick one.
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

  public static AuditReportDateDirection getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated using this will load all type keys, including retired ones
   */
  @Deprecated
  public static AuditReportDateDirection[] getTypeKeys() {
    // Builds an array from the complete list including retired values; the empty array only tells
    // toArray the element type.
    return TYPE.get().getTypeKeys(true).toArray(new AuditReportDateDirection[0]);
  }

  public static java.util.List<AuditReportDateDirection> getTypeKeys(final boolean includeRetired) {
    // With includeRetired false, retired values are filtered out by the type list.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public AuditReportDateDirection getValue() {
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
    // Any attempt to read this class straight from a stream ends here with an exception; only the
    // proxy form can be read.
    throw new InvalidObjectException("Proxy required");
  }

 @Override
  public String toString() {
    // The text is the display name, so it can differ from getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Makes the stream hold a TypeKeySerializationProxy instead of the instance, which is what
    // lets readObject refuse the raw form.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registered during class initialization, so the accessor is in place as soon as the class is
    // first used.
    AuditReportDateDirectionInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AuditReportDateDirection>()
    {
      public void clearCache(final AuditReportDateDirection typeKey) {
        // Clears the implementation held by the manager so that later calls get a new one.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(final AuditReportDateDirection typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public AuditReportDateDirection newInstance(final String code) {
        // Lets framework code create values that are not among the declared constants.
        return new AuditReportDateDirection(code);
      }
    });
  }
}
