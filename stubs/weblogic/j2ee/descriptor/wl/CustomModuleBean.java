// Stand-in for the application server's class: a custom module entry of an application's descriptor.
package weblogic.j2ee.descriptor.wl;

public class CustomModuleBean {
  private final String uri;

  public CustomModuleBean(String uri) {
    this.uri = uri;
  }

  public String getUri() {
    return uri;
  }
}
