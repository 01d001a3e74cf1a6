// Stand-in of the Bukkit API (Minecraft server): runs tasks once their delay in ticks has passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long currentTick;
	private final List<Object[]> tasks = new ArrayList<Object[]>();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { currentTick + delay, task });
	}

	/** One tick passes: the tasks that are due run. */
	public void tick() {
		currentTick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (Iterator<Object[]> it = tasks.iterator(); it.hasNext();) {
			Object[] task = it.next();
			if ((Long) task[0] <= currentTick) {
				due.add((Runnable) task[1]);
				it.remove();
			}
		}
		for (Runnable task : due) {
			task.run();
		}
	}
}
