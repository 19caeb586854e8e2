/*
 * Wraps each invoicing-method code in a TypeKey object, with three codes fixed as constants and
 * any other instance made only through the friend accessor's newInstance. Each instance keeps just
 * its code inside a TypeKeyImplManager and forwards almost every query (names, descriptions,
 * ordering, categories, retirement) to the object returned by getTypeKeyImpl. Static lookups by
 * code go through the TYPE reference to the type list instead. Java runs the static block after
 * the constants are built, so constructors must not touch TYPE. Serialization writes a
 * TypeKeySerializationProxy in place of the instance.
 */
package typekey;

import com.elnovio._generated.typekey.InvoicingMethodInternalAccess;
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
public class InvoicingMethod implements TypeKey
{
  /**
   * These constants are built during class initialisation before the static block runs, so TYPE is
   * still null while their constructors execute.
   */
  public static final InvoicingMethod TC_CUSTOMBILLING = new InvoicingMethod( "CustomBilling" );
  public static final InvoicingMethod TC_DEFAULTBILLING = new InvoicingMethod( "DefaultBilling" );
  public static final InvoicingMethod TC_OVERRIDDENINVOICESTREAM = new InvoicingMethod( "OverriddenInvoiceStream" );
  /**
   * Assigned in the static block below; a static call that reached it before class initialisation
   * finished would see null.
   */
  public static final TypeListTypeReference<InvoicingMethod> TYPE;


  /**
   * Private, so keys come only from the constants above and from the accessor's newInstance; the
   * manager receives this object and its code, and the getters below read through it.
   */
  private InvoicingMethod( String code )
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }

  /**
   * Ordering is decided entirely by the delegated impl, not by comparing code strings or
   * declaration order.
   */
  public int compareTo( TypeKey arg0 )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public InvoicingMethod get()
  {
    return this;
  }

  /**
   * Resolves a code through the type list held by TYPE, exactly as getTypeKey(String) does; the
   * cast assumes that list returns InvoicingMethod objects.
   */
  public static InvoicingMethod get( String code )
  {
    return (InvoicingMethod)TYPE.get().getTypeKey( code );
  }

  public static List<InvoicingMethod> getAllTypeKeys()
  {
    // Passes true, so retired keys are included; this matches getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Unlike the other getters, this reads the code straight from the manager without fetching the
    // impl.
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

  public static InvoicingMethod getTypeKey( String code )
  {
    return (InvoicingMethod)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static InvoicingMethod[] getTypeKeys()
  {
    // Passing a zero-length InvoicingMethod array lets toArray allocate one of the right size and
    // runtime type, so the cast succeeds.
    return (InvoicingMethod[])TYPE.get().getTypeKeys( true ).toArray( new InvoicingMethod[0] );
  }

  public static List<InvoicingMethod> getTypeKeys( boolean includeRetired )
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

  public InvoicingMethod getValue()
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
    // Java serialization calls this only for a stream carrying this class's own fields;
    // writeReplace never produces such a stream, so that data is refused.
    throw new InvalidObjectException( "Proxy required" );
  }

  public String toString()
  {
    // Gives the display name, not the code, so pass getCode() rather than toString() to
    // get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization hook: the stream receives a proxy built from this key instead of the key and
    // its manager.
    return new TypeKeySerializationProxy( this );
  }

  /**
   * Set once in the constructor; clearCache resets the impl it holds rather than replacing the
   * manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The string names the type list; the raw cast adapts the cache to the typed reference field.
    TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache( "InvoicingMethod" );
    // Hands outside code three capabilities: resetting a key's impl, reading that impl as
    // TypeKeyInternal, and building new keys through the private constructor.
    InvoicingMethodInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<InvoicingMethod>()
    {
      public void clearCache( InvoicingMethod typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( InvoicingMethod typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public InvoicingMethod newInstance( String code )
      {
        return new InvoicingMethod( code );
      }
    } );
  }
}
