/*
 * Represents one typelist code as an object whose behaviour is almost wholly delegated. The
 * constructor binds the code to a TypeKeyImplManager, and each instance query except getCode
 * fetches that manager's current implementation object and forwards the call to it. Static lookups
 * use the shared TYPE reference, not any instance. A static block hands other code a friend
 * accessor that can build instances, reset an instance's implementation or fetch it, and Java
 * serialization is routed through a proxy object.
 */
package typekey;

import com.elnovio._generated.typekey.CPBlanketCovInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

@ExtendedType
public class CPBlanketCov implements TypeKey {
	/**
	 * Static initializers run top to bottom, so this constant is built before TYPE is assigned and
	 * before the friend accessor is registered; the constructor uses neither of them.
	 */
	public static final CPBlanketCov TC_CPBLANKETCOV = new CPBlanketCov("CPBlanketCov");

	public static final TypeListTypeReference<CPBlanketCov> TYPE = new TypeListIntrinsicTypeCache("CPBlanketCov");
	/**
	 * Assigned once in the constructor; it keeps the code and supplies the implementation object
	 * most methods forward to, which clearCache resets through resetTypeKeyImpl.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	static {
		// The accessor exposes three operations the class does not make public: building an
		// instance from a code through the private constructor, resetting an instance's
		// implementation, and returning that implementation as TypeKeyInternal.
		CPBlanketCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CPBlanketCov>() {
			@Override
			public void clearCache(CPBlanketCov typeKey) {
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(CPBlanketCov typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public CPBlanketCov newInstance(String code) {
				return new CPBlanketCov(code);
			}
		});
	}

	private CPBlanketCov(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	public int compareTo(TypeKey arg0) {
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public CPBlanketCov get() {
		return this;
	}

	/**
	 * Looks the code up in the list behind TYPE instead of creating an instance; it behaves the
	 * same as getTypeKey(String).
	 */
	public static CPBlanketCov get(String code) {
		return TYPE.get().getTypeKey(code);
	}

	/**
	 * Passes true, so retired keys are part of the result.
	 */
	public static List<CPBlanketCov> getAllTypeKeys() {
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	/**
	 * Reads the code straight from the manager rather than through the implementation object the
	 * other getters use.
	 */
	public String getCode() {
		return _typeKeyImplManager.getCode();
	}

	public String getDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription();
	}

	public String getDescription(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
	}

	public String getDisplayName() {
		return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
	}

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

	public int getPriority() {
		return _typeKeyImplManager.getTypeKeyImpl().getPriority();
	}

	public int getSortOrder(ILocale locale) {
		return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
	}

	public static CPBlanketCov getTypeKey(String code) {
		return TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static CPBlanketCov[] getTypeKeys() {
		return TYPE.get().getTypeKeys(true).toArray(new CPBlanketCov[0]);
	}

	public static List<CPBlanketCov> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public CPBlanketCov getValue() {
		return this;
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}

	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}

	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

	private void readObject(java.io.ObjectInputStream in)
			throws java.io.InvalidObjectException {
		// Rejects plain deserialization of this class; a stream is expected to carry the proxy
		// produced by writeReplace instead.
		throw new java.io.InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Gives the display name, not the code, so string output depends on the implementation
		// object.
		return getDisplayName();
	}

	private Object writeReplace() {
		return new com.elnovio.commons.typelist.TypeKeySerializationProxy(
				this);
	}
}
