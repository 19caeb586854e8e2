// Stand-in for the host platform's AbstractColumnDataResolver: only the members this code base calls.
package gw.exportimport.resolver;

import entity.KeyableBean;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.exportimport.CellData;
import gw.exportimport.ImportMetaData;
import gw.lang.reflect.IType;
import java.util.Map;
import typekey.LanguageType;

public class AbstractColumnDataResolver<T> {
  public Object calculateCellValue(KeyableBean bean, CellData cellData, ImportMetaData metaData, Map<String, Object> dependentData) {
    return null;
  }

  public void createIssue(KeyableBean keyableBean, CellData cellData, ImportMetaData importMetaData, String s) {
  }

  public void fail() {
  }

  public TypeKey findTypeKeyByLocalizedName(LanguageType languageType, ITypeList iTypeList, CellData cellData) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public Object resolveSecondToLastBean(KeyableBean keyableBean) {
    return null;
  }
}
