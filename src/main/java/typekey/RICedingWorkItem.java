/*
 * Defines RICedingWorkItem as a type key: a fixed family of instances, each holding only a
 * TypeKeyImplManager built from its code string. The three TC_ constants are created at class
 * load, and TYPE gives the static lookups the type list that maps codes back to instances. Most
 * instance accessors forward to the object the manager returns from getTypeKeyImpl(), while
 * getCode() is answered by the manager alone. A static block registers a friend accessor for
 * outside creation and resetting, and serialization goes through TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.RICedingWorkItemInternalAccess;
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
public class RICedingWorkItem implements TypeKey {
	/**
	 * The only instance state, set once in the constructor; every instance method except get() and
	 * getValue() reads through it, toString() doing so via getDisplayName().
	 */
	private final TypeKeyImplManager _typeKeyImplManager;
	public static final RICedingWorkItem TC_RICEDINGWORKITEM = new RICedingWorkItem("RICedingWorkItem");
	public static final RICedingWorkItem TC_RIPOLICYPERIODCEDINGWORKITEM = new RICedingWorkItem("RIPolicyPeriodCedingWorkItem");
	public static final RICedingWorkItem TC_RIPROGRAMCHANGECEDINGWORKITEM = new RICedingWorkItem("RIProgramChangeCedingWorkItem");
	/**
	 * Raw cast presents the intrinsic-type cache as a reference typed to this class; static
	 * lookups call TYPE.get() on each use instead of keeping the list.
	 */
	public static final TypeListTypeReference<RICedingWorkItem> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RICedingWorkItem");
	static {
		// Static initializers run in text order, so this registration follows the constant fields
		// and TYPE; it lets code elsewhere build keys through the private constructor and reach or
		// reset the manager's implementation object.
		RICedingWorkItemInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RICedingWorkItem>() {

			@Override
			public void clearCache(RICedingWorkItem typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(RICedingWorkItem typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public RICedingWorkItem newInstance(String code) {
				return new RICedingWorkItem(code);
			}
		});
	}

	private RICedingWorkItem(String code) {
		// Hands this to the manager during construction, binding one manager to one key and its
		// code for the key's lifetime.
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey other) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
	}

	@Deprecated
	public RICedingWorkItem get() {
		return this;
	}

	public static RICedingWorkItem get(String code) {
		// Same lookup as getTypeKey(String): the type list resolves the code and the result is
		// cast to this class.
		return (RICedingWorkItem) TYPE.get().getTypeKey(code);
	}

	public static List<RICedingWorkItem> getAllTypeKeys() {
		// Passes true for the flag that getTypeKeys(boolean) names includeRetired.
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		return _typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	@Override
	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

	@Override
	public String getDisplayName(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
	}

	@Deprecated
	public IEntityType getEntityIntrinsicType() {
		return getEntityType();
	}

	public IEntityType getEntityType() {
		return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
	}

	@Override
	public ITypeList getIntrinsicType() {
		return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
	}

	public String getListName() {
		return _typeKeyImplManager.getTypeKeyImpl().getListName();
	}

	@Deprecated
	public String getName() {
		return _typeKeyImplManager.getTypeKeyImpl().getName();
	}

	public int getOrdinal() {
		return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
	}

	@Override
	public int getPriority() {
		return _typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	public int getSortOrder(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static RICedingWorkItem getTypeKey(String code) {
		return (RICedingWorkItem) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static RICedingWorkItem[] getTypeKeys() {
		// A zero-length array lets toArray allocate a right-sized RICedingWorkItem[], so the cast
		// holds.
		return (RICedingWorkItem[]) TYPE.get().getTypeKeys(true).toArray(new RICedingWorkItem[0]);
	}

	public static List<RICedingWorkItem> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public RICedingWorkItem getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	@Override
	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	private void readObject(ObjectInputStream in) throws InvalidObjectException
	{
		// Rejects this class's own serialized form; a key can only come back through the proxy
		// that writeReplace writes.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		return getDisplayName();
	}

	private Object writeReplace() {
		// Java serialization writes the returned proxy in place of this key.
		return new TypeKeySerializationProxy(this);
	}

}
