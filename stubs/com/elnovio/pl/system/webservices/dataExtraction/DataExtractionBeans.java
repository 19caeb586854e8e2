// Stand-in for the host platform's DataExtractionBeans: only the members this code base calls.
package com.elnovio.pl.system.webservices.dataExtraction;

import entity.KeyableBean;
import java.util.List;

public class DataExtractionBeans {
  public void addNameBeanPair(DataExtractionBeans.NameBeanPair nameBeanPair) {
  }

  public List getNameBeanPairs() {
    return null;
  }

  public static class NameBeanPair {
    public NameBeanPair(String s, KeyableBean keyableBean) {
    }

    public Object getBean() {
      return null;
    }

    public String getName() {
      return null;
    }
  }
}
