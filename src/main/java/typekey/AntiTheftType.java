/*
 * Gives the anti-theft-type typelist a Java class whose instances are thin handles. Each instance
 * stores a code through a manager and delegates ordering, names, descriptions, categories and
 * status flags to the implementation that manager returns. The private constructor is reached from
 * outside only through the friend accessor's newInstance callback, which is set up in the static
 * block. Static methods resolve codes and list keys through the typelist cached in TYPE, and
 * serialization substitutes a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.AntiTheftTypeInternalAccess;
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
public class AntiTheftType implements TypeKey {

	/**
	 * Each static lookup calls get() on this reference rather than storing the list.
	 */
	public static final TypeListTypeReference<AntiTheftType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AntiTheftType");

	static {
		// clearCache drops a key's implementation through its manager, getInternalInterface
		// exposes that implementation, and newInstance builds a key for any given code.
		AntiTheftTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<AntiTheftType>() {
			@Override
			public void clearCache(AntiTheftType typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(AntiTheftType typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public AntiTheftType newInstance(String code) {
				return new AntiTheftType(code);
			}
		});
	}

	/**
	 * Holds the only per-key state. The implementation is requested anew on each getter call, so a
	 * reset takes effect for subsequent calls.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	private AntiTheftType(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public AntiTheftType get() {
		return this;
	}

	public static AntiTheftType get(String code) {
		// Casts the typelist's lookup result; equivalent to getTypeKey(String).
		return (AntiTheftType) TYPE.get().getTypeKey(code);
	}

	public static List<AntiTheftType> getAllTypeKeys() {
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// Served by the manager without touching the implementation object.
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

	public static AntiTheftType getTypeKey(String code) {
		return (AntiTheftType) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static AntiTheftType[] getTypeKeys() {
		// Retired keys are included because true is passed before the list is copied into the
		// array.
		return (AntiTheftType[]) TYPE.get().getTypeKeys(true).toArray(new AntiTheftType[0]);
	}

	public static List<AntiTheftType> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public AntiTheftType getValue() {
		// Returns this key itself; the deprecated get() does the same.
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Throwing here refuses any stream that carries this class directly. writeReplace makes
		// normal serialization write a proxy instead.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Output is the display name, not the code.
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	@Override
	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}
}
