// Stand-in for the application server's class: where a custom module is deployed, and the descriptor read for it.
package weblogic.application;

import weblogic.descriptor.DescriptorBean;

public class CustomModuleContext {
  private final String parentModuleUri;
  private final DescriptorBean descriptorBean;

  public CustomModuleContext(String parentModuleUri, DescriptorBean descriptorBean) {
    this.parentModuleUri = parentModuleUri;
    this.descriptorBean = descriptorBean;
  }

  /** The URI of the web module holding the descriptor, or null for an application-level module. */
  public String getParentModuleUri() {
    return parentModuleUri;
  }

  public DescriptorBean getDescriptorBean() {
    return descriptorBean;
  }
}
