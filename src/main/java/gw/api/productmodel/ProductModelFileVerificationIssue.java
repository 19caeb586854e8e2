package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.xml.parser2.PLXMLNode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An issue about product model files (a file in the wrong directory, lookup files that no
 * product model object claims). Each file counts as a separate warning or error.
 */
public class ProductModelFileVerificationIssue extends ProductModelVerificationIssueBase {

  private final List<File> _files;

  public ProductModelFileVerificationIssue(IssueLevel issueLevel, String issue, List<File> files) {
    super(issueLevel, issue);
    _files = new ArrayList<File>(files);
  }

  @Override
  public ProductModelObjectBase getProductModelObject() {
    // The issue is about files, not about one object.
    return null;
  }

  public List<File> getFiles() {
    return new ArrayList<File>(_files);
  }

  @Override
  public String formatForConsole() {
    StringBuilder sb = new StringBuilder();
    sb.append(_issue);
    int index = 0;
    for (File file : _files) {
      sb.append("\n  [").append(++index).append("] ").append(getIssueLevel()).append(" ").append(file.getPath());
    }
    return sb.toString();
  }

  @Override
  public int getWarnings() {
    return getIssueLevel() == IssueLevel.WARNING ? _files.size() : 0;
  }

  @Override
  public int getErrors() {
    return getIssueLevel() == IssueLevel.ERROR ? _files.size() : 0;
  }

  @Override
  public PLXMLNode getPropertiesXml() {
    PLXMLNode properties = super.getPropertiesXml();
    PLXMLNode files = makeXmlNode("Files");
    properties.addChild(files);
    for (File file : _files) {
      files.addChild(makeXmlNode("File", file.getPath()));
    }
    return properties;
  }
}
