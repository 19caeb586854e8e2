/*
 * Wraps each job-type code in a TypeKey object: ten codes are constants, and further instances
 * come only from the friend accessor's newInstance. Each key stores its code in a
 * TypeKeyImplManager and forwards nearly all queries to the impl that manager returns. Static
 * finders resolve codes through TYPE. The class also exposes a named filter over its own list,
 * TF_POLICYHOLDJOBS. The filter, TYPE and the accessor are all set in the static block, which Java
 * runs after the constants. Serialization writes a TypeKeySerializationProxy instead of the key.
 */
package typekey;

import com.elnovio._generated.typekey.JobInternalAccess;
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
public class Job implements TypeKey
{
  /**
   * These constants are constructed before the static block runs, so TYPE and TF_POLICYHOLDJOBS
   * are both still null at that point.
   */
  public static final Job TC_AUDIT = new Job( "Audit" );
  public static final Job TC_CANCELLATION = new Job( "Cancellation" );
  public static final Job TC_ISSUANCE = new Job( "Issuance" );
  public static final Job TC_JOB = new Job( "Job" );
  public static final Job TC_POLICYCHANGE = new Job( "PolicyChange" );
  public static final Job TC_REINSTATEMENT = new Job( "Reinstatement" );
  public static final Job TC_RENEWAL = new Job( "Renewal" );
  public static final Job TC_REWRITE = new Job( "Rewrite" );
  public static final Job TC_REWRITENEWACCOUNT = new Job( "RewriteNewAccount" );
  public static final Job TC_SUBMISSION = new Job( "Submission" );
  /**
   * Assigned in the static block after TF_POLICYHOLDJOBS; it stays null until class initialisation
   * completes.
   */
  public static final TypeListTypeReference<Job> TYPE;
  /**
   * A filter over this type list, chosen by name; which codes pass it is decided by the filter
   * implementation, not here.
   */
  public static final ITypeFilter<Job> TF_POLICYHOLDJOBS;


  /**
   * Private; the ten constants and the accessor's newInstance are the only callers, and each pairs
   * this key with its own manager.
   */
  private Job( String code )
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Comparison is delegated to the impl, so constant declaration order has no effect on sorting.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public Job get()
  {
    return this;
  }

  public static Job get( String code )
  {
    // Looks up the code through TYPE's type list, exactly as getTypeKey(String) does; the cast
    // assumes that list holds Job keys.
    return (Job)TYPE.get().getTypeKey( code );
  }

  public static List<Job> getAllTypeKeys()
  {
    // Passes true, so retired job types are included, as with getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Taken from the manager itself rather than the impl, so no impl lookup is needed.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  /**
   * @deprecated
   * @see #getEntityType()
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Returns exactly what getEntityType returns.
    return getEntityType();
  }

  public IEntityType getEntityType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static Job getTypeKey( String code )
  {
    return (Job)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static Job[] getTypeKeys()
  {
    // Passing a zero-length Job array sets the runtime array type, so the cast to Job[] succeeds
    // whatever the list length.
    return (Job[])TYPE.get().getTypeKeys( true ).toArray( new Job[0] );
  }

  public static List<Job> getTypeKeys( boolean includeRetired )
  {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public Job getValue()
  {
    return this;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Direct deserialization is refused; only streams written through the proxy are expected.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Gives the display name rather than the code, so use getCode() when calling get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes the proxy built here in place of this key and its manager.
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Final; clearCache resets the impl held by this manager instead of swapping the manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // Names the type list and the filter within it; it is assigned before TYPE.
    TF_POLICYHOLDJOBS = (ITypeFilter)new TypeFilterImpl( "Job", "PolicyHoldJobs" );
    // The string names the type list; the raw cast adapts the cache to the typed reference field.
    TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache( "Job" );
    // Exposes to outside code impl reset, impl access as TypeKeyInternal, and construction through
    // the private constructor.
    JobInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<Job>()
    {
      public void clearCache( Job typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( Job typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public Job newInstance( String code )
      {
        return new Job( code );
      }
    } );
  }
}
