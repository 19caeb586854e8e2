/*
 * Defines the diff-operation codes as a type-key class whose instances hold only a
 * TypeKeyImplManager built from their code. Nearly every instance method asks that manager for its
 * impl object and forwards the call, while the static lookups resolve through the shared TYPE
 * reference. Instances come only from the private constructor, which is called by the TC_ constant
 * fields and by the newInstance hook that the static block registers with
 * DiffReasonInternalAccess. Serialization always goes through TypeKeySerializationProxy, and the
 * class refuses to read its own serialized form.
 */
package typekey;

import com.elnovio._generated.typekey.DiffReasonInternalAccess;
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
 * Enum of possible entity diff operations
 */
@ExtendedType
@SuppressWarnings("UnusedDeclaration")
public class DiffReason implements TypeKey {
  /**
   * The constants are created in textual order, before TYPE is assigned and before the static
   * block registers the accessor. The constructor therefore runs while both are still unset and
   * must not depend on either.
   */
  public static final DiffReason TC_APPLYCHANGES = new DiffReason("ApplyChanges");
  public static final DiffReason TC_COMPAREJOBS = new DiffReason("CompareJobs");
  public static final DiffReason TC_EXPIRATIONDATECHECK = new DiffReason("ExpirationDateCheck");
  public static final DiffReason TC_FINDDUPLICATES = new DiffReason("FindDuplicates");
  public static final DiffReason TC_IMPORT = new DiffReason("Import");
  public static final DiffReason TC_INTEGRATION = new DiffReason("Integration");
  public static final DiffReason TC_MULTIVERSIONJOB = new DiffReason("MultiVersionJob");
  public static final DiffReason TC_POLICYREVIEW = new DiffReason("PolicyReview");
  
  /**
   * get(String), getTypeKey and both getTypeKeys overloads resolve through TYPE.get(). The raw
   * cast gives the cache the typed reference that these lookups return DiffReason values from.
   */
  public static final TypeListTypeReference<DiffReason> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("DiffReason");
  /**
   * Final, so each instance keeps one manager for life. clearCache resets the impl the manager
   * holds rather than replacing the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  /**
   * Private, so inside this class new instances come only from the TC_ fields and the accessor's
   * newInstance. The manager receives both this instance and its code.
   */
  private DiffReason(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering is decided by the impl object, not by comparing code strings here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public DiffReason get() {
    return this;
  }
  
  public static DiffReason get( String Code ) {
    // Does the same lookup as getTypeKey(String). The cast assumes the list only yields DiffReason
    // keys.
    return (DiffReason) TYPE.get().getTypeKey( Code );
  }
  
  public static List<DiffReason> getAllTypeKeys() {
    // Passes true, so retired keys are included, the same as the deprecated no-argument
    // getTypeKeys.
    return TYPE.get().getTypeKeys( true );
  }
  
  @SuppressWarnings({"unchecked"})
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode() {
    // Unlike the other getters, the code is read from the manager itself and not from the impl
    // object.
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
  
  public static DiffReason getTypeKey( String Code ) {
    return (DiffReason) TYPE.get().getTypeKey( Code );
  }
  
  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static DiffReason[] getTypeKeys() {
    // Includes retired keys. toArray with a zero-length array lets the list allocate an array of
    // the right size.
    return (DiffReason[]) TYPE.get().getTypeKeys( true ).toArray(new DiffReason[0]);
  }
  
  @SuppressWarnings({"unchecked"})
  public static List<DiffReason> getTypeKeys( boolean incRetired ) {
    // With incRetired false, keys the list reports as retired are left out.
    return TYPE.get().getTypeKeys( incRetired );
  }
  
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  @Override
  public DiffReason getValue() {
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
    // Reading this class's own serialized form always fails. Only a stream holding the proxy
    // written by writeReplace can restore an instance.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString() {
    // Returns the display name taken from the impl, not the code. Use getCode wherever a fixed
    // identifier is needed.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes a TypeKeySerializationProxy in place of this object, which is why
    // readObject can reject the direct form.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Registers three hooks with the internal accessor. clearCache resets an instance's impl,
    // getInternalInterface exposes that impl, and newInstance builds an instance for any code
    // through the private constructor.
    DiffReasonInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<DiffReason>() {
      @Override
      public void clearCache(DiffReason typeKeyInstance) {
        typeKeyInstance._typeKeyImplManager.resetTypeKeyImpl();
      }
  
      @Override
      public TypeKeyInternal getInternalInterface(DiffReason typeKeyInstance) {
        return typeKeyInstance._typeKeyImplManager.getTypeKeyImpl();
      }
  
      @Override
      public DiffReason newInstance(String code) {
        // The only path besides the TC_ fields that reaches the private constructor.
        return new DiffReason(code);
      }
    });
  }
}
