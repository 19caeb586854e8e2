/*
 * Defines a type-key value class whose instances each wrap a TypeKeyImplManager built from a code
 * string, with two predefined codes exposed as constants. Most instance getters forward to the
 * implementation object that the manager's getTypeKeyImpl returns, while the static lookups reach
 * the named type list through TYPE. A static initializer hands a TypeKeyFriendAccess to the
 * generated internal-access holder. That accessor gives code outside the class a way to the
 * private constructor and the manager. Java serialization goes through a proxy: writeReplace
 * substitutes it and readObject refuses direct instances.
 */
package typekey;

import com.elnovio._generated.typekey.TypeOfSupplementalRptingInternalAccess;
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
public class TypeOfSupplementalRpting implements TypeKey
{

  /**
   * Static fields initialize in textual order, so these constants are constructed before TYPE is
   * assigned and before the static block registers the friend accessor; the constructor must not
   * depend on either.
   */
  public static final TypeOfSupplementalRpting TC_BROAD = new TypeOfSupplementalRpting("Broad");
  public static final TypeOfSupplementalRpting TC_DETAIL = new TypeOfSupplementalRpting("Detail");
  /**
   * Raw cast to a typed reference; every static lookup below calls get() on it to reach the type
   * list with this name.
   */
  public static final TypeListTypeReference<TypeOfSupplementalRpting> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("TypeOfSupplementalRpting");
  /**
   * Assigned once per instance; holds the code and supplies the implementation object that most
   * getters forward to.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static
  {
    // Registers three hooks for the generated accessor: resetting an instance's cached
    // implementation, reading that implementation, and creating an instance for any code through
    // the private constructor.
    TypeOfSupplementalRptingInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TypeOfSupplementalRpting>()
    {

			@Override
			public void clearCache(TypeOfSupplementalRpting typeKey)
			{
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(TypeOfSupplementalRpting typeKey)
			{
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public TypeOfSupplementalRpting newInstance(String code)
			{
					return new TypeOfSupplementalRpting(code);
			}
    
    }
    );
  }

 private TypeOfSupplementalRpting(String code)
  {
    // Passing this links the new manager to this key; nothing else runs here, which is why the
    // constants above can be built before TYPE exists.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public TypeOfSupplementalRpting get()
  {
    return (this);
  }

  public static TypeOfSupplementalRpting get(String code)
  {
    // Same lookup as getTypeKey(String); the cast relies on the type list holding instances of
    // this class.
    return (TypeOfSupplementalRpting) TYPE.get().getTypeKey(code);
  }

  public static List<TypeOfSupplementalRpting> getAllTypeKeys()
  {
    // Passing true makes this equivalent to getTypeKeys(true).
    return (TYPE.get().getTypeKeys(true));
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    // Reads the code from the manager itself rather than through getTypeKeyImpl, unlike the other
    // getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static TypeOfSupplementalRpting getTypeKey(String code)
  {
    return (TypeOfSupplementalRpting) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static TypeOfSupplementalRpting[] getTypeKeys()
  {
    // A zero-length argument makes toArray allocate a correctly typed array sized to the list, so
    // two keys give a two-element array.
    return (TypeOfSupplementalRpting[]) TYPE.get().getTypeKeys(true).toArray(new TypeOfSupplementalRpting[0]);
  }

  public static List<TypeOfSupplementalRpting> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public TypeOfSupplementalRpting getValue()
  {
    return (this);
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Always throws, so a stream holding the raw object instead of the proxy from writeReplace
    // cannot be read back.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // String conversion yields the display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy in place of the key; readObject above depends on this
    // substitution.
    return new TypeKeySerializationProxy(this);
  }
}
