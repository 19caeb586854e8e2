/*
 * Defines a typelist key with three predeclared codes, Active, Other and Retired. Each instance
 * keeps only a TypeKeyImplManager built from its code, and forwards every metadata query to the
 * impl that manager returns: names, descriptions, ordering, categories and the retired flag.
 * Static lookups go from a code string through the TYPE reference to the shared type list. A
 * static block gives the persistence layer a friend accessor, and serialization is routed through
 * a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.UWCompanyStatusInternalAccess;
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

@ExtendedType
public class UWCompanyStatus
     implements TypeKey
{
  /**
   * Static fields initialize in textual order, so these constants are built before TYPE is
   * assigned and before the static block registers the accessor; the constructor must not rely on
   * either.
   */
  public static final UWCompanyStatus TC_ACTIVE = new UWCompanyStatus("Active");
  public static final UWCompanyStatus TC_OTHER = new UWCompanyStatus("Other");
  public static final UWCompanyStatus TC_RETIRED = new UWCompanyStatus("Retired");
  /**
   * Sole per-instance state: the code, plus the route to the impl object that answers every other
   * query.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  public static final TypeListTypeReference<UWCompanyStatus> TYPE = (TypeListTypeReference<UWCompanyStatus>) new TypeListIntrinsicTypeCache<UWCompanyStatus>("UWCompanyStatus");

  static 
  {
     // Registers callbacks that let persistence code create keys for codes beyond the three
     // constants, reset an instance's impl, and read its internal interface; the constructor and
     // field are private, so this is the only outside path to them.
     UWCompanyStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UWCompanyStatus>(){
        public UWCompanyStatus newInstance(String code)
        {
          return new UWCompanyStatus(code);
        }
        public void clearCache(UWCompanyStatus typeKey)
        {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        public TypeKeyInternal getInternalInterface(UWCompanyStatus typeKey)
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }
     });
  }
  
  /**
   * Private, so instances come only from the constants above or from the registered newInstance
   * callback.
   */
  private UWCompanyStatus(String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  public int compareTo(TypeKey arg0)
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public UWCompanyStatus get()
  {
    return this;
  }
  
  /**
   * Identical lookup to getTypeKey(String); whatever the type list returns for the code is cast to
   * this class.
   */
  public static UWCompanyStatus get(String code)
  {
    return (UWCompanyStatus)TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<typekey.UWCompanyStatus> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  /**
   * Reads the code from the manager itself, without fetching the impl the other getters go
   * through.
   */
  public String getCode()
  {
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(ILocale plocale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(plocale);
  }
  
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  public String getDisplayName(ILocale plocale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(plocale);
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
  
  public int getSortOrder(ILocale plocale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(plocale);
  }
  
  public static UWCompanyStatus getTypeKey(String code)
  {
    return (UWCompanyStatus)TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static UWCompanyStatus[] getTypeKeys()
  {
    // Copies the real-only list into an array; an empty list yields a zero-length array.
    return (UWCompanyStatus[])TYPE.get().getTypeKeys(true).toArray(new UWCompanyStatus[0]);
  }
  
  public static java.util.List<typekey.UWCompanyStatus> getTypeKeys(boolean realOnly)
  {
    return TYPE.get().getTypeKeys(realOnly);
  }
  
  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  public UWCompanyStatus getValue()
  {
    return this;
  }
  
  public boolean hasCategory(TypeKey testTypeKey)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(testTypeKey);
  }
  
  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  /**
   * Rejects any stream carrying this class directly, leaving the proxy from writeReplace as the
   * only accepted form.
   */
  private void readObject(ObjectInputStream s)
      throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }
  
  /**
   * Yields the display name, which need not match the code that get(String) expects.
   */
  public String toString()
  {
    return this.getDisplayName();
  }
  
  /**
   * Places a TypeKeySerializationProxy for this instance in the stream instead of the object,
   * pairing with readObject above.
   */
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }
}
