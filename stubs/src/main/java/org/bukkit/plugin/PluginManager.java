// Stand-in of the Bukkit API (Minecraft server): loads, enables and disables plug-ins, and hands events to their
// @EventHandler methods in priority order.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class PluginManager {
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
	private final List<PluginClassLoader> loaders = new ArrayList<PluginClassLoader>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public PluginManager(PrintStream out) {
		this.out = out;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	/** Creates the main class of each jar in the folder, in its own class loader; data folders are beside the jars. */
	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile file = new JarFile(jar); InputStream yml = file.getInputStream(file.getEntry("plugin.yml"))) {
				PluginDescriptionFile description = new PluginDescriptionFile(yml);
				PluginClassLoader loader = new PluginClassLoader(jar, getClass().getClassLoader(), description,
						new File(folder, description.getName()));
				loaders.add(loader);
				addPlugin(loader.createPlugin());
			} catch (Exception | LinkageError e) {
				out.println("Could not load " + jar.getName() + ": " + e);
				e.printStackTrace(out);
			}
		}
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			run(plugin, "enabling", plugin::onEnable);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) {
			out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
			run(plugin, "disabling", plugin::onDisable);
		}
		for (PluginClassLoader loader : loaders) {
			try {
				loader.close();
			} catch (java.io.IOException ignored) {
				// the jar stays open until the JVM ends
			}
		}
	}

	/** Runs a part of a plug-in; what it throws is printed, as a server logs it, and the server goes on. */
	public void run(JavaPlugin plugin, String what, Runnable part) {
		try {
			part.run();
		} catch (RuntimeException | LinkageError e) {
			out.println("Error " + what + " in " + plugin.getName() + ": " + e);
			e.printStackTrace(out);
		}
	}

	/** Finds the @EventHandler methods of the listener by their parameter type. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { handler.priority(), listener, method, plugin });
			}
		}
		handlers.sort(Comparator.comparing(h -> (EventPriority) h[0]));
	}

	/** Calls each handler of the event's type, lowest priority first. */
	public <T extends Event> T callEvent(T event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) h[2];
			if (method.getParameterTypes()[0].isInstance(event)) {
				run((JavaPlugin) h[3], "passing " + event.getClass().getSimpleName(), () -> {
					try {
						method.invoke(h[1], event);
					} catch (InvocationTargetException e) {
						throw new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				});
			}
		}
		return event;
	}
}
