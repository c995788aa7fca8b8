// Stand-in for the application server's class: what the server calls to deploy a custom module.
package weblogic.application;

import weblogic.j2ee.descriptor.wl.CustomModuleBean;

public abstract class CustomModuleFactory {
  public abstract void init(CustomModuleContext context);

  public abstract Module createModule(CustomModuleBean moduleBean);
}
