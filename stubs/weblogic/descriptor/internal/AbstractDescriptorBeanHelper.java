// Stand-in for the application server's class: diffs, copies and hashes a descriptor bean through its generated helper.
package weblogic.descriptor.internal;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateEvent.PropertyUpdate;

public class AbstractDescriptorBeanHelper {
  private final AbstractDescriptorBean bean;
  private List<BeanUpdateEvent> events;
  private BeanUpdateEvent event;

  public AbstractDescriptorBeanHelper(AbstractDescriptorBean bean) {
    this.bean = bean;
  }

  public void _ensureNonNull(Object value) {
    if (value == null) {
      throw new IllegalArgumentException("null is not allowed here");
    }
  }

  public Object _extendArray(Object[] array, Class type, Object element) {
    Object[] result = (Object[]) Array.newInstance(type, array.length + 1);
    System.arraycopy(array, 0, result, 0, array.length);
    result[array.length] = element;
    return result;
  }

  public Object _removeElement(Object[] array, Class type, Object element) {
    List<Object> kept = new ArrayList<Object>();
    for (Object each : array) {
      if (each != element) {
        kept.add(each);
      }
    }
    return kept.toArray((Object[]) Array.newInstance(type, kept.size()));
  }

  public String getPropertyName(int propertyIndex) {
    return null;
  }

  public int getPropertyIndex(String propertyName) {
    return -1;
  }

  public Iterator getChildren() {
    return Collections.emptyIterator();
  }

  protected long computeHashValue(CRC32 crc) {
    return 0;
  }

  protected long computeChildHashValue(Object child) {
    return ((AbstractDescriptorBean) child)._getHelper().computeHashValue(new CRC32());
  }

  /** One event per bean of this tree that differs from its match in the proposed tree. */
  public List<BeanUpdateEvent> diff(AbstractDescriptorBean proposed) {
    List<BeanUpdateEvent> found = new ArrayList<BeanUpdateEvent>();
    diffInto(proposed, found);
    found.removeIf(each -> each.getUpdateList().length == 0);
    return found;
  }

  private void diffInto(AbstractDescriptorBean proposed, List<BeanUpdateEvent> found) {
    events = found;
    try {
      computeDiff(proposed);
    } finally {
      events = null;
      event = null;
    }
  }

  protected void computeDiff(AbstractDescriptorBean other) {
    event = new BeanUpdateEvent(bean, other);
    events.add(event);
  }

  protected void computeDiff(String property, Object mine, Object theirs, boolean dynamic) {
    if (!Objects.equals(mine, theirs)) {
      event.addUpdate(new PropertyUpdate(property, PropertyUpdate.CHANGE, null, null, isUnsetInProposed(property)));
    }
  }

  /** Pairs the children by key: added, removed, and each pair diffed in turn. */
  protected void computeChildDiff(String property, Object[] mine, Object[] theirs, boolean dynamic) {
    boolean unset = isUnsetInProposed(property);
    for (Object child : theirs) {
      if (findByKey(mine, child) == null) {
        event.addUpdate(new PropertyUpdate(property, PropertyUpdate.ADD, child, null, unset));
      }
    }
    for (Object child : mine) {
      AbstractDescriptorBean match = findByKey(theirs, child);
      if (match == null) {
        event.addUpdate(new PropertyUpdate(property, PropertyUpdate.REMOVE, null, child, unset));
      } else {
        ((AbstractDescriptorBean) child)._getHelper().diffInto(match, events);
      }
    }
  }

  private boolean isUnsetInProposed(String property) {
    int index = getPropertyIndex(property);
    return index >= 0 && !((AbstractDescriptorBean) event.getProposedBean())._isSet(index);
  }

  private static AbstractDescriptorBean findByKey(Object[] beans, Object bean) {
    for (Object each : beans) {
      if (Objects.equals(((AbstractDescriptorBean) each)._getKey(), ((AbstractDescriptorBean) bean)._getKey())) {
        return (AbstractDescriptorBean) each;
      }
    }
    return null;
  }

  /** Applies each update of an event whose source bean this helper serves. */
  public void applyUpdates(BeanUpdateEvent event) {
    for (PropertyUpdate update : event.getUpdateList()) {
      applyPropertyUpdate(event, update);
    }
  }

  protected void applyPropertyUpdate(BeanUpdateEvent event, PropertyUpdate update) {
  }

  protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean includeObsolete, List excludeProps) {
    return copy;
  }

  public AbstractDescriptorBean createCopy(AbstractDescriptorBean source) {
    return createCopy(source, false);
  }

  public AbstractDescriptorBean createCopy(AbstractDescriptorBean source, boolean includeObsolete) {
    try {
      AbstractDescriptorBean copy = source.getClass().getDeclaredConstructor().newInstance();
      return source._getHelper().finishCopy(copy, includeObsolete, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot copy " + source, e);
    }
  }

  protected void inferSubTree(Class type, Object annotation) {
  }

  protected void inferSubTree(Object[] beans, Class type, Object annotation) {
    for (Object each : beans) {
      ((AbstractDescriptorBean) each)._getHelper().inferSubTree(type, annotation);
    }
  }
}
