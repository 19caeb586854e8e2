/*
 * Wraps job-date-type codes in TypeKey objects, but declares no constants, so every instance is
 * created by the friend accessor's newInstance. Each key stores its code in a TypeKeyImplManager
 * and forwards nearly all queries to the impl that manager returns. Static finders resolve codes
 * through the TYPE reference set in the static block. Because no constants exist, a code can be
 * found only through TYPE's type list. Serialization substitutes a TypeKeySerializationProxy and
 * rejects direct instance data.
 */
package typekey;

import com.elnovio._generated.typekey.JobDateTypeInternalAccess;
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
public class JobDateType implements TypeKey
{
  /**
   * The only static state; it is set in the static block and is the single path from a code to a
   * key.
   */
  public static final TypeListTypeReference<JobDateType> TYPE;


  /**
   * Its only caller in this class is the accessor's newInstance; the manager receives this key and
   * its code.
   */
  private JobDateType( String code )
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Ordering comes entirely from the impl.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public JobDateType get()
  {
    return this;
  }

  public static JobDateType get( String code )
  {
    // Identical to getTypeKey(String); the cast assumes TYPE's list returns JobDateType keys.
    return (JobDateType)TYPE.get().getTypeKey( code );
  }

  public static List<JobDateType> getAllTypeKeys()
  {
    // The true argument includes retired entries, matching getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Served by the manager directly, without resolving the impl.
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

  public static JobDateType getTypeKey( String code )
  {
    return (JobDateType)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static JobDateType[] getTypeKeys()
  {
    // A zero-length JobDateType array fixes the runtime type, so the cast to JobDateType[] holds.
    return (JobDateType[])TYPE.get().getTypeKeys( true ).toArray( new JobDateType[0] );
  }

  public static List<JobDateType> getTypeKeys( boolean includeRetired )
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

  public JobDateType getValue()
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
    // Any stream holding this class's own fields is refused; writeReplace means the proxy is
    // written instead.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Display name, not code; do not pass it to get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the key.
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Assigned once; clearCache resets its impl rather than replacing it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The string names the type list; the raw cast adapts the cache to the typed reference.
    TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache( "JobDateType" );
    // Registers the outside hooks for resetting or reading a key's impl and for creating keys,
    // which is the only way instances of this class are made.
    JobDateTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<JobDateType>()
    {
      public void clearCache( JobDateType typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( JobDateType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public JobDateType newInstance( String code )
      {
        return new JobDateType( code );
      }
    } );
  }
}
