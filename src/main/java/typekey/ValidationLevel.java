/*
 * Models the validation-level codes default, loadsave and quotable as key objects holding just a
 * code string, with all other metadata supplied by a TypeKeyImplManager. Most instance methods
 * forward to the delegate from getTypeKeyImpl. Static lookups resolve the type list named
 * ValidationLevel through TYPE. A static block registers construction and reset hooks with an
 * accessor, and serialization substitutes a proxy for the key.
 */
package typekey;

import com.elnovio._generated.typekey.ValidationLevelInternalAccess;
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
public class ValidationLevel implements TypeKey {

  /**
   * Created during class initialization, before TYPE and before the static block that registers
   * the accessor, because Java runs statics in textual order.
   */
  public final static ValidationLevel TC_DEFAULT = new ValidationLevel("default");
  public final static ValidationLevel TC_LOADSAVE = new ValidationLevel("loadsave");
  public final static ValidationLevel TC_QUOTABLE = new ValidationLevel("quotable");

  public static final TypeListTypeReference<ValidationLevel> TYPE = new TypeListIntrinsicTypeCache<ValidationLevel>("ValidationLevel");
  /**
   * Supplies the delegate that the forwarding methods call. The field is final, so each key keeps
   * its manager, though clearCache in the accessor can reset that manager's delegate.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so keys beyond these constants are made only through the accessor's newInstance hook.
   * The manager receives both this key and its code.
   */
  private ValidationLevel(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Returns the receiver. The static get(String) is the lookup by code.
   */
  @Deprecated
  public ValidationLevel get() {
    return this;
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code from the manager itself rather than from getTypeKeyImpl, so it does not need
   * the delegate.
   */
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale ) {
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

  public int getSortOrder( ILocale locale ) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ValidationLevel getValue() {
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

  /**
   * Resolves the list through TYPE, fetches the key for this code, and casts it. For example,
   * get("quotable") calls TYPE.get().getTypeKey("quotable").
   */
  public static ValidationLevel get(String code) {
    return (ValidationLevel) ValidationLevel.TYPE.get().getTypeKey(code);
  }

  public static ValidationLevel getTypeKey(String code) {
    return get(code);
  }

  /**
   * Requests keys with includeRetired set to true, then copies them into an array of this type.
   */
  @Deprecated
  public static ValidationLevel[] getTypeKeys() {
    return ValidationLevel.TYPE.get().getTypeKeys(true).toArray(new ValidationLevel[0]);
  }

  public static List<ValidationLevel> getTypeKeys( boolean includeRetired ) {
    return ValidationLevel.TYPE.get().getTypeKeys(includeRetired);
  }

  public static List<ValidationLevel> getAllTypeKeys() {
    // Returns the same keys as getTypeKeys(true), retired ones included. The raw List cast changes
    // only the declared type.
    return (List)ValidationLevel.TYPE.get().getTypeKeys(true);
  }

  /**
   * String form is the localized display name, not the code.
   */
  public String toString() {
    return getDisplayName();
  }

  /**
   * Serialization writes a TypeKeySerializationProxy wrapping this key instead of the key itself.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Any stream holding this class directly is rejected, so a key can only be restored through the
   * proxy from writeReplace.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  static {
    // Hands outside code three hooks: making keys through the private constructor, resetting a
    // key's delegate, and reading that delegate as TypeKeyInternal. This runs after the constants
    // and TYPE are initialized.
    ValidationLevelInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ValidationLevel>() {

      public ValidationLevel newInstance(String code) {
        return new ValidationLevel(code);
      }

      public void clearCache(ValidationLevel typeKey) {
          // Resets the delegate that each forwarding method reads through getTypeKeyImpl.
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(ValidationLevel typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
    });
  }

}
