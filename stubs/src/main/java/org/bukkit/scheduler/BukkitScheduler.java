// Stand-in for the Minecraft server's API (Bukkit 1.8), written for the DoFriends plug-ins: see README.md.
package org.bukkit.scheduler;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs the plug-ins' repeating tasks on the server's ticks. */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private final PrintStream log;
	private long tick;

	/** Tasks that throw are reported on log. */
	public BukkitScheduler(PrintStream log) {
		this.log = log;
	}

	/** The task first runs on the tick that comes delay ticks from now, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}

	/** One server tick: every task that is due runs; one that throws is reported and runs again. */
	public void tick() {
		tick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= tick) {
				task.next = tick + task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace(log);
				}
			}
		}
	}

	private static final class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}
