/*
 * Represents the clone-status type list as typed keys, with constants for the codes "Purgeable"
 * and "Unprocessed". Each key holds a TypeKeyImplManager created from its code, and most instance
 * getters forward to the impl obtained from it. Static lookups by code, or over all keys, query
 * the type list reached through TYPE. The static block gives generated code an accessor that can
 * create keys, fetch their impl, or reset it. Serialization replaces a key with a proxy, and
 * direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.PolicyPeriodCloneStatusInternalAccess;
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
public class PolicyPeriodCloneStatus implements TypeKey
{
  /**
   * Both constants are built in textual order during class initialization, before the static block
   * registers the accessor.
   */
  public static final PolicyPeriodCloneStatus TC_PURGEABLE = new PolicyPeriodCloneStatus("Purgeable");

  public static final PolicyPeriodCloneStatus TC_UNPROCESSED = new PolicyPeriodCloneStatus("Unprocessed");

  /**
   * The raw cast turns the untyped intrinsic-type cache into a typed reference; all static lookups
   * in this class go through it.
   */
  public static final TypeListTypeReference<PolicyPeriodCloneStatus> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PolicyPeriodCloneStatus");

  /**
   * Runs once when the class loads, so the accessor is in place for any code that touches this
   * class afterwards.
   */
  static
  {
    // Hook up accessor
    PolicyPeriodCloneStatusInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<PolicyPeriodCloneStatus>()
      {
        @Override
        public void clearCache( PolicyPeriodCloneStatus pol )
        {
          // Asks the manager to reset its impl. The getters read the impl only via
          // getTypeKeyImpl(), so they reflect what the manager supplies next.
          pol._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface( PolicyPeriodCloneStatus value )
        {
          return value._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public PolicyPeriodCloneStatus newInstance( String value )
        {
          // The only route shown by which code outside this class can construct a key, since the
          // constructor is private.
          return new PolicyPeriodCloneStatus(value);
        }
      }
    );
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private PolicyPeriodCloneStatus( String code )
  {
    // The manager is bound to this key and keeps its code, which getCode returns without fetching
    // the impl.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public static PolicyPeriodCloneStatus get( String code )
  {
    // Identical to getTypeKey(String). The cast assumes the list contains only keys of this class.
    return (PolicyPeriodCloneStatus) TYPE.get().getTypeKey(code);
  }

  public static List<PolicyPeriodCloneStatus> getAllTypeKeys()
  {
    // Includes retired keys, the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  @Deprecated
  public PolicyPeriodCloneStatus get()
  {
    return this;
  }

  @Override
  public int compareTo( TypeKey difContractor )
  {
    // Ordering comes from the impl rather than from comparing the code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(difContractor);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // Reads the code from the manager directly; every other delegating getter goes through the
    // impl.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale loc )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(loc);
  }

  public static PolicyPeriodCloneStatus getTypeKey( String code )
  {
    return (PolicyPeriodCloneStatus) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static PolicyPeriodCloneStatus[] getTypeKeys()
  {
    // Converts the list, retired keys included, to an array. The zero-length argument only
    // supplies the element type.
    return (PolicyPeriodCloneStatus[]) TYPE.get().getTypeKeys(true).toArray(new PolicyPeriodCloneStatus[0]);
  }

  public static List<PolicyPeriodCloneStatus> getTypeKeys( boolean includeRetired )
  {
    // Passing false leaves retired keys out of the result.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PolicyPeriodCloneStatus getValue()
  {
    return this;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream is ) throws InvalidObjectException
  {
    // Any stream carrying this class's fields rather than the proxy fails here with an
    // InvalidObjectException.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Returns the display name, so logging a key shows its label rather than the code returned by
    // getCode.
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in the key's place, which is what lets readObject
    // reject direct reads.
    return new TypeKeySerializationProxy(this);
  }
}
