/*
 * Declares the fixed set of operator category keys as singletons, each holding its code in a
 * TypeKeyImplManager. Instance getters forward to the TypeKeyInternal the manager returns, while
 * static getters find keys through the TYPE typelist cache. A static block registers a friend
 * accessor that lets platform code build keys from codes, read their implementation or reset it.
 * Serialization goes through a TypeKeySerializationProxy, and a key's own serial form is refused
 * when read back.
 */
package typekey;

import com.elnovio._generated.typekey.CalcStepOperatorCategoryInternalAccess;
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

@ExtendedType()
public class CalcStepOperatorCategory implements TypeKey {
	/**
	 * These constants are created before TYPE and the static block run, which works because the
	 * constructor uses neither.
	 */
	public static final CalcStepOperatorCategory TC_ASSIGNMENT = new CalcStepOperatorCategory("assignment");	
	public static final CalcStepOperatorCategory TC_COMPARATOR = new CalcStepOperatorCategory("comparator");	
	public static final CalcStepOperatorCategory TC_GROUPING = new CalcStepOperatorCategory("grouping");	
	public static final CalcStepOperatorCategory TC_INCLUSION = new CalcStepOperatorCategory("inclusion");	
	public static final CalcStepOperatorCategory TC_LOGICAL = new CalcStepOperatorCategory("logical");	
	public static final CalcStepOperatorCategory TC_MATHEMATICAL = new CalcStepOperatorCategory("mathematical");	
	public static final CalcStepOperatorCategory TC_OPTROUNDING = new CalcStepOperatorCategory("optrounding");	
	public static final CalcStepOperatorCategory TC_RIGHTASSOCIATIVE = new CalcStepOperatorCategory("rightassociative");	
	public static final CalcStepOperatorCategory TC_ROUNDING = new CalcStepOperatorCategory("rounding");	

	/**
	 * Private constructor; new keys come only from the constants here or from the friend accessor.
	 */
	private CalcStepOperatorCategory(String code) {
		_typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
	}

	/**
	 * Every static lookup in this class goes through this cached typelist reference.
	 */
	public static final TypeListTypeReference<CalcStepOperatorCategory> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CalcStepOperatorCategory");

	/**
	 * Final and set once per key; the friend accessor's clearCache resets its implementation
	 * without replacing the manager.
	 */
	private final TypeKeyImplManager _typeKeyImplManager;

	// Serialization only goes through TypeKeySerializationProxy.
	private void readObject(ObjectInputStream in) throws InvalidObjectException {
		// Stops deserialization of the key's own form; the proxy written by writeReplace is the
		// expected path.
		throw new InvalidObjectException("Proxy required");
	}

	private Object writeReplace() {
		// Puts the proxy in the stream instead of this key.
		return new TypeKeySerializationProxy(this);
	}

	static {
		// Called once when the class loads, after all constants and TYPE exist.
		CalcStepOperatorCategoryInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CalcStepOperatorCategory>(){

			@Override
			public void clearCache(CalcStepOperatorCategory typeKey) {
				// Resets the manager's implementation in place.
				typeKey._typeKeyImplManager.resetTypeKeyImpl();
			}

			@Override
			public TypeKeyInternal getInternalInterface(CalcStepOperatorCategory typeKey) {
				return typeKey._typeKeyImplManager.getTypeKeyImpl();
			}

			@Override
			public CalcStepOperatorCategory newInstance(String code) {
				// Lets code outside this class reach the private constructor.
				return new CalcStepOperatorCategory(code);
			}

		});
	}

	@Override
	public int compareTo(TypeKey arg0) {
		// Compares through the internal implementation rather than by code.
		return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
	}

	@Deprecated
	public CalcStepOperatorCategory get() {
		return this;
	}

	@Override
	public CalcStepOperatorCategory getValue() {
		return this;
	}

	public static CalcStepOperatorCategory get(String code) {
		// Same as getTypeKey(code); both cast the typelist result to this class.
		return (CalcStepOperatorCategory) TYPE.get().getTypeKey(code);
	}

	public static List<CalcStepOperatorCategory> getAllTypeKeys() {
		// Retired keys are included because true is passed.
		return TYPE.get().getTypeKeys(true);
	}

	public TypeKey[] getCategories() {
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

	@Override
	public String getCode() {
		// The code is read from the manager, unlike the other getters, which use its
		// implementation.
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
	
	public static CalcStepOperatorCategory getTypeKey(String code) {
		return (CalcStepOperatorCategory) TYPE.get().getTypeKey(code);
	}
	
	@Deprecated
	public static CalcStepOperatorCategory[] getTypeKeys() {
		// Array form of getAllTypeKeys, retired keys included.
		return (CalcStepOperatorCategory[]) TYPE.get().getTypeKeys(true).toArray(new CalcStepOperatorCategory[0]);
	}
	
	public static List<CalcStepOperatorCategory> getTypeKeys(boolean includeRetired) {
		// Passing false drops retired keys from the list.
		return TYPE.get().getTypeKeys(includeRetired);
	}
	
	public String getUnlocalizedDescription() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
	}

	public String getUnlocalizedName() {
		return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
	}

	public boolean hasCategory(TypeKey categoryToCheck) {
		// The category check is done by the internal implementation.
		return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
	}
	
	public boolean isInternal() {
		return _typeKeyImplManager.getTypeKeyImpl().isInternal();
	}
	
	@Override
	public boolean isRetired() {
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}
	
	@Override
	public String toString() {
		// Returns the display name, which can differ from the code that getCode returns.
		return getDisplayName();
	}
	
}
