package app.ads.mediation;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * A registry of component factories, keyed by lower-cased component type.
 */
public class ComponentRegistry {

  public static final Logger LOG = new Logger(ComponentRegistry.class.getSimpleName());

  /**
   * Both register and create lower-case keys, so lookups ignore case. The concurrent map allows
   * access from several threads.
   */
  public static Map<String, ComponentFactory> factories = new ConcurrentHashMap<String, ComponentFactory>();

  /**
   * Creates a new Component by componentType.
   * If the componentType doesn't exist, returns null.
   * The factory is called with the given configuration and settings.
   *
   * @param componentType String. The type of the component
   * @param context
   * @param configuration
   * @param otherConstructionSettings
   * @return the component instance or null if no factory is registered for the type.
   */
  public static Component create(String componentType, Context context, JSONObject configuration, Object... otherConstructionSettings) {
    Component component = null;

    // A null type is logged and gives null instead of throwing.
    if (componentType == null) {
      Log.e(LOG.getTag(), "type cannot be null.");
    } else {
      // Transform the componentType to lowercase
      componentType = componentType.toLowerCase();

      // Retrieve the factory to create the component from our registered factories
      final ComponentFactory factory = factories.get(componentType);
      if (factory != null) {
        // The factory gets the configuration and settings passed in.
        component = factory.create(context, configuration, otherConstructionSettings);
      } else {
        LOG.warn(String.format("No ComponentFactory class registered for type <%s>", componentType));
      }
    }

    return component;
  }

  /**
   * Registers a factory to be accessible.
   */
  public static void register(String componentType, ComponentFactory factory) {
    // The type must be non-null; toLowerCase throws on null here.
    componentType = componentType.toLowerCase();
    // First registration wins; a later factory for the same lower-cased type is ignored.
    if (!factories.containsKey(componentType)) {
      factories.put(componentType, factory);
    }
  }
}
