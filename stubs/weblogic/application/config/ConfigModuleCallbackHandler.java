// Stand-in for the application server's class: hears the lifecycle of a configuration module's descriptor.
package weblogic.application.config;

import weblogic.application.ModuleException;
import weblogic.descriptor.DescriptorBean;

public interface ConfigModuleCallbackHandler {
  void prepare(String uri, String namespace, DescriptorBean bean) throws ModuleException;

  void unprepare(String uri, String namespace, DescriptorBean bean);

  void activate(String uri, String namespace, DescriptorBean bean);

  void deactivate(String uri, String namespace, DescriptorBean bean);
}
