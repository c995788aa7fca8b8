// Stand-in for the application server's class: a configuration module that hands its lifecycle to a callback handler.
package weblogic.application.config;

import weblogic.application.CustomModuleContext;
import weblogic.application.Module;
import weblogic.application.ModuleException;
import weblogic.j2ee.descriptor.wl.CustomModuleBean;

public class DefaultModule implements Module {
  private final CustomModuleContext context;
  private final CustomModuleBean moduleBean;
  private final ConfigModuleCallbackHandler handler;
  private final String namespace;

  /** The two flags of the server's module options play no part here. */
  public DefaultModule(CustomModuleContext context, CustomModuleBean moduleBean, ConfigModuleCallbackHandler handler,
                       String namespace, boolean updatable, boolean dynamic) {
    this.context = context;
    this.moduleBean = moduleBean;
    this.handler = handler;
    this.namespace = namespace;
  }

  public void prepare() throws ModuleException {
    handler.prepare(moduleBean.getUri(), namespace, context.getDescriptorBean());
  }

  public void activate() {
    handler.activate(moduleBean.getUri(), namespace, context.getDescriptorBean());
  }

  public void deactivate() {
    handler.deactivate(moduleBean.getUri(), namespace, context.getDescriptorBean());
  }

  public void unprepare() {
    handler.unprepare(moduleBean.getUri(), namespace, context.getDescriptorBean());
  }
}
