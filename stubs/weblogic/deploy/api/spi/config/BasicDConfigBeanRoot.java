// Stand-in for the application server's class: the base of the DConfigBean over a whole descriptor.
package weblogic.deploy.api.spi.config;

import java.io.IOException;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.DConfigBeanRoot;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;

public abstract class BasicDConfigBeanRoot extends BasicDConfigBean implements DConfigBeanRoot {
  public BasicDConfigBeanRoot(DDBean ddBean) {
    super(ddBean);
  }

  public BasicDConfigBeanRoot(DDBeanRoot ddBeanRoot, WebLogicDeploymentConfiguration configuration, String uri,
                              DescriptorSupport support) throws InvalidModuleException, IOException {
    super(ddBeanRoot);
  }

  /** This descriptor has no secondary descriptors. */
  public DConfigBean[] getSecondaryDescriptors() {
    return new DConfigBean[0];
  }

  public DConfigBean getDConfigBean(DDBeanRoot secondaryRoot) {
    return null;
  }
}
