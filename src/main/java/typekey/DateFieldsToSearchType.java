/*
 * Defines a type key listing date fields to search on, with four fixed codes and two named filters
 * over them. Each instance wraps a manager created from its code. Nearly every instance method
 * asks that manager for its impl object through getTypeKeyImpl and returns whatever the impl
 * returns. Static lookups by code or for the whole list go through the reference held in TYPE. A
 * static block hands a friend accessor to FRIEND_ACCESSOR so that other code can reset a manager,
 * reach the internal interface, or create instances for any code. Serialization writes a proxy and
 * refuses direct reads of this class.
 */
package typekey;

import com.elnovio._generated.typekey.DateFieldsToSearchTypeInternalAccess;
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
@SuppressWarnings({"UnusedDeclaration", "unchecked"})
public class DateFieldsToSearchType implements TypeKey
{
  // Holds the per-instance state. getCode reads the code straight from it, and the other
  // delegating methods go through its getTypeKeyImpl.
  private final TypeKeyImplManager _typeKeyImplManager;

  // Constants are built in declaration order during class initialization, which runs before the
  // static block below registers the accessor.
  public final static DateFieldsToSearchType TC_AUDITDUEDATE = new DateFieldsToSearchType( "AuditDueDate" );

  public final static DateFieldsToSearchType TC_AUDITPERIODENDDATE = new DateFieldsToSearchType( "AuditPeriodEndDate" );

  public final static DateFieldsToSearchType TC_CREATIONDATE = new DateFieldsToSearchType( "CreationDate" );

  public final static DateFieldsToSearchType TC_EFFECTIVEDATE = new DateFieldsToSearchType( "EffectiveDate" );

  // Both filters are built from the list name plus a filter name. Which codes each filter admits
  // is decided inside TypeFilterImpl, not here.
  public static final ITypeFilter<DateFieldsToSearchType> TF_AUDITSEARCHTYPES = (ITypeFilter<DateFieldsToSearchType>) new TypeFilterImpl( "DateFieldsToSearchType", "AuditSearchTypes" );

  // Built the same way as TF_AUDITSEARCHTYPES, but under the NonAuditSearchTypes filter name.
  public static final ITypeFilter<DateFieldsToSearchType> TF_NONAUDITSEARCHTYPES = (ITypeFilter<DateFieldsToSearchType>) new TypeFilterImpl( "DateFieldsToSearchType", "NonAuditSearchTypes" );

  public final static TypeListTypeReference<DateFieldsToSearchType> TYPE = (TypeListTypeReference<DateFieldsToSearchType>) new TypeListIntrinsicTypeCache( "DateFieldsToSearchType" );

  static
  {
    // The nested accessor can use the private constructor and field. Registering it lets code
    // outside this class reset an instance's manager or create keys from codes, including codes
    // that have no constant here.
    DateFieldsToSearchTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<DateFieldsToSearchType>()
    {
      @Override
      public void clearCache( DateFieldsToSearchType dateFieldsToSearchType )
      {
        dateFieldsToSearchType._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface( DateFieldsToSearchType dateFieldsToSearchType ) 
      {
        return dateFieldsToSearchType._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public DateFieldsToSearchType newInstance( String code )
      {
        return new DateFieldsToSearchType( code );
      }
    } );
  }

  // The private constructor limits instances to the four constants and whatever newInstance
  // creates.
  private DateFieldsToSearchType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  // Accepts any TypeKey. The comparison result is whatever the impl object decides.
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public DateFieldsToSearchType get()
  {
    return this;
  }

  // An alias of getTypeKey(String). The cast throws ClassCastException if the list yields a key of
  // another type, and lets null through.
  public static DateFieldsToSearchType get( String code )
  {
    return (DateFieldsToSearchType) TYPE.get().getTypeKey( code );
  }

  // Equivalent to calling getTypeKeys(true).
  public static List<DateFieldsToSearchType> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  // Unlike its neighbours, this method does not call getTypeKeyImpl. It returns the code the
  // manager was created with.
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

  public static DateFieldsToSearchType getTypeKey( String code )
  {
    return (DateFieldsToSearchType) TYPE.get().getTypeKey( code );
  }

  // Fetches the list with the flag set to true and copies it into an array of matching length. For
  // example, four entries give a four-element array.
  @Deprecated
  public static DateFieldsToSearchType[] getTypeKeys()
  {
    List<DateFieldsToSearchType> li = TYPE.get().getTypeKeys(true);
    return li.toArray( new DateFieldsToSearchType[li.size()] );
  }

  // Passes the flag through to the type list. getAllTypeKeys and the array form both fix it at
  // true.
  public static List<DateFieldsToSearchType> getTypeKeys( boolean all )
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

  // Returns the same instance, as get() does.
  public DateFieldsToSearchType getValue()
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

  // Java serialization invokes this when the stream contains this class itself. Throwing
  // InvalidObjectException means only the proxy form written by writeReplace can be read back.
  private void readObject( ObjectInputStream ois )
    throws InvalidObjectException
  {
    throw new InvalidObjectException( "Proxy required" );
  }

  // Gives the display name rather than the code, so the text depends on the impl object.
  public String toString()
  {
    return this.getDisplayName();
  }

  // Java serialization stores this proxy instead of the instance.
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
