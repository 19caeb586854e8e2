// Stand-in for the host platform's XMLParseError: only the members this code base calls.
package gw.xml.parser2;

import com.elnovio.pl.system.locale.DisplayKey;
import gw.api.diff.schema.AbstractDiffTreeElement;
import gw.api.diff.schema.AbstractEntityElement;
import java.io.Serializable;

public class XMLParseError {
  public XMLParseError(AbstractEntityElement abstractEntityElement, DisplayKey displayKey) {
  }

  public XMLParseError(AbstractDiffTreeElement abstractDiffTreeElement, DisplayKey displayKey, Serializable serializable) {
  }
}
