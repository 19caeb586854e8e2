/*
 * Represents the policy-line type list as typed key objects. There is one constant per code, from
 * "BusinessAutoLine" to "WorkersCompLine", plus a named type filter over the list. Each key keeps
 * a TypeKeyImplManager, and most instance getters forward to the impl it returns. Static lookups
 * by code, or of the whole list, query the cache held in TYPE. The static block registers an
 * accessor with generated code for creating, inspecting and resetting keys. Serialization swaps
 * each key for a proxy, and reading this class directly from a stream throws.
 */
package typekey;

import com.elnovio._generated.typekey.PolicyLineInternalAccess;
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
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class PolicyLine implements TypeKey
{
  /**
   * The constants are created in textual order during class initialization, all before the
   * accessor is registered in the static block.
   */
  public static final PolicyLine TC_BUSINESSAUTOLINE = new PolicyLine("BusinessAutoLine");

  public static final PolicyLine TC_BUSINESSOWNERSLINE = new PolicyLine("BusinessOwnersLine");

  public static final PolicyLine TC_COMMERCIALPROPERTYLINE = new PolicyLine("CommercialPropertyLine");

  public static final PolicyLine TC_GENERALLIABILITYLINE = new PolicyLine("GeneralLiabilityLine");

  public static final PolicyLine TC_HOPLINE = new PolicyLine("HOPLine");

  public static final PolicyLine TC_INLANDMARINELINE = new PolicyLine("InlandMarineLine");

  public static final PolicyLine TC_PERSONALAUTOLINE = new PolicyLine("PersonalAutoLine");

  public static final PolicyLine TC_POLICYLINE = new PolicyLine("PolicyLine");

  public static final PolicyLine TC_WORKERSCOMPLINE = new PolicyLine("WorkersCompLine");

  /**
   * A type filter named "PolicyHoldLines" over the "PolicyLine" list. The raw cast gives it this
   * class as its element type.
   */
  public static final ITypeFilter<PolicyLine> TF_POLICYHOLDLINES = (ITypeFilter) new TypeFilterImpl("PolicyLine", "PolicyHoldLines");

  /**
   * Every static lookup below calls get() on this reference to reach the type list, then casts or
   * returns what that list yields.
   */
  public static final TypeListTypeReference<PolicyLine> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PolicyLine");

  /**
   * Hands generated code a way to call the private constructor and to reach each key's manager,
   * which is otherwise private.
   */
  static
  {
    // Hook up accessor
    PolicyLineInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<PolicyLine>()
      {
        @Override
        public void clearCache( PolicyLine pol )
        {
          // Resets the manager's impl. Because the getters read the impl only via
          // getTypeKeyImpl(), they pick up whatever the manager provides afterwards.
          pol._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface( PolicyLine value )
        {
          // Exposes the same impl object that the public getters forward to.
          return value._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public PolicyLine newInstance( String value )
        {
          return new PolicyLine(value);
        }
      }
    );
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private PolicyLine( String code )
  {
    // Binds the manager to this key and its code. getCode reads the code back from the manager
    // without needing the impl.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public static PolicyLine get( String code )
  {
    // Same lookup as getTypeKey(String). The cast assumes every entry of the list is a key of this
    // class.
    return (PolicyLine) TYPE.get().getTypeKey(code);
  }

  public static List<PolicyLine> getAllTypeKeys()
  {
    // Passing true keeps retired keys in the result.
    return TYPE.get().getTypeKeys(true);
  }

  @Deprecated
  public PolicyLine get()
  {
    // Returns the receiver unchanged, like getValue.
    return this;
  }

  @Override
  public int compareTo( TypeKey difContractor )
  {
    // The impl decides the ordering, so it need not follow alphabetical order of codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(difContractor);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // The only getter here that asks the manager for a value directly instead of going through the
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

  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Forwards to getEntityType, so both methods return the same result.
    return getEntityType();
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

  public static PolicyLine getTypeKey( String code )
  {
    return (PolicyLine) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static PolicyLine[] getTypeKeys()
  {
    // Copies the full list, retired keys included, into a new array. The empty array passed in
    // only fixes the element type.
    return (PolicyLine[]) TYPE.get().getTypeKeys(true).toArray(new PolicyLine[0]);
  }

  public static List<PolicyLine> getTypeKeys( boolean includeRetired )
  {
    // With false, retired keys are omitted from the result; with true, they are kept.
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
  public PolicyLine getValue()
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
    // Refuses to rebuild a key from its own fields, so only the proxy path can restore one.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Shows the display name, not the code, so string output differs from getCode.
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy instead of the key itself, which pairs with readObject
    // rejecting direct reads.
    return new TypeKeySerializationProxy(this);
  }
}
