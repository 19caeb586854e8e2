/*
 * Models a typelist of seven codes that mark where an underwriting issue stops progress, from
 * NonBlocking and Rejected through the quote, rate-release, bind and issuance points. An instance
 * is a thin shell: its constructor wraps the code in a TypeKeyImplManager, and each getter other
 * than getCode, get and getValue asks that manager for the impl and returns the impl's answer.
 * Code-based lookup runs through the static TYPE reference to the type list. The static
 * initializer hands the persistence layer a friend accessor for creating, resetting and inspecting
 * keys. Java serialization is redirected through a proxy both when writing and when reading.
 */
package typekey;

import com.elnovio._generated.typekey.UWIssueBlockingPointInternalAccess;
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
public class UWIssueBlockingPoint
     implements TypeKey
{
  /**
   * Created while the class initializes, in textual order, ahead of TYPE and the static block, so
   * construction cannot depend on the type list reference or on the registered accessor.
   */
  public static final UWIssueBlockingPoint TC_BLOCKSBIND = new UWIssueBlockingPoint("BlocksBind");
  public static final UWIssueBlockingPoint TC_BLOCKSISSUANCE = new UWIssueBlockingPoint("BlocksIssuance");
  public static final UWIssueBlockingPoint TC_BLOCKSQUOTE = new UWIssueBlockingPoint("BlocksQuote");
  public static final UWIssueBlockingPoint TC_BLOCKSQUOTERELEASE = new UWIssueBlockingPoint("BlocksQuoteRelease");
  public static final UWIssueBlockingPoint TC_BLOCKSRATERELEASE = new UWIssueBlockingPoint("BlocksRateRelease");
  public static final UWIssueBlockingPoint TC_NONBLOCKING = new UWIssueBlockingPoint("NonBlocking");
  public static final UWIssueBlockingPoint TC_REJECTED = new UWIssueBlockingPoint("Rejected");
  /**
   * Holds the code and gives access to the impl; no other instance state exists.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Reference to the type list; every static lookup below calls get() on it to reach the list
   * before asking for keys.
   */
  public static final TypeListTypeReference<UWIssueBlockingPoint> TYPE = (TypeListTypeReference<UWIssueBlockingPoint>) new TypeListIntrinsicTypeCache<UWIssueBlockingPoint>("UWIssueBlockingPoint");

  static 
  {
     // Gives persistence code three operations it has no public route to: constructing a key from
     // any code through the private constructor, resetting an instance's impl via
     // resetTypeKeyImpl, and returning the impl as its internal interface.
     UWIssueBlockingPointInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UWIssueBlockingPoint>(){
        public UWIssueBlockingPoint newInstance(String code)
        {
          return new UWIssueBlockingPoint(code);
        }
        public void clearCache(UWIssueBlockingPoint typeKey)
        {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }
        public TypeKeyInternal getInternalInterface(UWIssueBlockingPoint typeKey)
        {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }
     });
  }
  
  /**
   * Private; instances outside the seven constants can only come from the newInstance callback
   * registered above.
   */
  private UWIssueBlockingPoint(String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  public int compareTo(TypeKey arg0)
  {
    // Ordering is whatever the impl's compareTo decides for the argument, not a comparison of code
    // strings.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }
  
  @Deprecated
  public UWIssueBlockingPoint get()
  {
    return this;
  }
  
  public static UWIssueBlockingPoint get(String code)
  {
    // Same path as getTypeKey(String): the type list's answer for the code is cast to this class.
    return (UWIssueBlockingPoint)TYPE.get().getTypeKey(code);
  }
  
  public static java.util.List<typekey.UWIssueBlockingPoint> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }
  
  public gw.entity.TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  public String getCode()
  {
    // Answered by the manager alone, so the code is available without going through
    // getTypeKeyImpl.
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
  
  public static UWIssueBlockingPoint getTypeKey(String code)
  {
    return (UWIssueBlockingPoint)TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static UWIssueBlockingPoint[] getTypeKeys()
  {
    // Takes the real-only list and copies it into an array sized by toArray, giving a zero-length
    // array when the list is empty.
    return (UWIssueBlockingPoint[])TYPE.get().getTypeKeys(true).toArray(new UWIssueBlockingPoint[0]);
  }
  
  public static java.util.List<typekey.UWIssueBlockingPoint> getTypeKeys(boolean realOnly)
  {
    // Passing true matches getAllTypeKeys; false passes through to the type list unchanged.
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
  
  public UWIssueBlockingPoint getValue()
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
  
  private void readObject(ObjectInputStream s)
      throws InvalidObjectException
  {
    // Any attempt to deserialize this class directly fails, so streams must hold the proxy
    // produced by writeReplace.
    throw new InvalidObjectException("Proxy required");
  }
  
  public String toString()
  {
    // Uses the display name, not the code, so printed values should not be fed back into
    // get(String).
    return this.getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Writes a TypeKeySerializationProxy for this key in its place; readObject above refuses the
    // direct form.
    return new TypeKeySerializationProxy(this);
  }
}
