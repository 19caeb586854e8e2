/*
 * Defines a type key with the three fixed codes n30, n365 and n90. Each instance keeps only a
 * manager created from its code. Instance accessors reach descriptions, names, ordering and flags
 * by calling getTypeKeyImpl on that manager and delegating. Static lookups by code and list
 * queries use the TYPE reference. The static block registers a friend accessor through which other
 * code can reset a manager, obtain the internal interface, or construct an instance for a code.
 * Serialization replaces the instance with a proxy and rejects attempts to read the class
 * directly.
 */
package typekey;

import com.elnovio._generated.typekey.DateRangeChoiceTypeInternalAccess;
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
@SuppressWarnings({"UnusedDeclaration", "unchecked"})
public class DateRangeChoiceType implements TypeKey
{
  // All instance behaviour flows through this manager. getCode uses it directly, and the other
  // delegating methods go through getTypeKeyImpl.
  private final TypeKeyImplManager _typeKeyImplManager;

  // All three constants are created during class initialization, in textual order, before TYPE is
  // set and before the static block runs.
  public final static DateRangeChoiceType TC_N30 = new DateRangeChoiceType( "n30" );

  public final static DateRangeChoiceType TC_N365 = new DateRangeChoiceType( "n365" );

  public final static DateRangeChoiceType TC_N90 = new DateRangeChoiceType( "n90" );

  public final static TypeListTypeReference<DateRangeChoiceType> TYPE = (TypeListTypeReference<DateRangeChoiceType>) new TypeListIntrinsicTypeCache( "DateRangeChoiceType" );

  static
  {
    // Being nested, the accessor can call the private constructor and touch the private field.
    // Passing it to FRIEND_ACCESSOR exposes those operations without widening their visibility.
    DateRangeChoiceTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DateRangeChoiceType>()
    {
      @Override
      public void clearCache( DateRangeChoiceType dateRangeChoiceType )
      {
        dateRangeChoiceType._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( DateRangeChoiceType dateRangeChoiceType ) 
      {
        return dateRangeChoiceType._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public DateRangeChoiceType newInstance( String code )
      {
        return new DateRangeChoiceType( code );
      }
    } );
  }

  // Instances exist only as the constants here or as products of the accessor's newInstance.
  private DateRangeChoiceType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  // Takes any TypeKey. The impl object decides the ordering.
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public DateRangeChoiceType get()
  {
    return this;
  }

  // Has the same body as getTypeKey(String). A null from the list passes the cast, but a key of a
  // different class raises ClassCastException.
  public static DateRangeChoiceType get( String code )
  {
    return (DateRangeChoiceType) TYPE.get().getTypeKey( code );
  }

  // Shorthand for getTypeKeys(true).
  public static List<DateRangeChoiceType> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // This method bypasses getTypeKeyImpl and returns the code held by the manager itself.
  public String getCode()
  {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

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

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static DateRangeChoiceType getTypeKey( String code )
  {
    return (DateRangeChoiceType) TYPE.get().getTypeKey( code );
  }

  // Takes the true-flag list and copies it into an array sized to it. For example, three keys give
  // an array of length three.
  @Deprecated
  public static DateRangeChoiceType[] getTypeKeys()
  {
    List<DateRangeChoiceType> li = TYPE.get().getTypeKeys(true);
    return li.toArray( new DateRangeChoiceType[li.size()] );
  }

  // Forwards the flag unchanged. getAllTypeKeys and getTypeKeys() both pass true.
  public static List<DateRangeChoiceType> getTypeKeys( boolean all )
  {
    return TYPE.get().getTypeKeys( all );
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public DateRangeChoiceType getValue()
  {
    return this;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Java serialization calls this hook for streams that carry this class directly. Failing here
  // forces every round trip to go through the proxy from writeReplace.
  private void readObject( ObjectInputStream ois )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  // Uses the display name, not the code, so it suits display rather than lookup through
  // get(String).
  public String toString()
  {
    return this.getDisplayName();
  }

  // Java serialization writes the returned proxy in place of this instance.
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
