// Stand-in for the host platform's DataExtractionBeans: only the members this code base calls.
package com.elnovio.pl.system.webservices.dataExtraction;

import entity.KeyableBean;
import java.util.List;

public class DataExtractionBeans {
  private final List<NameBeanPair> _pairs = new java.util.ArrayList<>();

  public void addNameBeanPair(DataExtractionBeans.NameBeanPair nameBeanPair) {
    _pairs.add(nameBeanPair);
  }

  public List getNameBeanPairs() {
    return _pairs;
  }

  /** A bean found for a template, with the name the template knows it by. */
  public static class NameBeanPair {
    private final String _name;
    private final KeyableBean _bean;

    public NameBeanPair(String s, KeyableBean keyableBean) {
      _name = s;
      _bean = keyableBean;
    }

    public Object getBean() {
      return _bean;
    }

    public String getName() {
      return _name;
    }
  }
}
