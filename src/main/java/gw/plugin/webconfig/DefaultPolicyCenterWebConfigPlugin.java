package gw.plugin.webconfig;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The web-config plugin used when no other is configured: the application's address on this
 * machine, http://&lt;host name&gt;/pc/, to which page entry points such as PolicyFile.do are
 * appended.
 */
public class DefaultPolicyCenterWebConfigPlugin implements IPolicyCenterWebConfigPlugin {

  @Override
  public String getPolicyCenterURL() {
    String host;
    try {
      host = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
      host = "localhost";
    }
    return "http://" + host + "/pc/";
  }
}
