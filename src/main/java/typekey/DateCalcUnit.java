/*
 * Defines a type key with the two fixed codes BusinessDays and CalendarDays, where each instance
 * holds nothing but a manager built from its code. Most instance accessors call getTypeKeyImpl on
 * that manager and forward to the object it returns. The static lookups go through the list
 * reference in TYPE instead. The static block registers a friend accessor, which lets outside code
 * reset an instance's manager, reach its internal interface, or build an instance from any code.
 * Serialization is routed through a proxy: writeReplace substitutes one on output, and readObject
 * refuses the class itself.
 */
package typekey;

import com.elnovio._generated.typekey.DateCalcUnitInternalAccess;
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
public class DateCalcUnit implements TypeKey
{
  // This is the only per-instance state. getCode reads from it directly, while the other
  // delegating methods first call getTypeKeyImpl on it.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Static fields initialize in textual order, so both constants are constructed before TYPE is
  // assigned and before the static block registers the accessor.
  public final static DateCalcUnit TC_BUSINESSDAYS = new DateCalcUnit( "BusinessDays" );

  public final static DateCalcUnit TC_CALENDARDAYS = new DateCalcUnit( "CalendarDays" );

  public final static TypeListTypeReference<DateCalcUnit> TYPE = (TypeListTypeReference<DateCalcUnit>) new TypeListIntrinsicTypeCache( "DateCalcUnit" );

  static
  {
    // The anonymous accessor can reach the private field and constructor because it is nested in
    // this class. Handing it to FRIEND_ACCESSOR gives other code that access without making either
    // one public.
    DateCalcUnitInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DateCalcUnit>()
    {
      @Override
      public void clearCache( DateCalcUnit dateCalcUnit )
      {
        dateCalcUnit._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( DateCalcUnit dateCalcUnit ) 
      {
        return dateCalcUnit._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public DateCalcUnit newInstance( String code )
      {
        return new DateCalcUnit( code );
      }
    } );
  }

  // The constructor is private, so instances come only from the constants above or from the
  // accessor's newInstance.
  private DateCalcUnit( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  // The argument is any TypeKey, not just a DateCalcUnit. The ordering comes entirely from the
  // impl object.
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public DateCalcUnit get()
  {
    return this;
  }

  // Behaves the same as getTypeKey(String). A result of another type would fail the cast with
  // ClassCastException, while a null result passes the cast unchanged.
  public static DateCalcUnit get( String code )
  {
    return (DateCalcUnit) TYPE.get().getTypeKey( code );
  }

  // Same result as getTypeKeys(true).
  public static List<DateCalcUnit> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // This is the one accessor that skips getTypeKeyImpl and asks the manager for the code it was
  // built with.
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

  public static DateCalcUnit getTypeKey( String code )
  {
    return (DateCalcUnit) TYPE.get().getTypeKey( code );
  }

  // Copies the true-flag list into an array of exactly its size. For example, a list holding the
  // two constants gives a two-element array.
  @Deprecated
  public static DateCalcUnit[] getTypeKeys()
  {
    List<DateCalcUnit> li = TYPE.get().getTypeKeys(true);
    return li.toArray( new DateCalcUnit[li.size()] );
  }

  public static List<DateCalcUnit> getTypeKeys( boolean all )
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

  public DateCalcUnit getValue()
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

  // Java serialization calls this hook when a stream names this class directly. Throwing here
  // makes such streams fail, so instances can only be restored through the proxy written by
  // writeReplace.
  private void readObject( ObjectInputStream ois )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  // Returns the display name, not the code. Callers that need the stable code should call getCode.
  public String toString()
  {
    return this.getDisplayName();
  }

  // Java serialization writes this proxy in place of the instance, so the private manager field is
  // never written out itself.
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
