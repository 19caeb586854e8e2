/*
 * Base for difference-tree elements that appear as a labelled text node. The label attribute is a
 * gosu expression that is parsed into a SectionLabelExpression and verified during schema
 * validation. At generator-building time, its label text and the sort order become a
 * TextNodeGenerator under the given parent.
 */
package gw.api.diff.schema;

import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.diff.expression.SectionLabelExpression;
import gw.api.diff.node.generator.IKeyedNodeGenerator;
import gw.api.diff.node.generator.IPropertyNodeGenerator;
import gw.api.diff.node.generator.IWindowNodeGenerator;
import gw.api.diff.node.generator.TextNodeGenerator;
import gw.lang.reflect.IType;
import gw.xml.parser2.SchemaValidationResults;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;
import gw.xml.parser2.XMLParseError;

import java.util.Map;

public abstract class AbstractSectionElement extends AbstractSortOrderElement {

  public static final XMLAttributeDeclaration<String> LABEL = XMLNodeMetadataBuilder.attribute("label", String.class).required().withDescription(
      "A gosu expression that resolves to the label to use when displaying this element in the difference tree.").build();

  private SectionLabelExpression _label;

  @Override
  protected void onValidateSchema(final SchemaValidationResults results) {
    super.onValidateSchema(results);

    try {
      // Parses and verifies the label; the message of an InvalidExpressionException is recorded as
      // the validation error.
      getLabel();
    } catch (InvalidExpressionException e) {
      results.addError(new XMLParseError(this, new DisplayKey("Java.Diff.OriginalMessage"), new Object[]{e.getMessage()}));
    }
  }

  public SectionLabelExpression getLabel() throws InvalidExpressionException {
    // Built on the first call and kept in _label, so validation and generator building share the
    // same expression object.
    if (_label == null) {
      String labelText = getAttributeValue(LABEL);
      _label = new SectionLabelExpression(labelText);
      _label.verify();
    }
    
    return _label;
  }

  @Override
  public IKeyedNodeGenerator addNodeGenerator(IKeyedNodeGenerator parent, Map<IType, IKeyedNodeGenerator> addNodeGenerators, Map<IType, IKeyedNodeGenerator> removeNodeGenerators,
                                              Map<IType, IPropertyNodeGenerator> propNodeGenerators, Map<IType, IWindowNodeGenerator> windowNodeGenerators) throws Exception {
    // Ignores the four maps and returns the new generator itself, unlike properties elements,
    // which register into a map and return null.
    return new TextNodeGenerator(getLabel().getLabelText(), getSortOrder(), parent);
  }
}
