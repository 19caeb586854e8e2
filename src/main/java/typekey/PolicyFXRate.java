/*
 * Represents one type-list value, with the code "PolicyFXRate", as a typed key object. Most
 * instance queries are forwarded to an impl obtained from a per-instance TypeKeyImplManager.
 * Static lookups go through TYPE, a type-list cache named after the list, and not through the
 * constant. The static block gives generated code an accessor so it can create instances through
 * the private constructor, read the internal impl, or reset it. Serialization is routed through a
 * proxy, and direct deserialization of this class is refused.
 */
package typekey;

import com.elnovio._generated.typekey.PolicyFXRateInternalAccess;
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
public class PolicyFXRate implements TypeKey
{
  /**
   * Built during class initialization, before the static block below runs, because static
   * initializers execute in textual order.
   */
  public static final PolicyFXRate TC_POLICYFXRATE = new PolicyFXRate("PolicyFXRate");

  /**
   * The raw cast lets the untyped cache act as a typed reference. Calling get() on it yields the
   * type list that all the static lookups in this class query.
   */
  public static final TypeListTypeReference<PolicyFXRate> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PolicyFXRate");

  /**
   * Registered once, when the class loads. The anonymous accessor holds no instance of its own, so
   * each callback acts only on the key passed to it.
   */
  static
  {
    // Hook up accessor
    PolicyFXRateInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<PolicyFXRate>()
      {
        @Override
        public void clearCache( PolicyFXRate pol )
        {
          // The getters below read the impl only through getTypeKeyImpl(), so after this reset
          // they see whatever the manager supplies next.
          pol._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface( PolicyFXRate value )
        {
          return value._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public PolicyFXRate newInstance( String value )
        {
          // Lets code outside this class build keys for any code string, even though the
          // constructor is private.
          return new PolicyFXRate(value);
        }
      }
    );
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  private PolicyFXRate( String code )
  {
    // Passing this during construction binds the manager to this key. The manager also keeps the
    // code, which getCode reads without touching the impl.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public static PolicyFXRate get( String code )
  {
    // Does the same lookup as getTypeKey(String). The cast relies on the list holding only keys of
    // this class.
    return (PolicyFXRate) TYPE.get().getTypeKey(code);
  }

  public static List<PolicyFXRate> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  @Deprecated
  public PolicyFXRate get()
  {
    return this;
  }

  @Override
  public int compareTo( TypeKey difContractor )
  {
    // Ordering is decided by the impl, not by comparing code strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(difContractor);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // Unlike the other getters, this one asks the manager directly and does not fetch the impl.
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

  public static PolicyFXRate getTypeKey( String code )
  {
    return (PolicyFXRate) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static PolicyFXRate[] getTypeKeys()
  {
    // Copies the list into a fresh array, retired keys included. The zero-length argument only
    // supplies the array's element type.
    return (PolicyFXRate[]) TYPE.get().getTypeKeys(true).toArray(new PolicyFXRate[0]);
  }

  public static List<PolicyFXRate> getTypeKeys( boolean includeRetired )
  {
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
  public PolicyFXRate getValue()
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
    // Rejects any stream that carries this class's own fields instead of the proxy written by
    // writeReplace.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Prints the display name rather than the code returned by getCode.
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the key, which is why readObject can refuse
    // direct reads.
    return new TypeKeySerializationProxy(this);
  }
}
