/*
 * Defines RIEffDatedStatus as a type key with two constants, TC_BOUND and TC_DRAFT, each created
 * at class load around a TypeKeyImplManager for its code. Instance accessors hand off to the
 * manager's implementation object, so everything beyond the code string lives there, and the
 * static methods resolve codes and lists through TYPE. The static block publishes a friend
 * accessor that can construct keys and reach or reset the implementation, and serialization is
 * redirected to TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.RIEffDatedStatusInternalAccess;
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
public class RIEffDatedStatus implements TypeKey {
	private final TypeKeyImplManager _typeKeyImplManager;
	public static final RIEffDatedStatus TC_BOUND = new RIEffDatedStatus("Bound");
	public static final RIEffDatedStatus TC_DRAFT = new RIEffDatedStatus("Draft");
	/**
	 * Declared after the constants, so it is still null while they are being constructed; static
	 * lookups call TYPE.get() each time.
	 */
	public static final TypeListTypeReference<RIEffDatedStatus> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RIEffDatedStatus");
	static {
		// Registration happens once, when the class initializes, after all fields above are set.
		RIEffDatedStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RIEffDatedStatus>() {

			@Override
			public void clearCache(RIEffDatedStatus typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(RIEffDatedStatus typeKey) {
				// Hands out the implementation object that the public accessors forward to.
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public RIEffDatedStatus newInstance(String code) {
				return new RIEffDatedStatus(code);
			}
		});
	}

	private RIEffDatedStatus(String code) {
		// The only place the manager is created; this and the code are handed over before the
		// constructor returns.
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey other) {
		// Order is decided by the implementation object, not by comparing codes.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
	}

	@Deprecated
	public RIEffDatedStatus get() {
		return this;
	}

	public static RIEffDatedStatus get(String code) {
		// Looks the code up in the type list and casts; getTypeKey(String) does the same.
		return (RIEffDatedStatus) TYPE.get().getTypeKey(code);
	}

	public static List<RIEffDatedStatus> getAllTypeKeys() {
		// Passes true as the includeRetired flag of getTypeKeys(boolean).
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

	public static RIEffDatedStatus getTypeKey(String code) {
		return (RIEffDatedStatus) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static RIEffDatedStatus[] getTypeKeys() {
		// The zero-length typed array makes toArray return an RIEffDatedStatus[] of the list's
		// size, so the cast holds.
		return (RIEffDatedStatus[]) TYPE.get().getTypeKeys(true).toArray(new RIEffDatedStatus[0]);
	}

	public static List<RIEffDatedStatus> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public RIEffDatedStatus getValue() {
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
		// Blocks direct deserialization; the stream has to carry the proxy made by writeReplace.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Uses the display name, so a key printed in strings or logs shows that rather than its
		// code.
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}

}
