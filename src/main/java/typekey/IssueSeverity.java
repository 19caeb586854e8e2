/*
 * Wraps each issue-severity code in a TypeKey object: Blocking, High, Low and Medium are
 * constants, and further instances come only from the friend accessor's newInstance. The code
 * string is kept in a TypeKeyImplManager, and almost every instance method forwards to the impl
 * object that manager returns. The static finders resolve codes through TYPE. That field is set in
 * the static block, which Java runs after the four constants, so construction cannot rely on it.
 * Java serialization substitutes a TypeKeySerializationProxy for each instance and rejects direct
 * instance data.
 */
package typekey;

import com.elnovio._generated.typekey.IssueSeverityInternalAccess;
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
public class IssueSeverity implements TypeKey
{
  /**
   * Declared in alphabetical order; how severities rank is left to compareTo and the impl, not to
   * this order.
   */
  public static final IssueSeverity TC_BLOCKING = new IssueSeverity( "Blocking" );
  public static final IssueSeverity TC_HIGH = new IssueSeverity( "High" );
  public static final IssueSeverity TC_LOW = new IssueSeverity( "Low" );
  public static final IssueSeverity TC_MEDIUM = new IssueSeverity( "Medium" );
  /**
   * Set only in the static block, so it stays null while the TC_ constants are being constructed.
   */
  public static final TypeListTypeReference<IssueSeverity> TYPE;


  /**
   * Only the constants and the accessor's newInstance call this; each key owns a manager created
   * from itself and its code.
   */
  private IssueSeverity( String code )
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Delegates fully, so whether Blocking sorts above Low depends on the impl, not on field
    // order.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public IssueSeverity get()
  {
    return this;
  }

  public static IssueSeverity get( String code )
  {
    // Same lookup as getTypeKey(String); the cast relies on TYPE's list yielding IssueSeverity
    // keys.
    return (IssueSeverity)TYPE.get().getTypeKey( code );
  }

  public static List<IssueSeverity> getAllTypeKeys()
  {
    // The true argument includes retired severities, so the result matches getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Read from the manager directly, so the code is available without resolving the impl.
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

  public static IssueSeverity getTypeKey( String code )
  {
    return (IssueSeverity)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static IssueSeverity[] getTypeKeys()
  {
    // A zero-length IssueSeverity array gives toArray the runtime type, so the returned array can
    // be cast to IssueSeverity[].
    return (IssueSeverity[])TYPE.get().getTypeKeys( true ).toArray( new IssueSeverity[0] );
  }

  public static List<IssueSeverity> getTypeKeys( boolean includeRetired )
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

  public IssueSeverity getValue()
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
    // Normal deserialization of this class fails; writeReplace means streams should hold the proxy
    // instead.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Yields the display name rather than the code, so it is not suitable input for get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Called by Java serialization before writing; the proxy is written in this key's place.
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Assigned once; clearCache resets the impl it holds while the manager itself stays the same.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The string names the type list; the raw cast adapts the cache to
    // TypeListTypeReference<IssueSeverity>.
    TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache( "IssueSeverity" );
    // Gives outside code a way to reset a key's cached impl, fetch it as TypeKeyInternal, and
    // create keys despite the private constructor.
    IssueSeverityInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<IssueSeverity>()
    {
      public void clearCache( IssueSeverity typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( IssueSeverity typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public IssueSeverity newInstance( String code )
      {
        return new IssueSeverity( code );
      }
    } );
  }
}
