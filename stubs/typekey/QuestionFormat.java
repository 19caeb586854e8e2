// Stand-in for the host platform's generated typekey QuestionFormat: its constants, each with its code, in the typelist QuestionFormat.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class QuestionFormat implements TypeKey {
  public static final QuestionFormat TC_BOOLEANCHECKBOX = new QuestionFormat("Booleancheckbox");
  public static final QuestionFormat TC_CHOICESELECT = new QuestionFormat("Choiceselect");
  public static final QuestionFormat TC_DATEFIELD = new QuestionFormat("Datefield");
  public static final QuestionFormat TC_INTEGERFIELD = new QuestionFormat("Integerfield");
  public static final QuestionFormat TC_STRINGFIELD = new QuestionFormat("Stringfield");
  public static final TypeListTypeReference<QuestionFormat> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("QuestionFormat");

  private final TypeKeyImplManager _typeKeyImplManager;

  private QuestionFormat(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public QuestionFormat get() {
    return this;
  }

  public static QuestionFormat get(String code) {
    return (QuestionFormat) TYPE.get().getTypeKey(code);
  }

  public static List<QuestionFormat> getAllTypeKeys() {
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

  public static QuestionFormat getTypeKey(String code) {
    return (QuestionFormat) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static QuestionFormat[] getTypeKeys() {
    return (QuestionFormat[]) TYPE.get().getTypeKeys(true).toArray(new QuestionFormat[0]);
  }

  public static List<QuestionFormat> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public QuestionFormat getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
}
