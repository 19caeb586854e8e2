/*
 * Declares a typekey type with five codes, from AgreementChange to ProgramChange, each a constant
 * instance. The key's data and behaviour live in the implementation object that its
 * TypeKeyImplManager returns, and nearly every instance method is a one-line pass-through to it.
 * Class-level lookups and lists are answered by the TYPE reference. Serialization writes a proxy,
 * and direct reads are refused. A friend accessor registered at class load gives other code a way
 * to reset, read or construct keys.
 */
package typekey;

import com.elnovio._generated.typekey.RIRecalcReasonInternalAccess;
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
public class RIRecalcReason implements TypeKey {

  /**
   * These five constructors run in this order during class initialization, before TYPE and the
   * friend accessor are set.
   */
  public static final RIRecalcReason TC_AGREEMENTCHANGE = new RIRecalcReason("AgreementChange");
  public static final RIRecalcReason TC_AUDITCOMPLETE = new RIRecalcReason("AuditComplete");
  public static final RIRecalcReason TC_POLICYBOUND = new RIRecalcReason("PolicyBound");
  public static final RIRecalcReason TC_POLICYFILEEDIT = new RIRecalcReason("PolicyFileEdit");
  public static final RIRecalcReason TC_PROGRAMCHANGE = new RIRecalcReason("ProgramChange");

  private final TypeKeyImplManager _typeKeyImplManager;

  private RIRecalcReason(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided entirely by the implementation object, so it follows that object's rule
   * and not anything in this class.
   */
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use the typecode constants directly in source code
   */
  public RIRecalcReason get() {
    return this;
  }

  /**
   * Resolves the code through TYPE rather than matching against the constants above. It gives the
   * same result as getTypeKey(String).
   */
  public static RIRecalcReason get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  public static List<RIRecalcReason> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * This is the only accessor that asks the manager directly instead of going through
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
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType() ;
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated
   */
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
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static RIRecalcReason getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use RIRecalcReason.getAllTypeKeys() instead
   */
  public static RIRecalcReason[] getTypeKeys() {
    // Includes retired keys. A list of five keys becomes a newly allocated RIRecalcReason[5],
    // sized by toArray from the zero-length argument.
    return TYPE.get().getTypeKeys(true).toArray(new RIRecalcReason[0]);
  }

  public static List<RIRecalcReason> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public RIRecalcReason getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck)  ;
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Substitutes a TypeKeySerializationProxy for this object when it is written, so the manager is
   * not serialized.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public static final TypeListTypeReference<RIRecalcReason> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RIRecalcReason");

  /**
   * String conversion and concatenation show the display name, not the code. Compare by getCode
   * when the stable code is needed.
   */
  public String toString() {
    return this.getDisplayName();
  }

  static {
    // Runs last in class initialization, after the constants and TYPE. It hands
    // RIRecalcReasonInternalAccess an accessor that can reach the private field and constructor.
    RIRecalcReasonInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RIRecalcReason>() {
      public void clearCache(RIRecalcReason typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      // Returns the same implementation object that the pass-through methods use.
      public TypeKeyInternal getInternalInterface(RIRecalcReason typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public RIRecalcReason newInstance(String code) {
        return new RIRecalcReason(code);
      }
    });
  }
}
