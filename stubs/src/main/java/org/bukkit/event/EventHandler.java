package org.bukkit.event;

import java.lang.annotation.*;

/** Stand-in. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
	/**
	 * Bukkit's EventHandler also has ignoreCancelled, missing here.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
