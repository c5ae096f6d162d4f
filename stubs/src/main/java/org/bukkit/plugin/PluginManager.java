// Stand-in for the server API's plug-in manager, which hands events to the registered listeners
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	
	//Calls each @EventHandler method that takes this event
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(Listener listener : listeners) {
			for(Method m : listener.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}
}
