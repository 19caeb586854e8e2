/*
 * Models distance-to-work-or-school choices as a type-key class with no predeclared constants.
 * Within this class, instances are built only by the newInstance hook that the static block
 * registers with DistToWorkSchoolInternalAccess. Each instance holds a TypeKeyImplManager, and
 * almost every instance method forwards to the impl object that manager returns. Static lookups
 * resolve through TYPE, serialization is routed through TypeKeySerializationProxy, and direct
 * deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.DistToWorkSchoolInternalAccess;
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
 * Distance to work/school enumeration.
 */
@ExtendedType
@SuppressWarnings("UnusedDeclaration")
public class DistToWorkSchool implements TypeKey {

  /**
   * With no constants declared, callers obtain instances through lookups on TYPE such as
   * get(String) and getTypeKeys.
   */
  public static final TypeListTypeReference<DistToWorkSchool> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("DistToWorkSchool");
  /**
   * Final; it holds the code and supplies the impl object that the instance getters delegate to.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private DistToWorkSchool(String code) {
    // Private and called in this class only from the accessor's newInstance. The manager is given
    // this instance together with its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // The impl object decides the ordering; no comparison happens in this class.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DistToWorkSchool get() {
    return this;
  }

  public static DistToWorkSchool get( String Code ) {
    // Behaves exactly like getTypeKey(String), casting the key the list returns for the code.
    return (DistToWorkSchool) TYPE.get().getTypeKey( Code );
  }

  public static List<DistToWorkSchool> getAllTypeKeys() {
    // Retired keys are included, because true is passed.
    return TYPE.get().getTypeKeys( true );
  }

  @SuppressWarnings({"unchecked"})
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Taken straight from the manager, not from the impl object that the other getters use.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * @return The localized display name of this instance
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( ILocale locale ) {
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

  /**
   * @return The untranslated name of this instance
   */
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

  public int getSortOrder( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static DistToWorkSchool getTypeKey( String Code ) {
    return (DistToWorkSchool) TYPE.get().getTypeKey( Code );
  }

  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static DistToWorkSchool[] getTypeKeys() {
    // Includes retired keys. The result is a fresh array sized to the list by toArray.
    return (DistToWorkSchool[]) TYPE.get().getTypeKeys( true ).toArray(new DistToWorkSchool[0]);
  }

  @SuppressWarnings({"unchecked"})
  public static List<DistToWorkSchool> getTypeKeys( boolean incRetired ) {
    // Passing false omits keys the list marks as retired.
    return TYPE.get().getTypeKeys( incRetired );
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public DistToWorkSchool getValue() {
    // Returns this instance itself, as the deprecated get() does.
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
    // Always throws, so an instance can only be restored from the proxy that writeReplace
    // substitutes.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name rather than the code, so it should not be used as a stored key.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes a TypeKeySerializationProxy in this object's place.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Hands the internal accessor three hooks. They reset an instance's impl, expose that impl,
    // and create instances for a given code.
    DistToWorkSchoolInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DistToWorkSchool>() {
      @Override
      public void clearCache(DistToWorkSchool typeKeyInstance) {
        // Clears the impl the manager holds. The getters keep going through getTypeKeyImpl, so
        // they see whatever the manager supplies after the reset.
        typeKeyInstance._typeKeyImplManager.resetTypeKeyImpl();
      }
  
      @Override
      public TypeKeyInternal getInternalInterface(DistToWorkSchool typeKeyInstance) {
        return typeKeyInstance._typeKeyImplManager.getTypeKeyImpl();
      }
  
      @Override
      public DistToWorkSchool newInstance(String code) {
        return new DistToWorkSchool(code);
      }
    });
  }
}
