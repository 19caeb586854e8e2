/*
 * Validates a configured product model directory. Null or blank values are accepted; any other
 * value must be a path whose final element is exactly "productmodel".
 */
package gw.api.system;

import java.util.Map;

import net.sf.cotta.TPath;

import org.apache.commons.lang.StringUtils;

/**
 * A parameter key that requires the specified value end with the subdirectory for the product model
 * files ("productmodel").
 */
public class ProductModelDirectoryParameterKey extends StringParameterKey {

  public ProductModelDirectoryParameterKey(Map<String, ParameterKey> keyMap, String tag, boolean localOk) {
    super(keyMap, tag, localOk, null);
    nullOK();
  }

  public ProductModelDirectoryParameterKey(Map<String, ParameterKey> keyMap, String tag, boolean localOk, String dfalt) {
    super(keyMap, tag, localOk, dfalt);
    nullOK();
  }

  @Override
  public String fromString(String value) {
    // Blank input skips the check. "config/productmodel" passes, while "config/productmodel/x" or
    // "config/ProductModel" throws, since the comparison is case-sensitive.
    if (StringUtils.isNotBlank(value) && !StringUtils.equals(TPath.parse(value).lastElementName(), "productmodel") ) {
      throw new IllegalArgumentException("Invalid product model directory specified in configuration: directory name \""
                + value + "\" does not end in \"productmodel\".");
    }
    return super.fromString(value);
  }
}
