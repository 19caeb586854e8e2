/*
 * Defines a type key with one constant per day, from Sunday through Saturday, each wrapping a
 * manager made from its code. Almost every instance method asks the manager for its impl object
 * and returns the impl's answer. The static lookups resolve codes and lists through the TYPE
 * reference. A static block registers a friend accessor that other code can use to reset an
 * instance's manager, fetch its internal interface, or create an instance for a code. Java
 * serialization is redirected to a proxy, and reading the class itself fails.
 */
package typekey;

import com.elnovio._generated.typekey.DayOfWeekInternalAccess;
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
public class DayOfWeek implements TypeKey
{
  // The single per-instance field. getCode reads from it directly, and the other delegating
  // methods call its getTypeKeyImpl first.
  private final TypeKeyImplManager _typeKeyImplManager;

  // The constants are declared in alphabetical order. That order has no effect shown on compareTo,
  // which delegates to the impl object. All seven are built before TYPE and before the static
  // block runs.
  public final static DayOfWeek TC_FRIDAY = new DayOfWeek( "Friday" );

  public final static DayOfWeek TC_MONDAY = new DayOfWeek( "Monday" );

  public final static DayOfWeek TC_SATURDAY = new DayOfWeek( "Saturday" );

  public final static DayOfWeek TC_SUNDAY = new DayOfWeek( "Sunday" );

  public final static DayOfWeek TC_THURSDAY = new DayOfWeek( "Thursday" );

  public final static DayOfWeek TC_TUESDAY = new DayOfWeek( "Tuesday" );

  public final static DayOfWeek TC_WEDNESDAY = new DayOfWeek( "Wednesday" );

  public final static TypeListTypeReference<DayOfWeek> TYPE = (TypeListTypeReference<DayOfWeek>) new TypeListIntrinsicTypeCache( "DayOfWeek" );

  static
  {
    // The nested accessor reaches the private constructor and field. Registering it lets outside
    // code create keys from codes or reset a manager while both stay private.
    DayOfWeekInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DayOfWeek>()
    {
      @Override
      public void clearCache( DayOfWeek dayOfWeek )
      {
        dayOfWeek._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( DayOfWeek dayOfWeek ) 
      {
        return dayOfWeek._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public DayOfWeek newInstance( String code )
      {
        return new DayOfWeek( code );
      }
    } );
  }

  // The constructor is private, so instances come only from the seven constants or from
  // newInstance.
  private DayOfWeek( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  // The argument may be any TypeKey. The result is entirely the impl object's comparison.
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public DayOfWeek get()
  {
    return this;
  }

  // Identical to getTypeKey(String). A key of another class from the list throws
  // ClassCastException at the cast, while null is returned as is.
  public static DayOfWeek get( String code )
  {
    return (DayOfWeek) TYPE.get().getTypeKey( code );
  }

  // Same as getTypeKeys(true).
  public static List<DayOfWeek> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // This is the only accessor that reads the code from the manager instead of from the impl
  // object.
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

  public static DayOfWeek getTypeKey( String code )
  {
    return (DayOfWeek) TYPE.get().getTypeKey( code );
  }

  // Copies the true-flag list into an array of the same size. For example, seven entries give a
  // seven-element array.
  @Deprecated
  public static DayOfWeek[] getTypeKeys()
  {
    List<DayOfWeek> li = TYPE.get().getTypeKeys(true);
    return li.toArray( new DayOfWeek[li.size()] );
  }

  // Passes the flag straight to the type list. Both getAllTypeKeys and getTypeKeys() fix it at
  // true.
  public static List<DayOfWeek> getTypeKeys( boolean all )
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

  public DayOfWeek getValue()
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

  // Java serialization calls this for streams that name this class directly. The exception means
  // instances come back only through the proxy that writeReplace writes.
  private void readObject( ObjectInputStream ois )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  // Yields the display name, so code that needs the code string should call getCode instead.
  public String toString()
  {
    return this.getDisplayName();
  }

  // Java serialization stores this proxy in place of the instance.
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
