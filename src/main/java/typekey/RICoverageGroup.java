/*
 * Defines RICoverageGroup as a type key whose three constants are created when the class loads,
 * each wrapping a TypeKeyImplManager made from its code. Instance methods answer from the
 * implementation object the manager supplies, so names, descriptions, ordering, categories and
 * retirement all come from there rather than from this class. Static lookups go through TYPE, and
 * a friend accessor registered in the static block is the route outside this class to new
 * instances or to the internal implementation.
 */
package typekey;

import com.elnovio._generated.typekey.RICoverageGroupInternalAccess;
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
public class RICoverageGroup implements TypeKey {
	private final TypeKeyImplManager _typeKeyImplManager;
	public static final RICoverageGroup TC_AGREEMENTCOVERAGEGROUP = new RICoverageGroup("AgreementCoverageGroup");
	public static final RICoverageGroup TC_PROGRAMCOVERAGEGROUP = new RICoverageGroup("ProgramCoverageGroup");
	public static final RICoverageGroup TC_RICOVERAGEGROUP = new RICoverageGroup("RICoverageGroup");
	/**
	 * Static lookups re-read TYPE.get() on each call rather than keeping the list.
	 */
	public static final TypeListTypeReference<RICoverageGroup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RICoverageGroup");
	static {
		RICoverageGroupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RICoverageGroup>() {

			@Override
			public void clearCache(RICoverageGroup typeKey) {
				// Goes to resetTypeKeyImpl, so later getTypeKeyImpl() calls on this key get
				// whatever the manager supplies after the reset.
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(RICoverageGroup typeKey) {
				// Exposes the same implementation object the public accessors forward to.
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public RICoverageGroup newInstance(String code) {
				// Gives callers outside the class a way past the private constructor.
				return new RICoverageGroup(code);
			}
		});
	}

	private RICoverageGroup(String code) {
		// Each instance owns its own manager; the code given here goes only to the manager, which
		// getCode() asks later.
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	@Override
	public int compareTo(TypeKey other) {
		// Ordering follows the implementation object's compareTo, not alphabetical comparison of
		// codes.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
	}

	@Deprecated
	public RICoverageGroup get() {
		return this;
	}

	public static RICoverageGroup get(String code) {
		return (RICoverageGroup) TYPE.get().getTypeKey(code);
	}

	public static List<RICoverageGroup> getAllTypeKeys() {
		// Passes true, the value getTypeKeys(boolean) takes as includeRetired.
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
		// Kept as a deprecated alias; it returns exactly what getEntityType() returns.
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

	public static RICoverageGroup getTypeKey(String code) {
		return (RICoverageGroup) TYPE.get().getTypeKey(code);
	}

	@Deprecated
	public static RICoverageGroup[] getTypeKeys() {
		return (RICoverageGroup[]) TYPE.get().getTypeKeys(true).toArray(new RICoverageGroup[0]);
	}

	public static List<RICoverageGroup> getTypeKeys(boolean includeRetired) {
		return TYPE.get().getTypeKeys(includeRetired);
	}

	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	@Override
	public RICoverageGroup getValue() {
		// The key is its own value, as the deprecated get() also returns this.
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
		// Any attempt to deserialize the key directly fails with InvalidObjectException; the
		// stream must hold the proxy from writeReplace instead.
		throw new InvalidObjectException("Proxy required");
	}

	@Override
	public String toString() {
		// Strings built from this key show its display name, not its code.
		return getDisplayName();
	}

	private Object writeReplace() {
		return new TypeKeySerializationProxy(this);
	}

}
