// Stand-in of the Bukkit API (Minecraft server): the class loader of one plug-in jar. Child-first: the plug-in's
// classes and resources come from its jar, never from the parent, so that each start of a plug-in is fresh.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
	final PluginDescriptionFile description;
	final File dataFolder;
	JavaPlugin plugin;

	public PluginClassLoader(File jar, ClassLoader parent, PluginDescriptionFile description, File dataFolder)
			throws MalformedURLException {
		super(new URL[] { jar.toURI().toURL() }, parent);
		this.description = description;
		this.dataFolder = dataFolder;
	}

	/** Creates the plug-in's main class; the plug-in is ready while it is being constructed. */
	public JavaPlugin createPlugin() throws ReflectiveOperationException {
		Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class);
		return main.getDeclaredConstructor().newInstance();
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException notInJar) {
					loaded = super.loadClass(name, false);
				}
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}

	@Override
	public URL getResource(String name) {
		URL url = findResource(name);
		return url != null ? url : super.getResource(name);
	}
}
